/*
 * Returns one of MainActivity's view model parts when invoked: index 0 gives the default factory,
 * 1 the store, and any other index the creation extras.
 */
package app.di

import app.zenmenia.MainActivity
import kotlin.jvm.internal.Lambda

class ActivityLambda(
    val activity: MainActivity,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (index) {
    0 -> activity.defaultViewModelProviderFactory
    1 -> activity.viewModelStore
    else -> activity.defaultViewModelCreationExtras
    }
}
