package flags

import androidx.lifecycle.ViewModel

/** androidx.fragment's `FragmentManagerViewModel(stateAutomaticallyRetained)`. */
class FlagViewModel(val stateAutomaticallyRetained: Boolean) : ViewModel()
