/*
 * Declares the queries and writes for the knowledge_entries table: four observable list reads, a
 * one-shot read by id, single and batch inserts, and a full clear. The Flow reads re-emit whenever
 * the table changes, so callers see inserts and clears without querying again.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.KnowledgeEntity

@Dao
interface KnowledgeDao {
    @Query("SELECT * FROM knowledge_entries")
    fun getAllKnowledge(): Flow<List<KnowledgeEntity>>

    @Query("SELECT * FROM knowledge_entries WHERE type = :type")
    fun getKnowledgeByType(type: String): Flow<List<KnowledgeEntity>>

    /**
     * Equality never matches NULL, so entries with no community are left out whatever argument is
     * passed.
     */
    @Query("SELECT * FROM knowledge_entries WHERE community = :community")
    fun getKnowledgeByCommunity(community: String): Flow<List<KnowledgeEntity>>

    @Query("SELECT * FROM knowledge_entries WHERE id = :id")
    suspend fun getKnowledgeById(id: Long): KnowledgeEntity?

    @Query("SELECT * FROM knowledge_entries WHERE seedName = :seedName")
    fun getKnowledgeBySeedName(seedName: String): Flow<List<KnowledgeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKnowledge(knowledge: List<KnowledgeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKnowledge(knowledge: KnowledgeEntity)

    @Query("DELETE FROM knowledge_entries")
    suspend fun clearAll()
}
