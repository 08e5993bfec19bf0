package app.zenmenia.core.network

import G4.b_2

/**
 * Wrapper for the "days" array returned by the heatmap endpoint.
 */
data class HeatmapResponse(@b_2("days") val days: List<HeatmapEntry>)
