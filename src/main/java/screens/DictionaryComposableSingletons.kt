package screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** `ComposableSingletons$DictionaryScreenKt`: the swipe background (lambda-8) wrapped under the key its body traces. */
object DictionaryComposableSingletons {
    /**
     * The lambda is created with tracking off, so it is a fixed lambda that is not recomposed for
     * changes to its block.
     */
    @JvmField val dismissBackground: ComposableLambda = composableLambdaInstance(-1576762225, false, DictionaryComposables.deleteBackground)
}
