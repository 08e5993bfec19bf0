/*
 * Runs the app's sync and cleanup workers without scheduling them. Each test seeds the database or
 * the server, then builds the worker through the app's own WorkerFactory with hand-made
 * WorkerParameters. It awaits doWork directly and then inspects the resulting database, settings
 * and server state.
 */
package app.zenmenia

import androidx.work.ListenableWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import app.zenmenia.core.network.SyncEvent
import app.zenmenia.core.network.SyncPushRequest
import app.zenmenia.core.worker.CleanupWorker
import app.zenmenia.core.worker.SyncWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkersTest : AppTest() {
    /** Runs a worker as WorkManager would, created by the app's own worker factory. */
    private inline fun <reified W : CoroutineWorker> run(): ListenableWorker.Result = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        // Empty input, no tags, first run attempt, generation 0; the progress and foreground
        // updaters throw, so a worker that reports progress or asks for foreground execution fails
        // the test.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        (factory.createWorkerWithDefaultFallback(app, W::class.java.name, params) as W).doWork()
    }

    @Test
    fun syncPullsAndPushesEventsAndFlushesSessionStats() = runBlocking {
        signIn("sync@example.com")
        val api = component.zenmeniaApi.get()
        // another device of the same user changed the dictionary and the snippets
        api.pushDictionaryEvents(SyncPushRequest(listOf(
            SyncEvent("add", "d1", "zenmenia", "Zenmenia", null, null, null, null, true),
            SyncEvent("add", "d2", "teh", "the", null, null, null, null),
            SyncEvent("delete", "d2", null, null, null, null, null, null))))
        api.pushSnippetEvents(SyncPushRequest(listOf(SyncEvent("add", "s1", null, null, "sig", "Best regards", null, null))))
        // One local session of 120 words over a minute; sync must send it and then clear the
        // pending queue, which reads back as an empty string.
        component.statsSyncManager.get().enqueueSessionStat(120, 60_000)

        assertEquals(ListenableWorker.Result.success(), run<SyncWorker>())

        val dictionary = component.dictionaryDao.get().getAll()
        // d2 is added and deleted within the same push, so replaying the pulled log in order
        // leaves only d1.
        assertEquals(listOf("d1" to "Zenmenia"), dictionary.map { it.id to it.replacement })
        assertEquals(true, dictionary.single().isAutoLearned)
        assertEquals(listOf("Best regards"), component.snippetDao.get().getAll().map { it.content })
        assertEquals(listOf(120), server.sessionStats("sync@example.com").map { (it["word_count"] as Number).toInt() })
        assertEquals("", component.settingsManager.get().pendingSessionStats.first())
    }

    @Test
    fun cleanupRemovesTranscriptionsOlderThanAWeek() = runBlocking {
        val dao = component.transcriptionDaoProvider.get()
        val day = 24 * 60 * 60 * 1000L
        // Eight days old versus six: the week cutoff must fall between them, so only this row
        // goes.
        dao.insert(TranscriptionEntity(id = "old", rawText = "a", formattedText = "a", createdAt = System.currentTimeMillis() - 8 * day))
        dao.insert(TranscriptionEntity(id = "new", rawText = "b", formattedText = "b", createdAt = System.currentTimeMillis() - 6 * day))

        assertEquals(ListenableWorker.Result.success(), run<CleanupWorker>())

        assertEquals(listOf("new"), dao.getAll().map { it.id })
    }
}
