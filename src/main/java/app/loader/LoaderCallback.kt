package app.loader

import androidx.lifecycle.C_2

/** loader's `LoaderManagerImpl.LoaderObserver`: whether it [delivered] data to the callbacks. */
abstract class LoaderCallback : C_2 {
    /**
     * False until this observer has handed data to the callbacks.
     */
    @JvmField var delivered = false
}
