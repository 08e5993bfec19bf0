package F3

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import java.util.concurrent.Semaphore

/**
 * The sign-in hub's `AsyncTaskLoader` (one load at a time under a semaphore), its Loader state under short names:
 * [a_3] listener, [b] started, [c] abandoned, [d] reset, [e] content changed, [g] task, [i_2] semaphore.
 */
abstract class d_2(context: Context) : AsyncTaskLoader<Any?>(context) {
    @JvmField var a_3: app.loader.LoaderInfo? = null
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = false
    @JvmField var e = false
    @JvmField var g: Q1.a_2? = null
    /**
     * It starts with zero permits, so a waiter blocks until other code releases one.
     */
    @JvmField val i_2 = Semaphore(0)

    /** `cancelLoad()`. */
    fun a(): Boolean = cancelLoad()

    /** Starts the pending task: `forceLoad()`. */
    fun b() = forceLoad()
}
