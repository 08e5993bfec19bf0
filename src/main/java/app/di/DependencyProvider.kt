/*
 * Resolves one dependency per call: get() picks a branch first by group, then by caseId, reads
 * each constructor argument from the providers held by module, and builds the object. Group 0
 * covers storage, network, settings, audio and engine objects, and the other groups create view
 * models from those same providers. The network objects form a chain: an auth interceptor goes
 * into the HTTP client, that client goes into the REST client, and the REST client backs a dynamic
 * proxy of ZenmeniaApi, each step reading the one before it through module. A caseId outside its
 * group's range throws an AssertionError that carries the id.
 */
package app.di

import app.settings.KeyboardSyncPreferences
import app.settings.SecurePrefsHolder
import app.settings.SettingsManager

import rest.ApiInvocationHandler
import rest.DefaultConverters
import rest.Defaults
import rest.RestClient

import androidx.room.Room

import app.zenmenia.core.data.db.ZenmeniaDatabase
import app.zenmenia.core.network.AuthInterceptor
import app.zenmenia.core.network.ZenmeniaApi

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeUnit

import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import retrofit2.converter.gson.GsonConverterFactory
import http.HttpClient
import http.HttpClientBuilder
import http.UrlBuilder
import javax.inject.Provider
import com.google.gson.Gson
import timing.TimeoutUtils

import app.zenmenia.subscription.SubscriptionManager
import app.auth.AuthManager
import app.sync.SyncRepository
import app.sync.StatsSyncManager
import app.zenmenia.dashboard.DashboardViewModel
import app.zenmenia.transcription.TranscriptionListViewModel
import app.zenmenia.onboarding.OnboardingViewModel
import app.zenmenia.settings.SettingsViewModel
import app.main.MainViewModel
import midatix.AccountViewModel
import screens.DictionaryViewModel
import recording.ItemViewModel
import snippets.SnippetViewModel
import U2.SubscriptionViewModel
import audio.AudioRecorder
import engine.HovorEngine
import engine.ReplacementEngine

/**
 * One instance stands for one binding, fixed by the pair of group and caseId. Each get() runs that
 * case again, so whether callers share a result depends on how module wraps these providers.
 */
