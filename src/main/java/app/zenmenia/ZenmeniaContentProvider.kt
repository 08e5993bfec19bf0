/*
 * Serves read-only cursors to other processes under the authority made of the package name plus
 * ".provider". Four paths are exposed: settings as key/value rows, the session token, dictionary
 * entries and snippets. onCreate only builds the UriMatcher. Dependencies come from the Hilt entry
 * point the first time a query needs them. Every failure inside query is logged and turned into a
 * null cursor. The write methods change nothing, and getType returns no MIME type.
 */
package app.zenmenia

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.dao.SnippetDao
import app.settings.KeyboardSyncPreferences
import app.settings.SecurePrefsHolder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Cross-process data provider.
 * Exposes settings, the session token, dictionary and snippets.
 * The authority is the package name followed by ".provider".
 */
class ZenmeniaContentProvider : ContentProvider() {

    /**
     * Resolved on first use inside query, not in onCreate, and then cached for the provider's
     * lifetime.
     */
    private val lazyComponent by lazy {
        EntryPointAccessors.fromApplication(checkNotNull(context), ProviderEntryPoint::class.java)
    }

    /**
     * Assigned in onCreate; query depends on it being set.
     */
    private lateinit var uriMatcher: UriMatcher

    override fun onCreate(): Boolean {
        val ctx = checkNotNull(context)
        val authority = "${ctx.packageName}.provider"
        // Paths not registered here match UriMatcher.NO_MATCH and fall into the else branch of
        // query; for example, a path of "token" maps to URI_TOKEN.
        uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "settings", URI_SETTINGS)
            addURI(authority, "token", URI_TOKEN)
            addURI(authority, "dictionary", URI_DICTIONARY)
            addURI(authority, "snippets", URI_SNIPPETS)
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        // Catches errors from dependency lookup, preference reads and DAO reads alike, so callers
        // see null instead of an exception.
        return try {
            when (uriMatcher.match(uri)) {
                URI_SETTINGS -> buildPreferencesCursor()
                URI_TOKEN -> {
                    val cursor = MatrixCursor(arrayOf("token"))
                    // When no token is stored, the cursor still has the "token" column but zero
                    // rows, which lets a caller tell "no token" apart from a failed query (null).
                    val token = lazyComponent.authPrefs().encryptedPrefs.getString("session_token", null)
                    if (token != null) {
                        cursor.addRow(arrayOf(token))
                    }
                    cursor
                }
                URI_DICTIONARY -> buildDictionaryCursor()
                URI_SNIPPETS -> buildSnippetsCursor()
                else -> {
                    Log.w(TAG, "Unknown URI: $uri")
                    null
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and yields no cursor.
            Log.e(TAG, "query failed for uri=$uri", e)
            null
        }
    }

    /**
     * Writes are not supported: insert returns no URI, and update and delete report zero affected
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    private fun buildDictionaryCursor(): MatrixCursor {
        val cursor = MatrixCursor(arrayOf("id", "text", "replacement"))
        // Reads every entry synchronously into one cursor; a null replacement becomes "", so that
        // column never holds null.
        lazyComponent.dictionaryDao().getAllSync().forEach { entry ->
            cursor.addRow(arrayOf(entry.id, entry.text, entry.replacement ?: ""))
        }
        return cursor
    }

    private fun buildSnippetsCursor(): MatrixCursor {
        val cursor = MatrixCursor(arrayOf("id", "name", "content"))
        lazyComponent.snippetDao().getAllSync().forEach { snippet ->
            cursor.addRow(arrayOf(snippet.id, snippet.name, snippet.content))
        }
        return cursor
    }

    /**
     * Expose the current tone, translate mode, target language and selected languages.
     */
    private fun buildPreferencesCursor(): MatrixCursor {
        // Each setting becomes one row whose value is a string; a missing key falls back to its
        // default, for example an absent translate_mode yields "false" and an absent
        // selected_languages yields "uk,en".
        val cursor = MatrixCursor(arrayOf("key", "value"))
        val prefs = lazyComponent.keyboardSharedPrefs().prefs
        cursor.addRow(arrayOf("tone_id", prefs.getString("tone_id", "none") ?: "none"))
        cursor.addRow(arrayOf("translate_mode", prefs.getBoolean("translate_mode", false).toString()))
        cursor.addRow(arrayOf("target_language", prefs.getString("target_language", "en") ?: "en"))
        cursor.addRow(arrayOf("selected_languages", prefs.getString("selected_languages", "uk,en") ?: "uk,en"))
        return cursor
    }

    /** Hilt entry point for the provider's dependencies. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ProviderEntryPoint {
        /**
         * Each method returns a dependency from the singleton component; query reaches them
         * through lazyComponent.
         */
        fun authPrefs(): SecurePrefsHolder
        fun dictionaryDao(): DictionaryDao
        fun snippetDao(): SnippetDao
        fun keyboardSharedPrefs(): KeyboardSyncPreferences
    }

    companion object {
        private const val TAG = "ZenmeniaContentProvider"
        const val NO_MATCH_CODE = 0
        /**
         * Match codes must stay distinct from each other and from UriMatcher.NO_MATCH, because
         * query dispatches on them.
         */
        private const val URI_SETTINGS = 1
        private const val URI_TOKEN = 2
        private const val URI_DICTIONARY = 3
        private const val URI_SNIPPETS = 4

    }
}
