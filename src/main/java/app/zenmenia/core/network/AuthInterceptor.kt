package app.zenmenia.core.network

import app.settings.SecurePrefsHolder
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored session token as a Bearer header; requests go out unchanged without one. */
class AuthInterceptor(private val tokenStore: SecurePrefsHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so a new or cleared token applies at once.
        val token = tokenStore.encryptedPrefs.getString("session_token", null)
        // An empty token counts as none: no header rather than a bare "Bearer ".
        val request = if (token.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
