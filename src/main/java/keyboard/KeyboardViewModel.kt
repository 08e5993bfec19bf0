package keyboard

/** KeyboardView's and ComposeSlotLambda's names for the keyboard's state and its symbol page. */
typealias KeyboardViewModel = KeyboardState
typealias KeyboardController = KeyboardState
typealias KeyboardPage = Page
