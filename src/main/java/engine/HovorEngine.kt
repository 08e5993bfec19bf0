package engine

import android.content.Context
import app.auth.AuthManager
import app.settings.SettingsManager
import app.sync.StatsSyncManager
import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.dao.TranscriptionDao
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.subscription.SubscriptionManager
import audio.AudioRecorder

/** The dictation engine: records, transcribes, formats and stores what was said. */
class HovorEngine(
    val context: Context,
    val recorder: AudioRecorder,
    val api: ZenmeniaApi,
    val authManager: AuthManager,
    val settingsManager: SettingsManager,
    val subscriptionManager: SubscriptionManager,
    val transcriptionDao: TranscriptionDao,
    val dictionaryDao: DictionaryDao,
    val replacementEngine: ReplacementEngine,
    val statsSyncManager: StatsSyncManager,
)
