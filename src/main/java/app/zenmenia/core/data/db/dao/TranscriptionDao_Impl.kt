/*
 * Implements TranscriptionDao over Room's SQLite connection API and stores TranscriptionEntity
 * rows in the transcriptions table. Two adapters built in init hold the insert and delete
 * statements, and the insert and delete methods run them inside a write transaction through
 * performSuspending. getAllFlow and getAll share one newest-first query and row mapping: the first
 * emits again on each change to the table, and the second reads once. translated_text is the only
 * nullable column, so it is written and read with explicit null checks.
 */
package app.zenmenia.core.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import kotlin.reflect.KClass
import functions.ArgumentBoundFunction
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class TranscriptionDao_Impl(
  __db: RoomDatabase,
) : TranscriptionDao {
  /**
   * Database handle that every operation opens its connection through; it is assigned once in
   * init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfTranscriptionEntity: EntityInsertAdapter<TranscriptionEntity>

  private val __deleteAdapterOfTranscriptionEntity: EntityDeleteOrUpdateAdapter<TranscriptionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTranscriptionEntity = object : EntityInsertAdapter<TranscriptionEntity>()
        {
      // INSERT OR REPLACE means an entity whose key already exists overwrites the stored
      // transcription instead of raising a conflict.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `transcriptions` (`id`,`raw_text`,`formatted_text`,`translated_text`,`source_language`,`was_translated`,`recording_duration`,`created_at`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 8 must follow the column list in createQuery exactly; reordering
      // either side puts values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: TranscriptionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rawText)
        statement.bindText(3, entity.formattedText)
        val _tmpTranslatedText: String? = entity.translatedText
        // A null translatedText is bound as SQL NULL rather than as text, and readers check isNull
        // before calling getText to get null back.
        if (_tmpTranslatedText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTranslatedText)
        }
        statement.bindText(5, entity.sourceLanguage)
        // wasTranslated is stored as 1 or 0 because SQLite has no boolean type.
        val _tmp: Int = if (entity.wasTranslated) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // recordingDuration and createdAt are stored as raw Long values with no conversion, so
        // their units are whatever the entity holds.
        statement.bindLong(7, entity.recordingDuration)
        statement.bindLong(8, entity.createdAt)
      }
    }
    this.__deleteAdapterOfTranscriptionEntity = object :
        EntityDeleteOrUpdateAdapter<TranscriptionEntity>() {
      // Delete matches on id alone; an entity whose id has no row deletes nothing and raises no
      // error.
      protected override fun createQuery(): String = "DELETE FROM `transcriptions` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TranscriptionEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction; when the id is already present, the old
   * row is replaced by this entity.
   */
  public override suspend fun insert(transcription: TranscriptionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTranscriptionEntity.insert(_connection, transcription)
  }

  public override suspend fun delete(transcription: TranscriptionEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTranscriptionEntity.handle(_connection, transcription)
  }

  public override fun getAllFlow(): Flow<List<TranscriptionEntity>> {
    val _sql: String = "SELECT * FROM transcriptions ORDER BY created_at DESC"
    // The returned Flow runs the query when collected and runs it again whenever the
    // transcriptions table is written through this database; the false argument means no
    // transaction wraps the read.
    return createFlow(__db, false, arrayOf("transcriptions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by column name on each run, so SELECT * maps correctly whatever the
        // column order; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRawText: Int = getColumnIndexOrThrow(_stmt, "raw_text")
        val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formatted_text")
        val _columnIndexOfTranslatedText: Int = getColumnIndexOrThrow(_stmt, "translated_text")
        val _columnIndexOfSourceLanguage: Int = getColumnIndexOrThrow(_stmt, "source_language")
        val _columnIndexOfWasTranslated: Int = getColumnIndexOrThrow(_stmt, "was_translated")
        val _columnIndexOfRecordingDuration: Int = getColumnIndexOrThrow(_stmt,
            "recording_duration")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<TranscriptionEntity> = mutableListOf()
        // The loop ends when step() returns false, so an empty table gives an empty list; rows
        // arrive newest created_at first.
        while (_stmt.step()) {
          val _item: TranscriptionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRawText: String
          _tmpRawText = _stmt.getText(_columnIndexOfRawText)
          val _tmpFormattedText: String
          _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
          val _tmpTranslatedText: String?
          if (_stmt.isNull(_columnIndexOfTranslatedText)) {
            _tmpTranslatedText = null
          } else {
            _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
          }
          val _tmpSourceLanguage: String
          _tmpSourceLanguage = _stmt.getText(_columnIndexOfSourceLanguage)
          val _tmpWasTranslated: Boolean
          val _tmp: Int
          // Any nonzero value reads as true, so a stored 1 gives true and a stored 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfWasTranslated).toInt()
          _tmpWasTranslated = _tmp != 0
          val _tmpRecordingDuration: Long
          _tmpRecordingDuration = _stmt.getLong(_columnIndexOfRecordingDuration)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TranscriptionEntity(_tmpId,_tmpRawText,_tmpFormattedText,_tmpTranslatedText,_tmpSourceLanguage,_tmpWasTranslated,_tmpRecordingDuration,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the prepared statement on both normal return and exception.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<TranscriptionEntity> {
    val _sql: String = "SELECT * FROM transcriptions ORDER BY created_at DESC"
    // One-shot version of getAllFlow's query and mapping, run as a read-only call with no
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRawText: Int = getColumnIndexOrThrow(_stmt, "raw_text")
        val _columnIndexOfFormattedText: Int = getColumnIndexOrThrow(_stmt, "formatted_text")
        val _columnIndexOfTranslatedText: Int = getColumnIndexOrThrow(_stmt, "translated_text")
        val _columnIndexOfSourceLanguage: Int = getColumnIndexOrThrow(_stmt, "source_language")
        val _columnIndexOfWasTranslated: Int = getColumnIndexOrThrow(_stmt, "was_translated")
        val _columnIndexOfRecordingDuration: Int = getColumnIndexOrThrow(_stmt,
            "recording_duration")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<TranscriptionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TranscriptionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRawText: String
          _tmpRawText = _stmt.getText(_columnIndexOfRawText)
          val _tmpFormattedText: String
          _tmpFormattedText = _stmt.getText(_columnIndexOfFormattedText)
          val _tmpTranslatedText: String?
          if (_stmt.isNull(_columnIndexOfTranslatedText)) {
            _tmpTranslatedText = null
          } else {
            _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
          }
          val _tmpSourceLanguage: String
          _tmpSourceLanguage = _stmt.getText(_columnIndexOfSourceLanguage)
          val _tmpWasTranslated: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWasTranslated).toInt()
          _tmpWasTranslated = _tmp != 0
          val _tmpRecordingDuration: Long
          _tmpRecordingDuration = _stmt.getLong(_columnIndexOfRecordingDuration)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = TranscriptionEntity(_tmpId,_tmpRawText,_tmpFormattedText,_tmpTranslatedText,_tmpSourceLanguage,_tmpWasTranslated,_tmpRecordingDuration,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside a transaction; the connection work is an ArgumentBoundFunction carrying
   * id, cast to the function type performSuspending takes.
   */
  public override suspend fun deleteById(id: String): Unit = performSuspending(__db, false, true, ArgumentBoundFunction(id, 4) as (SQLiteConnection) -> Unit)

  public companion object {
    // No type converters are needed, because every column maps directly to a String, nullable
    // String, Long or Boolean.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Deletes every row whose id matches in one step; an unknown id removes nothing. The statement
    // runs on the caller's connection, so any transaction comes from the caller.
    public fun deleteByIdQuery(id: String, _connection: SQLiteConnection) {
    val _sql: String = "DELETE FROM transcriptions WHERE id = ?"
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
