package dictionary

/** The dictionary entry dialog's state, which is [screens.DialogState]. */
typealias DictionaryEntryDialogState = screens.DialogState
