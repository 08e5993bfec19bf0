package m3

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** Merged holder: [p] is datastore's Context.dataStoreFile(name). */
object a_2 {
    @JvmStatic fun p(context: Context, name: String): File = context.dataStoreFile(name)
}
