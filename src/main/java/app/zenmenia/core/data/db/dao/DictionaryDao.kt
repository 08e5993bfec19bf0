/*
 * Declares the dictionary-entry operations: suspending writes and lookups, a Flow of all entries,
 * the keyword list, text search, and a non-suspending getAllSync.
 */
package app.zenmenia.core.data.db.dao

import androidx.room.Dao
import app.zenmenia.core.data.db.entity.DictionaryEntryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DictionaryDao {
    suspend fun insert(entry: DictionaryEntryEntity)
    suspend fun update(entry: DictionaryEntryEntity)
    suspend fun delete(entry: DictionaryEntryEntity)
    suspend fun getAll(): List<DictionaryEntryEntity>
    fun getAllFlow(): Flow<List<DictionaryEntryEntity>>
    suspend fun getKeywords(): List<String>
    /**
     * Null when no entry has this id.
     */
    suspend fun getById(id: String): DictionaryEntryEntity?
    suspend fun deleteById(id: String)
    suspend fun search(query: String): List<DictionaryEntryEntity>
    fun getAllSync(): List<DictionaryEntryEntity>
}
