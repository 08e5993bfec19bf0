package bridge

import androidx.compose.runtime.Composer

/** The JVM names of the value class `androidx.compose.runtime.Updater` (`constructor-impl`, `set-impl`), which Kotlin source can't call. */
@Suppress("UNCHECKED_CAST")
object Updater {
    /**
     * Updater is a value class wrapping the composer, so constructing one returns the composer
     * itself.
     */
    @JvmStatic fun constructor_impl(composer: Composer): Composer = composer

    /**
     * Same, under the hyphenated JVM name.
     */
    @JvmStatic fun `constructor-impl`(composer: Composer): Composer = composer

    /** Updater(composer).set(value, block). */
    @JvmStatic fun set_impl_2(composer: Composer, value: Any?, block: Function2<*, *, Unit>) =
        androidx.compose.runtime.Updater<Any>(composer).set(value, block as Any.(Any?) -> Unit)

    /** Updater(composer).set(value, block). */
    @JvmStatic fun `set-impl`(composer: Composer, value: Any?, block: Function2<*, *, Unit>) = set_impl_2(composer, value, block)
}
