package app.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import flags.FlagViewModel
import viewmodel.DefaultViewModel

/** Creates one of three view models, chosen by [variant] rather than by the requested class. */
class ViewModelFactory(val variant: Int) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is ignored, so the unchecked cast fails at the call site if the
     * class does not match the variant.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (variant) {
            // Variant 0 gives LoaderViewModel, 1 gives DefaultViewModel, and any other value gives
            // FlagViewModel(true).
            0 -> LoaderViewModel() as T
            1 -> DefaultViewModel() as T
            else -> FlagViewModel(true) as T
        }
    }
}
