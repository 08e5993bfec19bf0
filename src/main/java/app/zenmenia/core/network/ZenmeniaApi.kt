package app.zenmenia.core.network

import O5.a_2
import O5.b_2
import O5.f_2
import O5.l_2
import O5.n_2
import O5.o_2
import O5.q_2
import O5.s_2
import O5.t_2

import x5.y_2

/**
 * Paths carry no leading slash, so they resolve against the base URL's path rather than replacing
 * it.
 */
interface ZenmeniaApi {
    @o_2("v1/auth/google")
    suspend fun authGoogle(@a_2 request: GoogleAuthRequest): AuthResponse

    @f_2("v1/me")
    suspend fun getMe(): MeResponse

    @f_2("v1/me/subscription")
    suspend fun getSubscription(): SubscriptionResponse

    @f_2("v1/me/usage")
    suspend fun getUsage(): WordUsageResponse

    @n_2("v1/me")
    suspend fun updateName(@a_2 request: UpdateNameRequest): MeResponse

    @b_2("v1/me/account")
    suspend fun deleteAccount()

    /**
     * Multipart request: the file part takes its name from the part itself, and the other fields
     * are sent as separate named parts.
     */
    @l_2
    @o_2("v1/transcribe")
    suspend fun transcribe(
        @q_2 file: x5.s_2,
        @q_2("languages") languages: y_2,
        @q_2("main_language") mainLanguage: y_2,
        @q_2("recording_duration_ms") recordingDurationMs: y_2,
    ): TranscribeResponse

    @o_2("v1/format")
    suspend fun format(@a_2 request: FormatRequest): FormatResponse

    /**
     * Null query arguments are left out of the URL, so omitting them asks the server for its
     * defaults.
     */
    @f_2("v1/stats")
    suspend fun getStats(@t_2("period") period: String? = null): StatsResponse

    @f_2("v1/stats/heatmap")
    suspend fun getHeatmap(
        @t_2("year") year: Int? = null,
        @t_2("month") month: Int? = null,
    ): HeatmapResponse

    @o_2("v1/stats/sessions")
    suspend fun pushSessionStats(@a_2 request: SessionStatsRequest)

    /**
     * Without sinceId the pull starts from the beginning of the event log.
     */
    @f_2("v1/dictionary/events")
    suspend fun pullDictionaryEvents(@t_2("since_id") sinceId: String? = null): SyncPullResponse

    @o_2("v1/dictionary/events")
    suspend fun pushDictionaryEvents(@a_2 request: SyncPushRequest): SyncPushResponse

    @f_2("v1/snippets/events")
    suspend fun pullSnippetEvents(@t_2("since_id") sinceId: String? = null): SyncPullResponse

    @o_2("v1/snippets/events")
    suspend fun pushSnippetEvents(@a_2 request: SyncPushRequest): SyncPushResponse

    @f_2("v1/me/devices")
    suspend fun getDevices(): DevicesResponse

    /**
     * The id is filled into the path segment, so each device has its own URL.
     */
    @b_2("v1/me/devices/{id}")
    suspend fun deleteDevice(@s_2("id") id: Long)

    @b_2("v1/auth/session")
    suspend fun logout()

    @o_2("v1/payments/googleplay/verify")
    suspend fun verifyGooglePlayPurchase(@a_2 request: GooglePlayVerifyRequest): GooglePlayVerifyResponse

    @f_2("v1/tones")
    suspend fun getTones(): TonesResponse
}
