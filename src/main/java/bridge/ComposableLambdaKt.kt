package bridge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The runtime's ComposableLambdaKt facade, which Kotlin source can't name. */
object ComposableLambdaKt {
    /** composableLambda(composer, key, tracked, block). */
    fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, tracked, block)

    /** rememberComposableLambda(key, tracked, block) with the caller's composer. */
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        JvmCompose.call("androidx.compose.runtime.internal.ComposableLambdaKt", "rememberComposableLambda", key, tracked, block, composer, changed)
            as ComposableLambda

    /** composableLambdaInstance(key, tracked, block). */
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
}
