package functions

import app.zenmenia.core.data.db.dao.DictionaryDao_Impl
import app.zenmenia.core.data.db.dao.SnippetDao_Impl
import app.zenmenia.core.data.db.dao.TranscriptionDao_Impl
import androidx.sqlite.SQLiteStatement
import binding.StatementBindings
import androidx.sqlite.SQLiteConnection
import app.compose.HashCombiner

/**
 * Captures one bound argument and dispatches invoke(input) by kind.
 * For the DAO kinds the input is the connection supplied at call time.
 *
 * kind=0  →  queryById(arg, conn)          DictionaryDao
 * kind=1  →  searchEntries(arg, conn)       DictionaryDao
 * kind=2  →  deleteEntryById(arg, conn)     DictionaryDao
 * kind=3  →  deleteByIdQuery(arg, conn)     SnippetDao
 * kind=4  →  deleteByIdQuery(arg, conn)     TranscriptionDao
 * kind=5  →  stmt → bindString(stmt, arg); bindInt(stmt, 5)
 * else    →  blank input: the longer of input and arg; otherwise HashCombiner.combine(arg, input)
 */
class ArgumentBoundFunction(
    @JvmField val argument: String,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every branch dereferences input with !!, so a null input throws NullPointerException for any
     * kind.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0    -> DictionaryDao_Impl.queryById(argument, input!! as SQLiteConnection)
        1    -> DictionaryDao_Impl.searchEntries(argument, input!! as SQLiteConnection)
        2    -> DictionaryDao_Impl.deleteEntryById(argument, input!! as SQLiteConnection)
        3    -> SnippetDao_Impl.deleteByIdQuery(argument, input!! as SQLiteConnection)
        4    -> TranscriptionDao_Impl.deleteByIdQuery(argument, input!! as SQLiteConnection)
        5 -> {
            val stmt = input!! as SQLiteStatement
            StatementBindings.bindString(stmt, argument)
            // The argument binds first, then the constant 5 is bound as an Int; both calls mutate
            // the same statement.
            StatementBindings.bindInt(stmt, 5)
            Unit
        }
        else -> {
            val groupValue = input!! as String
            if (groupValue.isBlank()) {
                // Blank input of equal or greater length is returned as is; only a shorter one is
                // replaced by the argument.
                if (groupValue.length < argument.length) argument else groupValue
            } else {
                // Nonblank input is never returned directly; its result is whatever
                // HashCombiner.combine yields for argument first, input second.
                HashCombiner.combine(argument, groupValue)
            }
        }
    }
}
