package ui.lifecycle

import androidx.lifecycle.LifecycleOwner

// Fallback used when no LocalLifecycleOwner is provided
internal val NoLocalLifecycleOwner: () -> LifecycleOwner = {
    error("CompositionLocal LocalLifecycleOwner not present")
}