class DependencyProvider(
    val module: ApplicationComponent,
    val caseId: Int,
    val group: Int
) : Provider<Any> {
    /**
     * The suppression covers the casts of the factory lists to List<Nothing> in case 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (group) {
    // Group 0 builds the singletons, any other group the view models
    0 -> with(module) {
        when (caseId) {
            // Cases 0 and 3 return the assisted factories of CleanupWorker and SyncWorker.
            0 -> ProviderFactory(this@DependencyProvider, 0)
            1 -> {
                // The DAO comes from the database supplied by module. checkNotNullFromProvides
                // throws a NullPointerException if the DAO method returns null, so a null DAO
                // never reaches its users. Cases 10 and 11 follow the same steps.
                val db = database.get()
                val dao = db.transcriptionDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            2 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                // The file name zenmenia.db fixes where the data lives on disk. Registering
                // MIGRATION_1_2 lets Room upgrade a version 1 database in place, because Room
                // refuses to open an older version when no migration path exists.
                val builder = Room.databaseBuilder(context, ZenmeniaDatabase::class.java, "zenmenia.db")
                builder.addMigrations(ZenmeniaDatabase.MIGRATION_1_2)
                builder.build()
            }
            3 -> ProviderFactory(this@DependencyProvider, 1)
            4 -> {
                // All four dependencies are read through module before construction, so each of
                // them is resolved again on every call of this case.
                val api = zenmeniaApi.get()
                val dictionary = dictionaryDao.get()
                val snippets = snippetDao.get()
                val settings = settingsManager.get()
                SyncRepository(api, dictionary, snippets, settings)
            }
            5 -> {
                val client = retrofit.get()
                // java.lang.reflect.Proxy can only implement interfaces, so a class here fails
                // early with a plain message.
                if (!ZenmeniaApi::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // Rejects generic API interfaces, including inherited ones
                val deque = ArrayDeque<Class<*>>(1)
                deque.add(ZenmeniaApi::class.java)
                while (!deque.isEmpty()) {
                    // The queue starts with ZenmeniaApi, and each step appends the interfaces that
                    // the current type extends, which gives a breadth-first walk.
                    val type = deque.removeFirst()
                    if (type.typeParameters.size != 0) {
                        val builder = StringBuilder("Type parameters are unsupported on ")
                        builder.append(type.name)
                        // The suffix names the root interface only for inherited types. If
                        // ZenmeniaApi extended some Base<T>, the message would read "Type
                        // parameters are unsupported on" followed by Base's name, then "which is
                        // an interface of app.zenmenia.core.network.ZenmeniaApi".
                        if (type != ZenmeniaApi::class.java) {
                            builder.append(" which is an interface of ")
                            builder.append(ZenmeniaApi::class.java.name)
                        }
                        val message = builder.toString()
                        throw IllegalArgumentException(message)
                    }
                    // An interface reached along two paths is queued and checked twice, which
                    // costs time but changes no outcome.
                    Collections.addAll(deque, *type.interfaces)
                }
                // Every method call on the returned object goes to ApiInvocationHandler, which
                // holds the client read above.
                val proxy = Proxy.newProxyInstance(
                    ZenmeniaApi::class.java.classLoader,
                    arrayOf<Class<*>>(ZenmeniaApi::class.java),
                    ApiInvocationHandler(client)
                )
                proxy as ZenmeniaApi
            }
            6 -> {
                val client = okHttpClient.get()
                // Both lists start empty. Only the converter list gains an entry below, so the
                // combined call adapter list holds just the built-in factories.
                val converterFactories = ArrayList<Any?>()
                val callAdapterFactories = ArrayList<Any?>()
                val urlBuilder = UrlBuilder()
                // The system property zenmenia.api.url points runs and tests at another server.
                urlBuilder.parse(null, System.getProperty("zenmenia.api.url", "https://api.backend.example/"))
                val baseUrl = urlBuilder.build()
                val segments = baseUrl.pathSegments
                // The check reads the last path segment. A base URL whose path ends in /v1 has v1
                // as its last segment and is rejected, while one ending in a slash has an empty
                // last segment and passes.
                if ("" != segments[segments.size - 1]) {
                    val message = "baseUrl must end in /: $baseUrl"
                    throw IllegalArgumentException(message)
                }
                val mapper = Gson()
                converterFactories.add(GsonConverterFactory.create(mapper))
                val executor = Defaults.callbackExecutor
                val builtIns = Defaults.builtIns
                val allCallAdapterFactories = ArrayList<Any?>(callAdapterFactories)
                val defaultCallAdapterFactories = builtIns.callAdapterFactories(executor)
                allCallAdapterFactories.addAll(defaultCallAdapterFactories)
                val defaultConverterFactories = builtIns.converterFactories()
                val size = defaultConverterFactories.size
                // The capacity counts the Gson factory, DefaultConverters and the built-in
                // converters. With two built-ins that is 1 + 1 + 2 = 4, so the list never has to
                // grow.
                val capacity = converterFactories.size + 1 + size
                val allConverterFactories = ArrayList<Any?>(capacity)
                // Order is kept: DefaultConverters comes first, then the Gson factory, then the
                // built-in converters.
                allConverterFactories.add(DefaultConverters(0))
                allConverterFactories.addAll(converterFactories)
                allConverterFactories.addAll(defaultConverterFactories)
                // Unmodifiable views make any later add or remove through them throw
                // UnsupportedOperationException.
                val converters = Collections.unmodifiableList(allConverterFactories)
                val callAdapters = Collections.unmodifiableList(allCallAdapterFactories)
                defaultCallAdapterFactories.size
                // The factory lists are built untyped; the client fixes their element types
                RestClient(client, baseUrl, converters as List<Nothing>, callAdapters as List<Nothing>)
            }
            7 -> {
                val interceptor = authInterceptor.get()
                val builder = HttpClientBuilder()
                // The interceptor is added before HttpClient is built from the builder. The
                // connect timeout is 30 seconds and the read and write timeouts are 60 seconds
                // each, all passed through TimeoutUtils.toMillis.
                builder.interceptors.add(interceptor)
                val unit = TimeUnit.SECONDS
                builder.connectTimeout = TimeoutUtils.toMillis(30L, unit)
                builder.readTimeout = TimeoutUtils.toMillis(60L, unit)
                builder.writeTimeout = TimeoutUtils.toMillis(60L, unit)
                HttpClient(builder)
            }
            8 -> {
                val store = tokenStore.get()
                AuthInterceptor(store)
            }
            9 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                // Like the other context users here, SecurePrefsHolder gets the application
                // context from contextModule, not an activity.
                SecurePrefsHolder(context)
            }
            10 -> {
                val db = database.get()
                val dao = db.dictionaryDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            11 -> {
                val db = database.get()
                val dao = db.snippetDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            12 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                val keyboardPrefs = keyboardSyncPreferences.get()
                val scope = dispatchers.get()
                // SettingsManager receives the coroutine scope that module's dispatchers provider
                // returns, not a bare dispatcher.
                SettingsManager(context, keyboardPrefs, scope)
            }
            13 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                KeyboardSyncPreferences(context)
            }
            14 -> {
                // SupervisorJob keeps a failing child coroutine from cancelling its siblings or
                // the scope itself. Dispatchers.Default runs the work on the shared background
                // thread pool. Nothing here ever cancels this scope.
                CoroutineScope(SupervisorJob() + Dispatchers.Default)
            }
            15 -> {
                val api = zenmeniaApi.get()
                val settings = settingsManager.get()
                val scope = dispatchers.get()
                StatsSyncManager(api, settings, scope)
            }
            16 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                val api = zenmeniaApi.get()
                val store = tokenStore.get()
                val settings = settingsManager.get()
                val scope = dispatchers.get()
                AuthManager(context, api, store, settings, scope)
            }
            17 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                val api = zenmeniaApi.get()
                SubscriptionManager(context, api)
            }
            18 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                val recorder = audioRecorder.get()
                val api = zenmeniaApi.get()
                val auth = authManager.get()
                val settings = settingsManager.get()
                val subscription = subscriptionManager.get()
                val transcriptions = transcriptionDaoProvider.get()
                val dictionary = dictionaryDao.get()
                val replacements = replacementEngine.get()
                val statsSync = statsSyncManager.get()
                // HovorEngine has the widest set of inputs, ten in all, and every one of them is
                // read through module on each call of this case.
                HovorEngine(context, recorder, api, auth, settings, subscription, transcriptions, dictionary, replacements, statsSync)
            }
            19 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)
                AudioRecorder(context)
            }
            20 -> {
                val dictionary = dictionaryDao.get()
                ReplacementEngine(dictionary)
            }
            else -> throw AssertionError(caseId)
        }
    }
    else -> with(module) {
        // Each view model case builds its object from module's providers, and none of these view
        // models takes the application context.
        when (caseId) {
            0 -> {
                val auth = authManager.get()
                val subscription = subscriptionManager.get()
                val api = zenmeniaApi.get()
                AccountViewModel(auth, subscription, api)
            }
            1 -> {
                val api = zenmeniaApi.get()
                DashboardViewModel(api)
            }
            2 -> {
                val dictionary = dictionaryDao.get()
                val sync = syncRepository.get()
                DictionaryViewModel(dictionary, sync)
            }
            3 -> {
                val transcriptions = transcriptionDaoProvider.get()
                TranscriptionListViewModel(transcriptions)
            }
            4 -> {
                val auth = authManager.get()
                val subscription = subscriptionManager.get()
                val sync = syncRepository.get()
                val settings = settingsManager.get()
                MainViewModel(auth, subscription, sync, settings)
            }
            5 -> {
                val auth = authManager.get()
                val settings = settingsManager.get()
                val scope = dispatchers.get()
                OnboardingViewModel(auth, settings, scope)
            }
            6 -> {
                // ItemViewModel gets its engine from module's zenmeniaEngine provider, together
                // with the audio recorder.
                val engine = zenmeniaEngine.get()
                val recorder = audioRecorder.get()
                ItemViewModel(engine, recorder)
            }
            7 -> {
                val settings = settingsManager.get()
                val api = zenmeniaApi.get()
                SettingsViewModel(settings, api)
            }
            8 -> {
                val snippets = snippetDao.get()
                val sync = syncRepository.get()
                SnippetViewModel(snippets, sync)
            }
            9 -> {
                val subscription = subscriptionManager.get()
                val api = zenmeniaApi.get()
                SubscriptionViewModel(subscription, api)
            }
            else -> throw AssertionError(caseId)
        }
    }
    }
}
