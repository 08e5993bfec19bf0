/*
 * Declares the backend's HTTP endpoints for Retrofit as suspend functions, covering auth, profile,
 * transcription, formatting, stats, dictionary and snippet event sync, devices, payments and
 * tones. Paths lack a leading slash, so Retrofit resolves them under the base URL's path. When a
 * call gets a non-2xx status, Retrofit throws HttpException instead of returning, and
 * Unit-returning calls discard any response body.
 */
package app.zenmenia.core.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ZenmeniaApi {
    @POST("v1/auth/google")
    suspend fun authGoogle(@Body request: GoogleAuthRequest): AuthResponse

    @GET("v1/me")
    suspend fun getMe(): MeResponse

    @GET("v1/me/subscription")
    suspend fun getSubscription(): SubscriptionResponse

    @GET("v1/me/usage")
    suspend fun getUsage(): WordUsageResponse

    @PATCH("v1/me")
    suspend fun updateName(@Body request: UpdateNameRequest): MeResponse

    @DELETE("v1/me/account")
    suspend fun deleteAccount()

    /**
     * Multipart upload of the file part plus three named RequestBody parts, which callers build
     * themselves.
     */
    @Multipart
    @POST("v1/transcribe")
    suspend fun transcribe(
        @Part file: MultipartBody.Part,
        @Part("languages") languages: RequestBody,
        @Part("main_language") mainLanguage: RequestBody,
        @Part("recording_duration_ms") recordingDurationMs: RequestBody,
    ): TranscribeResponse

    @POST("v1/format")
    suspend fun format(@Body request: FormatRequest): FormatResponse

    @GET("v1/stats")
    suspend fun getStats(@Query("period") period: String? = null): StatsResponse

    @GET("v1/stats/heatmap")
    suspend fun getHeatmap(
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
    ): HeatmapResponse

    @POST("v1/stats/sessions")
    suspend fun pushSessionStats(@Body request: SessionStatsRequest)

    /**
     * A null sinceId omits since_id. The dictionary and snippet pull/push pairs share the same
     * request and response types.
     */
    @GET("v1/dictionary/events")
    suspend fun pullDictionaryEvents(@Query("since_id") sinceId: String? = null): SyncPullResponse

    @POST("v1/dictionary/events")
    suspend fun pushDictionaryEvents(@Body request: SyncPushRequest): SyncPushResponse

    @GET("v1/snippets/events")
    suspend fun pullSnippetEvents(@Query("since_id") sinceId: String? = null): SyncPullResponse

    @POST("v1/snippets/events")
    suspend fun pushSnippetEvents(@Body request: SyncPushRequest): SyncPushResponse

    @GET("v1/me/devices")
    suspend fun getDevices(): DevicesResponse

    /**
     * The device id fills the {id} path segment.
     */
    @DELETE("v1/me/devices/{id}")
    suspend fun deleteDevice(@Path("id") id: Long)

    @DELETE("v1/auth/session")
    suspend fun logout()

    @POST("v1/payments/googleplay/verify")
    suspend fun verifyGooglePlayPurchase(@Body request: GooglePlayVerifyRequest): GooglePlayVerifyResponse

    @GET("v1/tones")
    suspend fun getTones(): TonesResponse
}
