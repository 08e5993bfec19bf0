@file:JvmName("HistoryScreenKt")

package app.zenmenia.transcription

import java.text.SimpleDateFormat
import java.util.Locale

/*
 * Stands in for HistoryScreen.kt's `DayFormat` (same declaration, same file class HistoryScreenKt) while HistoryScreen.kt is left
 * out of the build, so that keyboard.StateSetterAction can read it. Delete this file when HistoryScreen.kt comes in.
 */

val DayFormat = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault())
