package app.screens2

/** The challenge bar's progress provider: full once completed, else the given fraction. */
class ProgressClick(private val progress: Float, private val completed: Boolean) : () -> Float {
    /**
     * Completion wins, so a finished challenge shows full even if progress is below 1.
     */
    override fun invoke(): Float = if (completed) 1f else progress
}
