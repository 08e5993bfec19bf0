/*
 * Stores, reads and watches dictionary entries in the `dictionary_entries` SQLite table through a
 * Room database handle, mapping each row to a DictionaryEntryEntity. Writes of whole entities go
 * through three adapter objects built once in `init`, while reads prepare SQL on a connection lent
 * by `performSuspending`, `performBlocking` or `createFlow` and close the statement in `finally`.
 * Every entity read decodes the same five columns the same way: `replacement` may be NULL and
 * `is_auto_learned` is stored as an integer. The companion holds connection-level queries, and
 * `getById`, `deleteById` and `search` hand their argument plus a number to ArgumentBoundFunction.
 */
package app.zenmenia.core.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.zenmenia.core.`data`.db.entity.DictionaryEntryEntity
import kotlin.reflect.KClass
import functions.ArgumentBoundFunction
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "SameParameterValue", "WHEN_ENUM_CASE_IS_TO_BE_REPLACED_WITH_ELSE")
public class DictionaryDao_Impl(
  __db: RoomDatabase,
) : DictionaryDao {
  /**
   * Database every operation in this class runs against; the adapters and all read paths share it.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for `insert`; its SQL replaces any existing row with the same id.
   */
  private val __insertAdapterOfDictionaryEntryEntity: EntityInsertAdapter<DictionaryEntryEntity>

  private val __deleteAdapterOfDictionaryEntryEntity: EntityDeleteOrUpdateAdapter<DictionaryEntryEntity>

  /**
   * Adapter for `update`; binds all five columns plus the id again for the WHERE clause.
   */
  private val __updateAdapterOfDictionaryEntryEntity: EntityDeleteOrUpdateAdapter<DictionaryEntryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDictionaryEntryEntity = object : EntityInsertAdapter<DictionaryEntryEntity>() {
      // OR REPLACE means inserting an entry whose id already exists overwrites that row instead of
      // failing on the key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dictionary_entries` (`id`,`text`,`replacement`,`created_at`,`is_auto_learned`) VALUES (?,?,?,?,?)"

      // Parameter positions follow the column list in the SQL, so both must change together if a
      // column is added.
      protected override fun bind(statement: SQLiteStatement, entity: DictionaryEntryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.text)
        val _tmpReplacement: String? = entity.replacement
        // A null replacement is written as SQL NULL, which the read paths turn back into null via
        // `isNull`.
        if (_tmpReplacement == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpReplacement)
        }
        statement.bindLong(4, entity.createdAt)
        // Booleans are stored as integers: true is bound as 1, false as 0.
        val _tmp: Int = if (entity.isAutoLearned) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfDictionaryEntryEntity = object : EntityDeleteOrUpdateAdapter<DictionaryEntryEntity>() {
      // Only the id is matched, so the other fields of the passed entity do not affect which row
      // is deleted.
      protected override fun createQuery(): String = "DELETE FROM `dictionary_entries` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DictionaryEntryEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfDictionaryEntryEntity = object : EntityDeleteOrUpdateAdapter<DictionaryEntryEntity>() {
      // The id is matched by the WHERE clause and also set to the same value, so an update never
      // changes a row's id; if no row has that id, nothing changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `dictionary_entries` SET `id` = ?,`text` = ?,`replacement` = ?,`created_at` = ?,`is_auto_learned` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DictionaryEntryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.text)
        val _tmpReplacement: String? = entity.replacement
        if (_tmpReplacement == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpReplacement)
        }
        statement.bindLong(4, entity.createdAt)
        val _tmp: Int = if (entity.isAutoLearned) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // Sixth parameter fills the WHERE `id = ?`, reusing the entity's own id.
        statement.bindText(6, entity.id)
      }
    }
  }

  /**
   * The flags ask Room for a writable connection inside a transaction; the same pair is used by
   * `update`, `delete` and `deleteById`.
   */
  public override suspend fun insert(entry: DictionaryEntryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDictionaryEntryEntity.insert(_connection, entry)
  }

  public override suspend fun update(entry: DictionaryEntryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDictionaryEntryEntity.handle(_connection, entry)
  }

  public override suspend fun delete(entry: DictionaryEntryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDictionaryEntryEntity.handle(_connection, entry)
  }

  /**
   * Returns every entry newest first by `created_at`; an empty table yields an empty list. Runs
   * read-only and outside a transaction.
   */
  public override suspend fun getAll(): List<DictionaryEntryEntity> {
    val _sql: String = "SELECT * FROM dictionary_entries ORDER BY created_at DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before the loop; `getColumnIndexOrThrow`
        // throws if the result set lacks a column, so schema renames surface here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReplacement: Int = getColumnIndexOrThrow(_stmt, "replacement")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsAutoLearned: Int = getColumnIndexOrThrow(_stmt, "is_auto_learned")
        val _result: MutableList<DictionaryEntryEntity> = mutableListOf()
        // Each `step()` advances one row and returns false after the last, ending the loop.
        while (_stmt.step()) {
          val _item: DictionaryEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpReplacement: String?
          if (_stmt.isNull(_columnIndexOfReplacement)) {
            _tmpReplacement = null
          } else {
            _tmpReplacement = _stmt.getText(_columnIndexOfReplacement)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsAutoLearned: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true, e.g. 1 or 2 both give true and only 0 gives
          // false.
          _tmp = _stmt.getLong(_columnIndexOfIsAutoLearned).toInt()
          _tmpIsAutoLearned = _tmp != 0
          _item = DictionaryEntryEntity(_tmpId,_tmpText,_tmpReplacement,_tmpCreatedAt,_tmpIsAutoLearned)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in `finally` releases the statement even when a getter or the constructor throws
        // mid-loop.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full list newest first and runs the query again whenever Room reports a change to
   * `dictionary_entries`, so writes made through this class reach collectors.
   */
  public override fun getAllFlow(): Flow<List<DictionaryEntryEntity>> {
      val _sql: String = "SELECT * FROM dictionary_entries ORDER BY created_at DESC"
      // The false argument means each re-query runs outside a transaction; the table array names
      // what the flow observes.
      return createFlow(__db, false, arrayOf("dictionary_entries"), {
        _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
          val _columnIndexOfReplacement: Int = getColumnIndexOrThrow(_stmt, "replacement")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _columnIndexOfIsAutoLearned: Int = getColumnIndexOrThrow(_stmt, "is_auto_learned")
          val _result: MutableList<DictionaryEntryEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: DictionaryEntryEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpText: String
            _tmpText = _stmt.getText(_columnIndexOfText)
            val _tmpReplacement: String?
            if (_stmt.isNull(_columnIndexOfReplacement)) {
              _tmpReplacement = null
            } else {
              _tmpReplacement = _stmt.getText(_columnIndexOfReplacement)
            }
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpIsAutoLearned: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsAutoLearned).toInt()
            _tmpIsAutoLearned = _tmp != 0
            _item = DictionaryEntryEntity(_tmpId,_tmpText,_tmpReplacement,_tmpCreatedAt,_tmpIsAutoLearned)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      })
    }

  /**
   * Returns only the `text` column; with no ORDER BY the row order is whatever SQLite yields.
   */
  public override suspend fun getKeywords(): List<String> {
    val _sql: String = "SELECT text FROM dictionary_entries"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is safe because the SELECT lists exactly one column.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only, no transaction; passes the id with the number 0 to ArgumentBoundFunction and casts
   * the result to the connection function type `performSuspending` takes.
   */
  public override suspend fun getById(id: String): DictionaryEntryEntity? = performSuspending(__db, true, false, ArgumentBoundFunction(id, 0) as (SQLiteConnection) -> DictionaryEntryEntity?)

  /**
   * Writable, in a transaction; passes the id with the number 2 to ArgumentBoundFunction, cast to
   * a connection function returning Unit.
   */
  public override suspend fun deleteById(id: String): Unit = performSuspending(__db, false, true, ArgumentBoundFunction(id, 2) as (SQLiteConnection) -> Unit)

  /**
   * Read-only; passes the search text with the number 1 to ArgumentBoundFunction, cast to a
   * connection function returning a list.
   */
  public override suspend fun search(query: String): List<DictionaryEntryEntity> = performSuspending(__db, true, false, ArgumentBoundFunction(query, 1) as (SQLiteConnection) -> List<DictionaryEntryEntity>)

  /**
   * Same query and mapping as `getAll`, but `performBlocking` holds the calling thread until the
   * rows are read.
   */
  public override fun getAllSync(): List<DictionaryEntryEntity> {
      val _sql: String = "SELECT * FROM dictionary_entries ORDER BY created_at DESC"
      return performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
          val _columnIndexOfReplacement: Int = getColumnIndexOrThrow(_stmt, "replacement")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _columnIndexOfIsAutoLearned: Int = getColumnIndexOrThrow(_stmt, "is_auto_learned")
          val _result: MutableList<DictionaryEntryEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: DictionaryEntryEntity
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpText: String
            _tmpText = _stmt.getText(_columnIndexOfText)
            val _tmpReplacement: String?
            if (_stmt.isNull(_columnIndexOfReplacement)) {
              _tmpReplacement = null
            } else {
              _tmpReplacement = _stmt.getText(_columnIndexOfReplacement)
            }
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpIsAutoLearned: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsAutoLearned).toInt()
            _tmpIsAutoLearned = _tmp != 0
            _item = DictionaryEntryEntity(_tmpId,_tmpText,_tmpReplacement,_tmpCreatedAt,_tmpIsAutoLearned)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }

  public companion object {
    /**
     * Empty because every column maps directly to String, Long or a 0/1 integer, so no type
     * converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Returns the row whose id equals the argument, or null when none matches; the connection is
     * supplied by the caller and not closed here.
     */
    public fun queryById(id: String, _connection: SQLiteConnection): DictionaryEntryEntity? {
    // LIMIT 1 stops after the first match, so at most one entity is built.
    val _sql: String = "SELECT * FROM dictionary_entries WHERE id = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfReplacement: Int = getColumnIndexOrThrow(_stmt, "replacement")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsAutoLearned: Int = getColumnIndexOrThrow(_stmt, "is_auto_learned")
        val _result: DictionaryEntryEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpReplacement: String?
          if (_stmt.isNull(_columnIndexOfReplacement)) {
            _tmpReplacement = null
          } else {
            _tmpReplacement = _stmt.getText(_columnIndexOfReplacement)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsAutoLearned: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoLearned).toInt()
          _tmpIsAutoLearned = _tmp != 0
          _result = DictionaryEntryEntity(_tmpId,_tmpText,_tmpReplacement,_tmpCreatedAt,_tmpIsAutoLearned)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Removes the row with the given id; an id with no row runs without error and deletes nothing.
     */
    public fun deleteEntryById(id: String, _connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM dictionary_entries WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // One `step()` executes the DELETE; there is no result set to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns entries whose text or replacement contains the query, newest first. SQLite LIKE
     * ignores ASCII case by default, so "ab" matches "Cab". An empty query becomes '%%', matching
     * every row with non-null text. `%` and `_` inside the query are not escaped and act as
     * wildcards.
     */
    public fun searchEntries(query: String, _connection: SQLiteConnection): List<DictionaryEntryEntity> {
    val _sql: String =
        "SELECT * FROM dictionary_entries WHERE text LIKE '%' || ? || '%' OR replacement LIKE '%' || ? || '%' ORDER BY created_at DESC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        // The same query is bound to both placeholders, one for `text` and one for `replacement`.
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        // A NULL replacement makes its LIKE test NULL rather than true, so such rows match only
        // through `text`.
        val _columnIndexOfReplacement: Int = getColumnIndexOrThrow(_stmt, "replacement")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsAutoLearned: Int = getColumnIndexOrThrow(_stmt, "is_auto_learned")
        val _result: MutableList<DictionaryEntryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DictionaryEntryEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpReplacement: String?
          if (_stmt.isNull(_columnIndexOfReplacement)) {
            _tmpReplacement = null
          } else {
            _tmpReplacement = _stmt.getText(_columnIndexOfReplacement)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsAutoLearned: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoLearned).toInt()
          _tmpIsAutoLearned = _tmp != 0
          _item = DictionaryEntryEntity(_tmpId,_tmpText,_tmpReplacement,_tmpCreatedAt,_tmpIsAutoLearned)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
