package rest

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A Retrofit instance from its parts. Retrofit adds its own built-in converters and the platform's
 * call adapters, so [Defaults] contributes none.
 */
class RestClient(
    callFactory: OkHttpClient,
    baseUrl: HttpUrl,
    converterFactories: List<Converter.Factory>,
    callAdapterFactories: List<CallAdapter.Factory>,
) {
    /**
     * Factories are added in list order. Retrofit asks them in that order, so the first one that
     * handles a type wins.
     */
    val retrofit: Retrofit = Retrofit.Builder().client(callFactory).baseUrl(baseUrl).apply {
        converterFactories.forEach { addConverterFactory(it) }
        callAdapterFactories.forEach { addCallAdapterFactory(it) }
    }.build()
}

/** Passes each call on the proxy to Retrofit's implementation of the same interface. */
class ApiInvocationHandler(private val client: RestClient) : InvocationHandler {
    /**
     * There is one Retrofit service per interface, created on its first call and reused
     * afterwards.
     */
    private val services = ConcurrentHashMap<Class<*>, Any>()

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Methods declared by Object, such as toString, equals and hashCode, are answered by this
        // handler, not by a Retrofit service.
        val target = if (method.declaringClass == Any::class.java) this
        else services.getOrPut(method.declaringClass) { client.retrofit.create(method.declaringClass) }
        try {
            // A call with no arguments arrives with null args and is passed an empty array.
            return method.invoke(target, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            // The exception is unwrapped so callers see the service's own exception, not
            // reflection's wrapper.
            throw e.targetException
        }
    }
}

/** The converter Retrofit itself puts first; Retrofit.Builder adds the real one. */
class DefaultConverters(@Suppress("UNUSED_PARAMETER") kind: Int) : Converter.Factory()

object Defaults {
    val callbackExecutor: Executor? = null

    val builtIns = BuiltIns

    object BuiltIns {
        /**
         * The executor is ignored, and both methods always return empty lists.
         */
        fun callAdapterFactories(executor: Executor?): List<CallAdapter.Factory> = emptyList()

        fun converterFactories(): List<Converter.Factory> = emptyList()
    }
}
