package itemkeys

import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity

/**
 * The lists' `key = { it.id }` lambdas: 15 a dictionary entry, 22 a snippet. functions.MultiActionFunction holds the same kinds;
 * it is not in the build yet.
 */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 15 is read as a snippet, and a mismatched item throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any? = if (kind == 15) (item as DictionaryEntryEntity).id else (item as SnippetEntity).id
}
