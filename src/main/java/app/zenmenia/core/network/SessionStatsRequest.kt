/*
 * Wraps a list of SessionStatPayload entries under the JSON key sessions.
 */
package app.zenmenia.core.network

import com.google.gson.annotations.SerializedName

data class SessionStatsRequest(
    @SerializedName("sessions") val sessions: List<SessionStatPayload>
)
