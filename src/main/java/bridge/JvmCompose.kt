package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * How the Java code reaches Compose: a library composable by its JVM name (mangled names
 * such as `Scaffold-TvnljyQ` that source can't spell), with the caller's composer and its
 * `$changed`/`$default` ints passed on unchanged; and a composable read with a hand-passed composer.
 */
object JvmCompose {
    private val methods = ConcurrentHashMap<String, Method>()

    /** Calls the static [jvmName] of the class [owner] (a file facade too) that takes as many arguments as given. */
    fun call(owner: String, jvmName: String, vararg args: Any?): Any? {
        // Keyed by owner, name and argument count, so overloads of different arity are cached
        // separately.
        val method = methods.getOrPut("$owner.$jvmName/${args.size}") {
            // single throws if no method, or more than one, has this name and arity; a failed
            // lookup is not cached.
            Class.forName(owner).methods.single { it.name == jvmName && it.parameterCount == args.size }
        }
        try {
            return method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            // Rethrows the composable's own exception instead of the reflection wrapper.
            throw e.targetException
        }
    }

    /** Draws [content] in the caller's composition: a composable reached from code that holds the composer by hand. */
    @Suppress("UNCHECKED_CAST")
    fun draw(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 0)

    /** Runs [block] in the caller's composition and returns what it read. */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(composer: Composer, block: @Composable () -> T): T {
        var result: Any? = null
        val content: @Composable () -> Unit = { result = block() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        // Null if block returned null; the cast to T is unchecked.
        return result as T
    }
}
