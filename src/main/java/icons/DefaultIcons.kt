package icons

import kotlin.coroutines.CoroutineContext

object DefaultIcons {
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
