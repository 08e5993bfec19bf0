package viewmodel

import androidx.lifecycle.ViewModel

/** navigation's `NavControllerViewModel`. */
class DefaultViewModel : ViewModel()
