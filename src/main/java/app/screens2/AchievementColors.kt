package app.screens2

/** Colours of the achievement panel; [unlockedColor] (packed, amber) tints unlocked achievements. */
object AchievementColors {
    /**
     * Color.value is a packed ULong; toLong keeps the same bits.
     */
    @JvmField val unlockedColor: Long = androidx.compose.ui.graphics.Color(0xFFFFC107).value.toLong()
}
