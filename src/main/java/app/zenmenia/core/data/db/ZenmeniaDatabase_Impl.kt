/*
 * Implements ZenmeniaDatabase for Room: createOpenDelegate supplies the steps Room runs on a
 * connection (create, drop, validate and open hooks), createInvalidationTracker lists the tables
 * Room watches, and the DAO accessors hand out one lazily built implementation each. The table
 * names, column specs and identity hash recur in several places and must agree: the CREATE
 * statements, the validation specs, the tracker list and clearAllTables. The private table helper
 * turns short column specs into the TableInfo that validation compares with what the database
 * holds.
 */
package app.zenmenia.core.`data`.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.zenmenia.core.`data`.db.dao.DictionaryDao
import app.zenmenia.core.`data`.db.dao.DictionaryDao_Impl
import app.zenmenia.core.`data`.db.dao.SnippetDao
import app.zenmenia.core.`data`.db.dao.SnippetDao_Impl
import app.zenmenia.core.`data`.db.dao.TranscriptionDao
import app.zenmenia.core.`data`.db.dao.TranscriptionDao_Impl
import kotlin.reflect.KClass

/** What Room 2.7 would generate for ZenmeniaDatabase (Room finds it by the _Impl suffix). */
public class ZenmeniaDatabase_Impl : ZenmeniaDatabase() {
  /**
   * Built on the first call to transcriptionDao() and then reused; Kotlin's lazy is synchronized
   * by default, so concurrent first calls share one instance.
   */
  private val _transcriptionDao: Lazy<TranscriptionDao> = lazy { TranscriptionDao_Impl(this) }

  private val _dictionaryDao: Lazy<DictionaryDao> = lazy { DictionaryDao_Impl(this) }

  private val _snippetDao: Lazy<SnippetDao> = lazy { SnippetDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 must equal the @Database version; both hash arguments and the value written to
    // room_master_table are the same string, which Room compares with the stored one on open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "7c1fed53303224e1def7785b7aa6d695", "7c1fed53303224e1def7785b7aa6d695") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and nullability here must match the transcriptions spec in
        // onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transcriptions` (`id` TEXT NOT NULL, `raw_text` TEXT NOT NULL, `formatted_text` TEXT NOT NULL, `translated_text` TEXT, `source_language` TEXT NOT NULL, `was_translated` INTEGER NOT NULL, `recording_duration` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The is_auto_learned column with DEFAULT 0 matches what MIGRATION_1_2 adds, so new and
        // upgraded databases read back the same TableInfo.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_entries` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `replacement` TEXT, `created_at` INTEGER NOT NULL, `is_auto_learned` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `snippets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `local_only` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // stored hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1fed53303224e1def7785b7aa6d695')")
      }

      // Leaves room_master_table in place; only the three entity tables are dropped.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `transcriptions`")
        connection.execSQL("DROP TABLE IF EXISTS `dictionary_entries`")
        connection.execSQL("DROP TABLE IF EXISTS `snippets`")
      }

      public override fun onCreate(connection: SQLiteConnection) {}

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up invalidation tracking on each opened connection so that observers of the three
        // tables learn about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {}

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _tables: List<Pair<TableInfo, String>> = listOf(
          table("transcriptions", "id" to "TEXT", "raw_text" to "TEXT", "formatted_text" to "TEXT", "translated_text" to "TEXT?",
            "source_language" to "TEXT", "was_translated" to "INTEGER", "recording_duration" to "INTEGER", "created_at" to "INTEGER") to
            "app.zenmenia.core.data.db.entity.TranscriptionEntity",
          table("dictionary_entries", "id" to "TEXT", "text" to "TEXT", "replacement" to "TEXT?", "created_at" to "INTEGER",
            "is_auto_learned" to "INTEGER=0") to "app.zenmenia.core.data.db.entity.DictionaryEntryEntity",
          table("snippets", "id" to "TEXT", "name" to "TEXT", "content" to "TEXT", "local_only" to "INTEGER", "created_at" to "INTEGER") to
            "app.zenmenia.core.data.db.entity.SnippetEntity",
        )
        // Stops at the first mismatching table, so later tables go unchecked; the message shows
        // the expected and the found TableInfo.
        for ((_info, _entity) in _tables) {
          val _existing: TableInfo = read(connection, _info.name)
          if (!_info.equals(_existing)) {
            return RoomOpenDelegate.ValidationResult(false, _info.name + "(" + _entity + ").\n Expected:\n" + _info + "\n Found:\n" + _existing)
          }
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /** A table keyed by `id`: "TEXT?" is a nullable column, "INTEGER=0" one with a default. */
  private fun table(name: String, vararg columns: Pair<String, String>): TableInfo {
    val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
    for ((column, spec) in columns) {
      // Trace: "TEXT?" has no '=', so substringBefore returns it whole and removeSuffix strips the
      // '?' to give "TEXT"; "INTEGER=0" gives "INTEGER".
      val type = spec.substringBefore('=').removeSuffix("?")
      // notNull is false only for a trailing '?'; only the id column gets primary-key position 1;
      // the text after '=' becomes the default value, or null when there is none, as with "TEXT".
      _columns.put(column, TableInfo.Column(column, type, !spec.endsWith("?"), if (column == "id") 1 else 0,
        spec.substringAfter('=', "").ifEmpty { null }, TableInfo.CREATED_FROM_ENTITY))
    }
    // Empty foreign-key and index sets, because the CREATE statements declare neither.
    return TableInfo(name, _columns, mutableSetOf(), mutableSetOf())
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views; these names must match the created tables, or change
    // notifications will not reach observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "transcriptions", "dictionary_entries", "snippets")
  }

  public override fun clearAllTables() {
    // false because no table has foreign keys, so none need to be disabled while clearing.
    super.performClear(false, "transcriptions", "dictionary_entries", "snippets")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO interface maps to the converter classes its implementation reports, which Room uses
    // to supply those converters.
    _typeConvertersMap.put(TranscriptionDao::class, TranscriptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DictionaryDao::class, DictionaryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SnippetDao::class, SnippetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * No auto migrations; the only Migration declared is MIGRATION_1_2.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun transcriptionDao(): TranscriptionDao = _transcriptionDao.value

  public override fun dictionaryDao(): DictionaryDao = _dictionaryDao.value

  public override fun snippetDao(): SnippetDao = _snippetDao.value
}
