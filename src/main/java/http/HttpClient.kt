/*
 * Builds an OkHttpClient from a mutable settings holder, and resolves URLs against an optional
 * base.
 */
package http

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The settings of an OkHttp client; timeouts in milliseconds. */
class HttpClientBuilder {
    val interceptors: MutableList<Interceptor> = mutableListOf()
    var connectTimeout: Int = 10_000
    var readTimeout: Int = 10_000
    var writeTimeout: Int = 10_000
}

/**
 * Interceptors are added in list order. Each timeout is read as milliseconds and defaults to 10
 * seconds.
 */
fun HttpClient(builder: HttpClientBuilder): OkHttpClient = OkHttpClient.Builder().apply {
    builder.interceptors.forEach { addInterceptor(it) }
    connectTimeout(builder.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
    readTimeout(builder.readTimeout.toLong(), TimeUnit.MILLISECONDS)
    writeTimeout(builder.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
}.build()

/** Parses a URL, relative to [base] when one is given. */
class UrlBuilder {
    private var url: HttpUrl? = null

    fun parse(base: HttpUrl?, input: String): UrlBuilder {
        // When resolve returns null, the input is parsed alone. That parse throws
        // IllegalArgumentException if it also fails.
        url = base?.resolve(input) ?: input.toHttpUrl()
        return this
    }

    // Throws IllegalStateException if parse was never called.
    fun build(): HttpUrl = checkNotNull(url)
}
