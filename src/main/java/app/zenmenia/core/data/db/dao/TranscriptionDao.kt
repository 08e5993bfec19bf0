/*
 * Declares the transcription-history operations: suspending insert and deletes, and reads of all
 * rows either once or as a Flow.
 */
package app.zenmenia.core.data.db.dao

import androidx.room.Dao
import app.zenmenia.core.data.db.entity.TranscriptionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TranscriptionDao {
    suspend fun insert(transcription: TranscriptionEntity)
    suspend fun delete(transcription: TranscriptionEntity)
    fun getAllFlow(): Flow<List<TranscriptionEntity>>
    suspend fun getAll(): List<TranscriptionEntity>
    suspend fun deleteById(id: String)
}
