/*
 * Body of getHeatmap, holding the day entries under the JSON key "days".
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class HeatmapResponse(@SerializedName("days") val days: List<HeatmapEntry>)
