package functions

import app.zenmenia.core.data.db.dao.DictionaryDao_Impl
import app.zenmenia.core.data.db.dao.SnippetDao_Impl
import app.zenmenia.core.data.db.dao.TranscriptionDao_Impl
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import app.zenmenia.core.network.AchievementResponse
import app.zenmenia.core.network.DeviceResponse
import navigation.NavOptionsBuilder
import navigation.PopUpOptionsBuilder
import options.NavOptionsSpec
import outcome.Outcome
import provider.ProviderHolder
import androidx.sqlite.SQLiteConnection
import sqlite.SQLiteStatement
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * General-purpose single-argument multi-action function.
 *
 * DAO query methods registered by kind (alphabetical by table):
 *  0  DictionaryDao.queryKeywords(conn)
 *  1  DictionaryDao.queryAllSorted(conn)
 *  2  DictionaryDao.queryAllForFlow(conn)
 *  3  DictionaryDao.queryAll(conn)
 *  4  SnippetDao.getAllSyncQuery(conn)
 *  5  SnippetDao.getAllFlowQuery(conn)
 *  6  SnippetDao.getAllQuery(conn)
 *  7  TranscriptionDao.getAllFlowQuery(conn)
 *  8  TranscriptionDao.getAllQuery(conn)
 *
 * Single-expression returns:
 *  9  Pattern.quote(arg)              — escapes regex metacharacters
 * 10  PopUpOptionsBuilder inclusive   — inclusive=true; Unit result
 * 11  NavOptionsBuilder launchSingleTop — launchSingleTop=true; Unit result
 * 12  AchievementResponse.getId()   — property accessor
 * 13  NavOptionsBuilder pop up to "onboarding", inclusive; Unit result
 * 14  DeviceResponse.getId()
 * 15  DictionaryEntryEntity.getId()
 * 16  TranscriptionEntity.getId()
 * 17–20  no-op on a string; Unit
 * 21  NavOptionsSpec.getPopUpToId()
 * 22  SnippetEntity.getId()
 * 23  identity on an Outcome
 * 24  no-op; Unit
 * 25  SQLiteStatement.step(); Boolean
 * 26  column 0 of every remaining row, as a list of Int
 * 27  ProviderHolder.provider.invoke()
 * 28  arg == null; Boolean result
 * else  Map.Entry<String, String> → URL-encoded "key=value"
 */
class MultiActionFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        // ── DAO query-method dispatches ──────────────────────────────────────
        0    -> DictionaryDao_Impl.queryKeywords(input!! as SQLiteConnection)
        1    -> DictionaryDao_Impl.queryAllSorted(input!! as SQLiteConnection)
        2    -> DictionaryDao_Impl.queryAllForFlow(input!! as SQLiteConnection)
        3    -> DictionaryDao_Impl.queryAll(input!! as SQLiteConnection)
        4    -> SnippetDao_Impl.getAllSyncQuery(input!! as SQLiteConnection)
        5    -> SnippetDao_Impl.getAllFlowQuery(input!! as SQLiteConnection)
        6    -> SnippetDao_Impl.getAllQuery(input!! as SQLiteConnection)
        7    -> TranscriptionDao_Impl.getAllFlowQuery(input!! as SQLiteConnection)
        8    -> TranscriptionDao_Impl.getAllQuery(input!! as SQLiteConnection)

        // ── Getters, builders, accessors ─────────────────────────────────────
        9 -> {
            val queryName = input!! as String
            // Wraps the name between \Q and \E so regex metacharacters match literally.
            Pattern.quote(queryName)
        }
        10 -> {
            (input!! as PopUpOptionsBuilder).inclusive = true
            Unit
        }
        11 -> {
            (input!! as NavOptionsBuilder).launchSingleTop = true
            Unit
        }

        12 -> (input!! as AchievementResponse).id
        13 -> (input!! as NavOptionsBuilder).run {
            // The literal route is never blank, so this check never throws.
            if ("onboarding".isBlank()) throw IllegalArgumentException("Cannot pop up to an empty route")
            popUpToRoute = "onboarding"
            popUpToRouteState = false
            isPopUpToInclusive = true
            // Pop-up settings are written in sequence on the same builder; inclusive is true, so
            // the onboarding entry itself is removed too.
            popUpToSaveStateInt = -1
            Unit
        }
        14 -> (input!! as DeviceResponse).id

        15 -> (input!! as DictionaryEntryEntity).id
        16 -> (input!! as TranscriptionEntity).id

        17 -> Unit
        18 -> Unit

        19 -> Unit
        20 -> Unit

        21 -> (input!! as NavOptionsSpec).popUpToId
        22 -> (input!! as SnippetEntity).id
        // The only kind besides 28 that accepts null input, returning null instead of throwing.
        23 -> input as Outcome?
        24 -> Unit
        // Advances the statement by one row; the Boolean tells whether a row is available to read.
        25 -> (input!! as SQLiteStatement).step()
        26 -> {
            val statement = input!! as SQLiteStatement
            buildList {
                // Each row's column 0 is read as Long and narrowed with toInt(), so values outside
                // the Int range wrap silently.
                while (statement.step()) add(statement.getLong(0).toInt())
            }
        }
        27 -> ProviderHolder.provider.invoke()

        // Never dereferences input, so this is the one kind that cannot throw on null.
        28 -> input == null

        // ── Parameterized per-pair encoder ────────────────────────────────────
        else -> {
            // The cast is unchecked: a non-String key or value only fails inside
            // URLEncoder.encode, not here.
            @Suppress("UNCHECKED_CAST")
            val kv = input!! as Map.Entry<String, String>
            // Key and value are encoded separately, so an '=' or '&' inside either becomes %3D or
            // %26; for example ("a b", "x=y") gives "a+b=x%3Dy".
            URLEncoder.encode(kv.key, "UTF-8") + "=" + URLEncoder.encode(kv.value, "UTF-8")
        }
    }
}
