/*
 * Builds the app's object graph. Each singleton is a group-0 DependencyProvider case wrapped in
 * DoubleCheck, so it is created on the first get and reused after that. View models are group-1
 * cases, chosen by their class's position in VIEW_MODELS. The two workers are group-0 cases that
 * go to Hilt's worker factory without memoizing. The inject methods push singletons into the
 * activity and the application, and the entry-point overrides serve the content provider.
 */
package app.di

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import app.settings.KeyboardSyncPreferences
import app.settings.SecurePrefsHolder
import app.settings.SettingsManager
import app.zenmenia.ZenmeniaApplication
import app.zenmenia.ZenmeniaContentProvider
import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.dao.SnippetDao
import app.zenmenia.core.worker.CleanupWorker
import app.zenmenia.core.worker.SyncWorker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The application's singleton component: one memoized provider per binding of [DependencyProvider]'s
 * first group, in the shape of Hilt's generated SingletonC.
 */
class ApplicationComponent(val contextModule: ApplicationContextModule) : GeneratedComponent, ZenmeniaContentProvider.ProviderEntryPoint {

    /**
     * On the first get, DoubleCheck runs the case and stores the result, and every later get
     * returns that same instance. The ids must match DependencyProvider's group-0 cases.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> single(caseId: Int): Provider<T> = DoubleCheck.provider(DependencyProvider(this, caseId, 0) as Provider<T>)

    /**
     * Ids 0 and 3 are not used here because those cases are the worker factories registered in
     * workerFactory.
     */
    val transcriptionDaoProvider = single<app.zenmenia.core.data.db.dao.TranscriptionDao>(1)
    val database = single<app.zenmenia.core.data.db.ZenmeniaDatabase>(2)
    val syncRepository = single<app.sync.SyncRepository>(4)
    val zenmeniaApi = single<app.zenmenia.core.network.ZenmeniaApi>(5)
    val retrofit = single<rest.RestClient>(6)
    val okHttpClient = single<okhttp3.OkHttpClient>(7)
    val authInterceptor = single<app.zenmenia.core.network.AuthInterceptor>(8)
    val tokenStore = single<SecurePrefsHolder>(9)
    val dictionaryDao = single<DictionaryDao>(10)
    val snippetDao = single<SnippetDao>(11)
    val settingsManager = single<SettingsManager>(12)
    val keyboardSyncPreferences = single<KeyboardSyncPreferences>(13)
    val dispatchers = single<kotlinx.coroutines.CoroutineScope>(14)
    val statsSyncManager = single<app.sync.StatsSyncManager>(15)
    val authManager = single<app.auth.AuthManager>(16)
    val subscriptionManager = single<app.zenmenia.subscription.SubscriptionManager>(17)
    val zenmeniaEngine = single<engine.HovorEngine>(18)
    val audioRecorder = single<audio.AudioRecorder>(19)
    val replacementEngine = single<engine.ReplacementEngine>(20)

    /**
     * Maps worker class names to providers that are not memoized, so every lookup runs case 0 or 3
     * again.
     */
    @Suppress("UNCHECKED_CAST")
    val workerFactory: HiltWorkerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
        mapOf(
            CleanupWorker::class.java.name to DependencyProvider(this, 0, 0),
            SyncWorker::class.java.name to DependencyProvider(this, 3, 0),
        ) as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>
    )

    /** Creates the view models of DependencyProvider's second group, by class. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The list position is the case id: MainViewModel is at index 4, so it is case 4 of
            // group 1. A class missing from the list gives -1, and the require then throws
            // IllegalArgumentException.
            val caseId = VIEW_MODELS.indexOf(modelClass.kotlin)
            require(caseId >= 0) { "No view model binding for $modelClass" }
            // Every create builds a new view model, because there is no DoubleCheck here;
            // ViewModelProvider keeps the instance per owner.
            return DependencyProvider(this@ApplicationComponent, caseId, 1).get() as T
        }
    }

    fun inject(activity: app.zenmenia.MainActivity) {
        // The activity gets the same AuthManager instance as every other user of authManager.
        activity.authManager = authManager.get()
    }

    fun inject(application: ZenmeniaApplication) {
        // workerFactory is built once together with the component, so the application and all
        // workers it creates share that one factory.
        application.workerFactory = workerFactory
        application.settingsManager = settingsManager.get()
    }

    /**
     * These entry-point methods return the same singletons as the matching fields.
     */
    override fun authPrefs(): SecurePrefsHolder = tokenStore.get()
    override fun dictionaryDao(): DictionaryDao = dictionaryDao.get()
    override fun snippetDao(): SnippetDao = snippetDao.get()
    override fun keyboardSharedPrefs(): KeyboardSyncPreferences = keyboardSyncPreferences.get()
}

/** The view models in the order of DependencyProvider's case ids. */
private val VIEW_MODELS = listOf(
    midatix.AccountViewModel::class, app.zenmenia.dashboard.DashboardViewModel::class, screens.DictionaryViewModel::class,
    app.zenmenia.transcription.TranscriptionListViewModel::class, app.main.MainViewModel::class,
    app.zenmenia.onboarding.OnboardingViewModel::class, recording.ItemViewModel::class,
    app.zenmenia.settings.SettingsViewModel::class, snippets.SnippetViewModel::class, U2.SubscriptionViewModel::class,
)

/** The assisted factory of a worker: id 0 builds CleanupWorker, any other id SyncWorker. */
class ProviderFactory(owner: DependencyProvider, id: Int) : di.WorkerCreator(owner, id), WorkerAssistedFactory<ListenableWorker> {
    // Each create builds a new worker, but its dependencies come from the memoized providers
    // reached through owner.module, so all workers share one DAO, repository and stats manager.
    override fun create(context: Context, params: androidx.work.WorkerParameters): ListenableWorker = with(owner.module) {
        if (id == 0) CleanupWorker(context, params, transcriptionDaoProvider.get())
        else SyncWorker(context, params, syncRepository.get(), statsSyncManager.get())
    }
}
