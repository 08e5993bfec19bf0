package m3

import android.content.Context
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.dataStoreFile
import java.io.File

/** Merged holder: [b] is the backing field that caches material-icons `Icons.Filled.ContentCopy`; [p] is datastore's Context.dataStoreFile(name). */
object a_2 {
    /**
     * Null until the icon is first built, then reused.
     */
    @JvmField var b: ImageVector? = null
    /**
     * The file sits in the app's files directory under datastore/.
     */
    @JvmStatic fun p(context: Context, name: String): File = context.dataStoreFile(name)
}
