package app.zenmenia.core.network

import G4.b_2

/**
 * Date stays a raw string; words and sessions are per-day totals.
 */
data class HeatmapEntry(
    @b_2("date") val date: String,
    @b_2("words") val words: Int,
    @b_2("sessions") val sessions: Int,
)
