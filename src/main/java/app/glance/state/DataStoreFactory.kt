package app.glance.state

import F5.l_2
import android.content.Context

/**
 * Produces the backing file for a data store; [kind] selects which helper builds it.
 */
class DataStoreFactory(
    val kind: Int,
    val context: Context,
    val fileName: String,
) : () -> Any {
    /**
     * Kind 0 uses one helper; every other value falls through to the second.
     */
    override fun invoke(): Any = when (kind) {
        0 -> l_2.C(context, fileName)
        else -> m3.a_2.p(context, fileName)
    }
}
