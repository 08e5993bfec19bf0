/*
 * Queries the app's content provider the way the keyboard reads it. The token, dictionary,
 * snippets and settings paths each return rows of strings, and an unknown path gives a null
 * result. Each cursor is turned into a list of rows, with every row a list of column strings, so a
 * whole result can be checked with one assertEquals.
 */
package app.zenmenia

import android.database.Cursor
import android.net.Uri
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentProviderTest : AppTest() {
    /** Queries as the keyboard does, off the main thread (a binder thread on a device). */
    private fun query(path: String): List<List<String?>>? = runBlocking(Dispatchers.IO) {
        // A null cursor stays null, which is what the unknown-path assertion relies on; use closes
        // any cursor that was returned.
        app.contentResolver.query(Uri.parse("content://app.zenmenia.provider/$path"), null, null, null, null)?.use { it.rows() }
    }

    private fun Cursor.rows(): List<List<String?>> = buildList {
        while (moveToNext()) add((0 until columnCount).map { getString(it) })
    }

    @Test
    fun answersTheKeyboardsFourQueries() = runBlocking {
        val token = signIn("provider@example.com")
        component.dictionaryDao.get().insert(DictionaryEntryEntity(id = "1", text = "teh", replacement = "the"))
        component.snippetDao.get().insert(SnippetEntity(id = "2", name = "addr", content = "Main St 1"))
        component.settingsManager.get().setTranslateMode(true)
        // The test waits until translate_mode reaches the keyboard preferences before querying
        // settings.
        await { component.keyboardSyncPreferences.get().prefs.getBoolean("translate_mode", false) }

        assertEquals(listOf(listOf(token)), query("token"))
        assertEquals(listOf(listOf("1", "teh", "the")), query("dictionary"))
        assertEquals(listOf(listOf("2", "addr", "Main St 1")), query("snippets"))
        // Mapping column 0 to column 1 makes the settings check independent of row order. Here
        // translate_mode reads "true" after the call above, and the other keys keep their
        // defaults.
        val settings = query("settings")!!.associate { it[0] to it[1] }
        assertEquals(mapOf("tone_id" to "none", "translate_mode" to "true", "target_language" to "en", "selected_languages" to "uk,en"), settings)
        assertNull(query("unknown"))
    }
}
