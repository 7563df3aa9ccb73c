/*
 * Room contract for the guardians table. It has single and bulk inserts that replace rows with the
 * same key, plus update and delete by entity. Reads come either as Flows that emit again when the
 * table changes or as one-shot suspend calls. Cache upkeep uses the row count, a full wipe and a
 * purge by cachedAt.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity

@Dao
interface GuardianDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuardian(guardian: GuardianEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGuardians(guardians: List<GuardianEntity>)

    @Delete
    suspend fun deleteGuardian(guardian: GuardianEntity)

    @Update
    suspend fun updateGuardian(guardian: GuardianEntity)

    @Query("SELECT * FROM guardians ORDER BY name ASC")
    fun getAllGuardians(): Flow<List<GuardianEntity>>

    /**
     * Returns null when no guardian has that id. The Flow variant below emits null in the same
     * case.
     */
    @Query("SELECT * FROM guardians WHERE id = :guardianId LIMIT 1")
    suspend fun getGuardianById(guardianId: Long): GuardianEntity?

    @Query("SELECT * FROM guardians WHERE id = :guardianId LIMIT 1")
    fun getGuardianByIdFlow(guardianId: Long): Flow<GuardianEntity?>

    @Query("SELECT * FROM guardians WHERE type = :type")
    fun getGuardiansByType(type: String): Flow<List<GuardianEntity>>

    /**
     * Keeps only rows where both coordinates are set, so a row with just one of them is left out.
     */
    @Query("""
        SELECT * FROM guardians 
        WHERE latitude IS NOT NULL 
        AND longitude IS NOT NULL
    """)
    fun getGuardiansWithLocation(): Flow<List<GuardianEntity>>

    /**
     * Matches the query as a substring of name, specificLocation or bio. Under SQLite's default
     * LIKE this ignores ASCII case, and any % or _ in the query acts as a wildcard. An empty query
     * matches every row in which any of the three columns is non-null.
     */
    @Query("""
        SELECT * FROM guardians 
        WHERE name LIKE '%' || :query || '%' 
           OR specificLocation LIKE '%' || :query || '%'
           OR bio LIKE '%' || :query || '%'
    """)
    fun searchGuardians(query: String): Flow<List<GuardianEntity>>

    @Query("SELECT COUNT(*) FROM guardians")
    suspend fun getGuardiansCount(): Int

    @Query("DELETE FROM guardians")
    suspend fun deleteAllGuardians()

    /**
     * Deletes only rows cached strictly before timestamp, so a row whose cachedAt equals it stays.
     */
    @Query("DELETE FROM guardians WHERE cachedAt < :timestamp")
    suspend fun deleteOldGuardians(timestamp: Long)
}
