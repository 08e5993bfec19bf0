/*
 * Declares the Room database over three entity tables at schema version 2, with one DAO accessor
 * per table and a single migration from version 1.
 */
package app.zenmenia.core.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.zenmenia.core.data.db.dao.DictionaryDao
import app.zenmenia.core.data.db.dao.SnippetDao
import app.zenmenia.core.data.db.dao.TranscriptionDao
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import app.zenmenia.core.data.db.entity.SnippetEntity
import app.zenmenia.core.data.db.entity.TranscriptionEntity

// No annotation processor runs: ZenmeniaDatabase_Impl is written by hand in Room 2.7's style.
@Database(entities = [TranscriptionEntity::class, DictionaryEntryEntity::class, SnippetEntity::class], version = 2, exportSchema = false)
abstract class ZenmeniaDatabase : RoomDatabase() {
    /**
     * Implemented in ZenmeniaDatabase_Impl, which builds each DAO once, on first call, and then
     * reuses it.
     */
    abstract fun transcriptionDao(): TranscriptionDao
    abstract fun dictionaryDao(): DictionaryDao
    abstract fun snippetDao(): SnippetDao

    companion object {
        /** Version 2 marks dictionary entries that were learned automatically. */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                // Adds the column as non-null with DEFAULT 0, so existing rows read as not
                // auto-learned; the default must stay 0 to match the "INTEGER=0" spec that schema
                // validation expects.
                connection.execSQL("ALTER TABLE `dictionary_entries` ADD COLUMN `is_auto_learned` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
