/*
 * Holds session stats in memory, mirrors the whole queue to settingsManager as JSON, and sends it
 * to the API in batches. An init coroutine restores the persisted queue and then completes
 * flushGate. Enqueue and flush both wait on that gate, so nothing is added or sent before the
 * restore finishes, even if the restore fails. The mutex guards every read and write of
 * pendingStats, but the network call runs outside it.
 */
package app.sync

import android.util.Log
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.core.network.SessionStatPayload
import app.zenmenia.core.network.SessionStatsRequest
import app.settings.SettingsManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.Instant
import java.util.UUID

/**
 * Queues session stats, persists them through [settingsManager] and pushes them to [api] in batches.
 */
class StatsSyncManager(
    private val api: ZenmeniaApi,
    private val settingsManager: SettingsManager,
    private val scope: CoroutineScope,
) {
    private val json = Gson()

    private val mutex = Mutex()

    private val pendingStats = mutableListOf<SessionStatPayload>()

    /**
     * Completed once by the init coroutine, on success or failure, and callers suspend on it until
     * then.
     */
    private val flushGate = CompletableDeferred<Unit>()

    private val listType = object : TypeToken<List<SessionStatPayload>>() {}.type

    init {
        scope.launch {
            try {
                val json = settingsManager.pendingSessionStats.first()
                if (json.isNotEmpty()) {
                    // The local json shadows the Gson field, so the qualified receiver is needed
                    // to reach the parser.
                    val persisted = this@StatsSyncManager.json.fromJson<List<SessionStatPayload>>(json, listType)
                    mutex.withLock { pendingStats.addAll(persisted) }
                }
            } catch (e: Exception) {
                Log.w(
                    "StatsSyncManager",
                    "Failed to restore pending stats — starting empty",
                    e,
                )
            } finally {
                flushGate.complete(Unit)
            }
        }
    }

    /**
     * Atomically drain [pendingStats] and push the batch; on failure the batch is put back for retry.
     */
    suspend fun flushPendingStats() {
        flushGate.await()

        val batch = mutex.withLock {
            if (pendingStats.isEmpty())
                return@withLock null
            
            pendingStats.toList().also { pendingStats.clear() }
        } ?: return

        // Any exception from the push is captured in result rather than thrown, and stats enqueued
        // during the call stay in pendingStats.
        val result = runCatching { api.pushSessionStats(SessionStatsRequest(batch)) }
        mutex.withLock {
            val toPersist = if (result.isFailure) {
                // Puts the failed batch back ahead of anything enqueued in the meantime, so the
                // original order is kept: batch [a,b] plus a new [c] becomes [a,b,c].
                pendingStats.addAll(0, batch)
                pendingStats.toList()
            } else {
                pendingStats.toList()
            }
            // An empty queue is stored as an empty string, which the restore skips.
            settingsManager.setPendingSessionStats(
                if (toPersist.isEmpty()) "" else json.toJson(toPersist)
            )

            if (result.isFailure) {
                Log.w("StatsSyncManager", "Flush failed, batch restored for retry", result.exceptionOrNull())
            }
        }
    }

    /**
     * Enqueue a stat for the next sync flush, waiting for the initial restore from [settingsManager].
     */
    suspend fun enqueueSessionStat(wordCount: Int, durationMs: Long) {
        val stat = SessionStatPayload(
            clientId = UUID.randomUUID().toString(),
            wordCount = wordCount,
            durationMs = durationMs,
            recordedAt = Instant.now().toString(),
        )
        flushGate.await()
        mutex.withLock {
            pendingStats.add(stat)
            settingsManager.setPendingSessionStats(json.toJson(pendingStats))
        }
    }
}
