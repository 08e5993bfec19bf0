/*
 * Implements SnippetDao over Room's SQLite connection API and stores SnippetEntity rows in the
 * snippets table. The init block builds three statement adapters once per instance. insert, delete
 * and update each run one of those adapters inside a write transaction through performSuspending.
 * The three readers share one newest-first query and one row-to-entity mapping, but run it
 * differently: getAllFlow emits again whenever the table changes, getAll suspends, and getAllSync
 * blocks the calling thread. The companion's deleteByIdQuery removes a row by id alone, without
 * needing a whole entity.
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
import app.zenmenia.core.data.db.entity.SnippetEntity
import kotlin.reflect.KClass
import functions.ArgumentBoundFunction
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class SnippetDao_Impl(
  __db: RoomDatabase,
) : SnippetDao {
  /**
   * Database handle that every operation opens its connection through; it is assigned once in init
   * and never replaced.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfSnippetEntity: EntityInsertAdapter<SnippetEntity>

  private val __deleteAdapterOfSnippetEntity: EntityDeleteOrUpdateAdapter<SnippetEntity>

  private val __updateAdapterOfSnippetEntity: EntityDeleteOrUpdateAdapter<SnippetEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSnippetEntity = object : EntityInsertAdapter<SnippetEntity>() {
      // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary key
      // replaces it instead of failing, so insert also works as an overwrite.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `snippets` (`id`,`name`,`content`,`local_only`,`created_at`) VALUES (?,?,?,?,?)"

      // Bind positions 1 to 5 must follow the column order in createQuery; changing one without
      // the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SnippetEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.content)
        // SQLite has no boolean type, so localOnly is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        val _tmp: Int = if (entity.localOnly) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.createdAt)
      }
    }
    // Delete matches on id alone; the entity's other fields are ignored, and an entity with no
    // matching row deletes nothing.
    this.__deleteAdapterOfSnippetEntity = object : EntityDeleteOrUpdateAdapter<SnippetEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `snippets` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SnippetEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfSnippetEntity = object : EntityDeleteOrUpdateAdapter<SnippetEntity>() {
      // Sets every column, including id, from the entity and matches the row whose id equals
      // entity.id, which is bound again at position 6, so the row keeps its id. OR ABORT makes a
      // constraint violation fail the statement and undo its changes.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `snippets` SET `id` = ?,`name` = ?,`content` = ?,`local_only` = ?,`created_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SnippetEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.content)
        val _tmp: Int = if (entity.localOnly) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.createdAt)
        statement.bindText(6, entity.id)
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction on a coroutine; afterwards a new row and
   * a replaced row both hold the entity's values.
   */
  public override suspend fun insert(snippet: SnippetEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSnippetEntity.insert(_connection, snippet)
  }

  public override suspend fun delete(snippet: SnippetEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfSnippetEntity.handle(_connection, snippet)
  }

  /**
   * If no row has the entity's id, the UPDATE matches nothing and the call returns without error.
   */
  public override suspend fun update(snippet: SnippetEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSnippetEntity.handle(_connection, snippet)
  }

  public override fun getAllFlow(): Flow<List<SnippetEntity>> {
    val _sql: String = "SELECT * FROM snippets ORDER BY created_at DESC"
    // The returned Flow runs the query when collected and runs it again each time the snippets
    // table is written through this database. The false argument means the read is not wrapped in
    // a transaction.
    return createFlow(__db, false, arrayOf("snippets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are looked up by name on each run rather than assumed, so SELECT * still
        // maps correctly if the column order changes; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalOnly: Int = getColumnIndexOrThrow(_stmt, "local_only")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<SnippetEntity> = mutableListOf()
        // step() advances one row and returns false after the last one, so an empty table yields
        // an empty list; rows arrive with the largest created_at first.
        while (_stmt.step()) {
          val _item: SnippetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpLocalOnly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfLocalOnly).toInt()
          _tmpLocalOnly = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = SnippetEntity(_tmpId,_tmpName,_tmpContent,_tmpLocalOnly,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<SnippetEntity> {
    val _sql: String = "SELECT * FROM snippets ORDER BY created_at DESC"
    // Same query and mapping as getAllFlow, run once as a read-only call with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalOnly: Int = getColumnIndexOrThrow(_stmt, "local_only")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<SnippetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SnippetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpLocalOnly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfLocalOnly).toInt()
          _tmpLocalOnly = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = SnippetEntity(_tmpId,_tmpName,_tmpContent,_tmpLocalOnly,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSync(): List<SnippetEntity> {
    val _sql: String = "SELECT * FROM snippets ORDER BY created_at DESC"
    // Blocking counterpart of getAll: it holds the calling thread until every row is read.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfLocalOnly: Int = getColumnIndexOrThrow(_stmt, "local_only")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<SnippetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SnippetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpLocalOnly: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfLocalOnly).toInt()
          _tmpLocalOnly = _tmp != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = SnippetEntity(_tmpId,_tmpName,_tmpContent,_tmpLocalOnly,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction, like the other mutators; the connection work is an
   * ArgumentBoundFunction carrying id, cast to the function type performSuspending expects.
   */
  public override suspend fun deleteById(id: String): Unit = performSuspending(__db, false, true, ArgumentBoundFunction(id, 3) as (SQLiteConnection) -> Unit)

  public companion object {
    // No type converters are needed, because every column maps directly to a String, Long or
    // Boolean.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Deletes every row whose id equals the given id in a single step; an unknown id deletes
    // nothing. The caller supplies the connection, so any transaction around the delete comes from
    // the caller.
    public fun deleteByIdQuery(id: String, _connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM snippets WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
  }
}
