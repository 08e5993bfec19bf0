@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bridge

import androidx.compose.runtime.Composer

/** The runtime's JVM facade `androidx.compose.runtime.ComposablesKt`, which Kotlin source can't name. */
object ComposablesKt {
    /** currentCompositeKeyHash, as the compiler inlines it. */
    @JvmStatic fun getCurrentCompositeKeyHash(composer: Composer, changed: Int): Int = composer.compoundKeyHash

    /** The runtime's internal invalidApplier(): throws, a node needs a real applier. */
    @JvmStatic fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}
