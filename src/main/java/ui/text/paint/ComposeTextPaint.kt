package ui.text.paint

/** ui-text's internal `AndroidTextPaint`: a TextPaint. */
open class ComposeTextPaint(flags: Int) : android.text.TextPaint(flags)
