/*
 * Keeps local dictionary entries and snippets in step with a remote event log: pulls replay server
 * events into the local database, and each push sends one local change as an event. A pull reads a
 * stored cursor and asks only for events after it, or for all events when the cursor is zero or
 * less. It then applies add, edit and delete events through the DAOs and stores the server's last
 * event id as the new cursor. Dictionary and snippet pulls keep separate cursors in
 * SettingsManager. Every method catches and drops any exception, so callers never see a failure.
 */
package app.sync

import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.dao.SnippetDao
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import app.zenmenia.core.network.ZenmeniaApi
import app.zenmenia.core.network.SyncEvent
import app.zenmenia.core.network.SyncPushRequest
import kotlinx.coroutines.flow.first
import app.settings.SettingsManager

class SyncRepository(
    private val api: ZenmeniaApi,
    private val dictionaryDao: DictionaryDao,
    private val snippetDao: SnippetDao,
    private val settingsManager: SettingsManager
) {

    suspend fun syncDictionary() {
        try {
            // A stored value of 0 or below sends a null sinceId, which asks for the full event
            // history rather than a tail of it.
            val lastSyncTime = settingsManager.lastTime.first().toLong()
            val response = api.pullDictionaryEvents(
                sinceId = if (lastSyncTime > 0) lastSyncTime.toString() else null
            )

            // Events are applied in the order the response lists them, so an add followed by a
            // delete of the same id leaves no row.
            response.events.forEach { event ->
                when (event.op) {
                    "add", "edit" -> {
                        val text = event.text
                        // An add or edit without text is skipped rather than stored; both ops go
                        // through the same insert keyed by the event's id.
                        if (text != null) {
                            dictionaryDao.insert(
                                DictionaryEntryEntity(
                                    id = event.id,
                                    text = text,
                                    replacement = event.replacement,
                                    isAutoLearned = event.isAutoLearned ?: false
                                )
                            )
                        }
                    }
                    "delete" -> {
                        dictionaryDao.deleteById(event.id)
                    }
                    else -> {}
                }
            }
            // The cursor moves only after the whole batch is applied. If any insert, delete or
            // toLong parse throws, the catch below keeps the old cursor while rows already written
            // stay, and the next pull asks again from that old cursor. A null lastEventId also
            // keeps the cursor.
            response.lastEventId?.let { settingsManager.setLastTime(it.toLong()) }
        } catch (e: Exception) {
        }
    }

    suspend fun syncSnippets() {
        try {
            // Snippets read their own cursor, so dictionary and snippet pulls advance
            // independently of each other.
            val lastSyncTime = settingsManager.lastSyncTime.first().toLong()
            val response = api.pullSnippetEvents(
                sinceId = if (lastSyncTime > 0) lastSyncTime.toString() else null
            )

            response.events.forEach { event ->
                when (event.op) {
                    "add", "edit" -> {
                        val name = event.name
                        val content = event.content
                        // Both name and content must be present; a snippet event missing either
                        // one is ignored.
                        if (name != null && content != null) {
                            snippetDao.insert(
                                SnippetEntity(
                                    id = event.id,
                                    name = name,
                                    content = content
                                )
                            )
                        }
                    }
                    "delete" -> {
                        snippetDao.deleteById(event.id)
                    }
                    else -> {}
                }
            }
            // The same rule as the dictionary pull applies: the cursor advances only once the
            // whole batch has been applied without an exception.
            response.lastEventId?.let { settingsManager.setLastSyncTime(it.toLong()) }
        } catch (e: Exception) {
        }
    }

    suspend fun addDictionaryEntry(id: String, text: String, replacement: String?, autoLearned: Boolean) {
        try {
            // The positional slots filled here are op, id, text, replacement and, last,
            // autoLearned; the slots the snippet pull reads as name and content stay null.
            val event = SyncEvent(
                "add",
                id,
                text,
                replacement,
                null,
                null,
                null,
                null,
                autoLearned
            )
            // Pushing writes nothing to the local database and leaves the pull cursor where it is:
            // events other devices pushed before this one must still arrive at the next pull.
            api.pushDictionaryEvents(SyncPushRequest(events = listOf(event)))
        } catch (_: Exception) { }
    }

    /**
     * An edit carries the full text and replacement, not a difference, because the pull side
     * rebuilds the row from the event's fields alone.
     */
    suspend fun editDictionaryEntry(id: String, text: String, replacement: String?, autoLearned: Boolean) {
        try {
            val event = SyncEvent(
                "edit",
                id,
                text,
                replacement,
                null,
                null,
                null,
                null,
                autoLearned
            )
            api.pushDictionaryEvents(SyncPushRequest(events = listOf(event)))
        } catch (_: Exception) { }
    }

    suspend fun deleteDictionaryEntry(id: String) {
        try {
            // A delete carries only the op and the id, with every other slot null.
            val event = SyncEvent("delete", id, null, null, null, null, null, null)
            api.pushDictionaryEvents(SyncPushRequest(events = listOf(event)))
        } catch (_: Exception) { }
    }

    suspend fun addSnippet(id: String, name: String, content: String) {
        try {
            // Snippet events leave the text and replacement slots null and put name and content in
            // the slots that syncSnippets reads back.
            val event = SyncEvent(
                "add",
                id,
                null,
                null,
                name,
                content,
                null,
                null
            )
            api.pushSnippetEvents(SyncPushRequest(events = listOf(event)))
        } catch (_: Exception) { }
    }

    suspend fun editSnippet(id: String, name: String, content: String) {
        try {
            val event = SyncEvent(
                "edit",
                id,
                null,
                null,
                name,
                content,
                null,
                null
            )
            api.pushSnippetEvents(SyncPushRequest(events = listOf(event)))
        } catch (_: Exception) { }
    }

    suspend fun deleteSnippet(id: String) {
        try {
            val event = SyncEvent("delete", id, null, null, null, null, null, null)
            api.pushSnippetEvents(SyncPushRequest(events = listOf(event)))
        } catch (_: Exception) { }
    }
}
