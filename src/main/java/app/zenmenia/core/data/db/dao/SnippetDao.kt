/*
 * Declares the snippet operations: suspending insert, update and deletes, with reads as a list, as
 * a Flow, or through the non-suspending getAllSync.
 */
package app.zenmenia.core.data.db.dao

import androidx.room.Dao
import app.zenmenia.core.data.db.entity.SnippetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SnippetDao {
    suspend fun insert(snippet: SnippetEntity)
    suspend fun delete(snippet: SnippetEntity)
    suspend fun update(snippet: SnippetEntity)
    fun getAllFlow(): Flow<List<SnippetEntity>>
    suspend fun getAll(): List<SnippetEntity>
    fun getAllSync(): List<SnippetEntity>
    suspend fun deleteById(id: String)
}
