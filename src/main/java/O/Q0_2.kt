package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.reflect.InvocationTargetException

/**
 * material3 `Icon(imageVector, contentDescription, modifier, tint)` (JVM `IconKt.Icon-ww6aTOc`; the ImageBitmap and Painter
 * overloads share that name and arity, so the method is looked up by its parameter types).
 */
object Q0_2 {
    private val icon by lazy {
        val i = Integer.TYPE
        // Looked up once, on the first call. getMethod throws NoSuchMethodException if the name or
        // any parameter type differs.
        Class.forName("androidx.compose.material3.IconKt").getMethod("Icon-ww6aTOc", ImageVector::class.java, String::class.java,
            Modifier::class.java, java.lang.Long.TYPE, Composer::class.java, i, i)
    }

    @JvmStatic
    fun a(imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        try {
            icon.invoke(null, imageVector, contentDescription, modifier, tint, composer, changed, default)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the library's own exception.
            throw e.targetException
        }
    }
}
