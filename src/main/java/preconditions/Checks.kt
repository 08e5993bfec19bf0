package preconditions

import dagger.internal.Preconditions

object Checks {
    /** Dagger's check for a @Provides result: null throws NullPointerException. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> notNull(value: T?): T = Preconditions.checkNotNullFromProvides(value as T)
}
