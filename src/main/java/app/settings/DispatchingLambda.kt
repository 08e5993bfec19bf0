/*
 * Runs one of eight callback bodies on a shared target, chosen by kind, casting target and arg to
 * the types that body expects. A kind paired with the wrong target type fails with
 * ClassCastException at the first cast.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.createOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.zenmenia.core.network.HeatmapEntry
import app.zenmenia.dashboard.HeatmapItemContent
import java.util.concurrent.Callable
import kotlinx.coroutines.launch

// Shared function object: kind selects which callback body runs on target.
class DispatchingLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = target as SettingsManager
                val key = arg as String?
                // Push a changed keyboard-side value into the settings manager
                if (!manager.ignorePrefChanges) {
                    manager.local.launch {
                        // Keys other than these four are ignored. A missing or null stored value
                        // falls back to the default shown, so a null target_language becomes "en".
                        when (key) {
                            "target_language" -> {
                                manager.setTargetLanguage(manager.prefs.prefs.getString("target_language", "en") ?: "en")
                            }
                            "tone_id" -> {
                                manager.setTranslationLanguage(manager.prefs.prefs.getString("tone_id", "none") ?: "none")
                            }
                            "translate_mode" -> {
                                manager.setTranslateMode(manager.prefs.prefs.getBoolean("translate_mode", false))
                            }
                            "selected_languages" -> {
                                manager.setSelectedLanguages(manager.prefs.prefs.getString("selected_languages", "uk,en") ?: "uk,en")
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val lazyList = arg as LazyListScope
                val list = target as List<HeatmapEntry>
                // The largest words count is handed to every cell. An empty list yields 1 instead
                // of null.
                val days = list.maxOfOrNull { it.words } ?: 1
                lazyList.items(list.size) { index ->
                    HeatmapItemContent(list, days)(this, index)
                }
                return Unit
            }
            // An identity check, not equals, stops a collection that holds itself from recursing
            // into its own toString. A null element prints as "null".
            2 -> return if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            3 -> {
                val entry = arg as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                // Key and value are each checked by identity against the map, so a map stored
                // inside itself prints "(this Map)" instead of recursing.
                return (if (entry.key === map) "(this Map)" else entry.key.toString()) + "=" + (if (entry.value === map) "(this Map)" else entry.value.toString())
            }
            4 -> {
                (target as a3.g_2).n = true
                return Unit
            }
            5 -> {
                // The callable runs on the calling thread, and any exception it throws propagates
                // to the caller.
                return (target as Callable<*>).call()
            }
            6 -> {
                (target as androidx.room.B_2).g = arg as SupportSQLiteDatabase
                return Unit
            }
            else -> {
                // Every kind not matched above reaches this branch, including negative ones.
                return (target as RoomDatabase).createOpenHelper(arg as DatabaseConfiguration)
            }
        }
    }
}
