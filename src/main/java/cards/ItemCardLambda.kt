package cards

/** A list row's card, tapping it opens the edit dialog: kind 2 a dictionary entry, 3 a snippet; the bodies are keyboard.ScreenContentLambda's. */
typealias ItemCardLambda = keyboard.ScreenContentLambda
