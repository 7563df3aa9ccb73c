/*
 * Implements KnowledgeDao against a RoomDatabase using prepared SQLite statements. Both insert
 * overloads share one adapter. It binds an entity's six fields to an INSERT OR REPLACE statement
 * and runs inside a write transaction. The four list reads return Flows built with createFlow,
 * which run their query again whenever knowledge_entries is invalidated. The id lookup is a
 * one-shot suspending read. Every read finds column positions by name, steps through the rows,
 * maps each row to a KnowledgeEntity and closes its statement in a finally block.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.KnowledgeEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "PrivatePropertyName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")
public class KnowledgeDao_Impl(
  __db: RoomDatabase,
) : KnowledgeDao {
  private val __db: RoomDatabase
  private val __insertAdapterOfKnowledgeEntity: EntityInsertAdapter<KnowledgeEntity>
  init {
    this.__db = __db
    // Built once and reused by both insert overloads. The column order in this statement sets the
    // placeholder positions that bind fills, so changing one means changing the other.
    this.__insertAdapterOfKnowledgeEntity = object : EntityInsertAdapter<KnowledgeEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `knowledge_entries` (`id`,`title`,`type`,`seedName`,`community`,`excerpt`) VALUES (?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list: 1 id, 2 title, 3 type, 4 seedName, 5
      // community, 6 excerpt.
      protected override fun bind(statement: SQLiteStatement, entity: KnowledgeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.type)
        // seedName and community are nullable, so a null value binds SQL NULL instead of text. The
        // local copy is checked once and then bound.
        val _tmpSeedName: String? = entity.seedName
        if (_tmpSeedName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSeedName)
        }
        val _tmpCommunity: String? = entity.community
        if (_tmpCommunity == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCommunity)
        }
        statement.bindText(6, entity.excerpt)
      }
    }
  }

  /**
   * Runs as a writable, transactional call (isReadOnly false, inTransaction true), so the whole
   * list goes in one transaction. A row whose key already exists is replaced rather than rejected.
   */
  public override suspend fun insertKnowledge(knowledge: List<KnowledgeEntity>): Unit = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfKnowledgeEntity.insert(connection, knowledge)
  }

  /**
   * Uses the same adapter and transaction settings as the list overload, for a single entity.
   */
  public override suspend fun insertKnowledge(knowledge: KnowledgeEntity): Unit = performSuspending(__db, false, true) { connection ->
    __insertAdapterOfKnowledgeEntity.insert(connection, knowledge)
  }

  /**
   * The table-name array tells createFlow which invalidations trigger a new query. Each emission
   * is a fresh list, which is empty when the table has no rows.
   */
  public override fun getAllKnowledge(): Flow<List<KnowledgeEntity>> {
    val _sql: String = "SELECT * FROM knowledge_entries"
    return createFlow(__db, false, arrayOf("knowledge_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * fixes no order. A missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeedName: Int = getColumnIndexOrThrow(_stmt, "seedName")
        val _columnIndexOfCommunity: Int = getColumnIndexOrThrow(_stmt, "community")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _result: MutableList<KnowledgeEntity> = mutableListOf()
        // step() moves to the next row and returns false once the rows run out, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: KnowledgeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeedName: String?
          if (_stmt.isNull(_columnIndexOfSeedName)) {
            _tmpSeedName = null
          } else {
            _tmpSeedName = _stmt.getText(_columnIndexOfSeedName)
          }
          val _tmpCommunity: String?
          if (_stmt.isNull(_columnIndexOfCommunity)) {
            _tmpCommunity = null
          } else {
            _tmpCommunity = _stmt.getText(_columnIndexOfCommunity)
          }
          val _tmpExcerpt: String
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          _item = KnowledgeEntity(_tmpId,_tmpTitle,_tmpType,_tmpSeedName,_tmpCommunity,_tmpExcerpt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getKnowledgeByType(type: String): Flow<List<KnowledgeEntity>> {
    val _sql: String = "SELECT * FROM knowledge_entries WHERE type = ?"
    return createFlow(__db, false, arrayOf("knowledge_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indices start at 1. The single placeholder receives the type argument.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeedName: Int = getColumnIndexOrThrow(_stmt, "seedName")
        val _columnIndexOfCommunity: Int = getColumnIndexOrThrow(_stmt, "community")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _result: MutableList<KnowledgeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: KnowledgeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeedName: String?
          if (_stmt.isNull(_columnIndexOfSeedName)) {
            _tmpSeedName = null
          } else {
            _tmpSeedName = _stmt.getText(_columnIndexOfSeedName)
          }
          val _tmpCommunity: String?
          if (_stmt.isNull(_columnIndexOfCommunity)) {
            _tmpCommunity = null
          } else {
            _tmpCommunity = _stmt.getText(_columnIndexOfCommunity)
          }
          val _tmpExcerpt: String
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          _item = KnowledgeEntity(_tmpId,_tmpTitle,_tmpType,_tmpSeedName,_tmpCommunity,_tmpExcerpt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getKnowledgeByCommunity(community: String): Flow<List<KnowledgeEntity>> {
    // Matches with =, so rows whose community is NULL never appear in this Flow.
    val _sql: String = "SELECT * FROM knowledge_entries WHERE community = ?"
    return createFlow(__db, false, arrayOf("knowledge_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, community)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeedName: Int = getColumnIndexOrThrow(_stmt, "seedName")
        val _columnIndexOfCommunity: Int = getColumnIndexOrThrow(_stmt, "community")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _result: MutableList<KnowledgeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: KnowledgeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeedName: String?
          if (_stmt.isNull(_columnIndexOfSeedName)) {
            _tmpSeedName = null
          } else {
            _tmpSeedName = _stmt.getText(_columnIndexOfSeedName)
          }
          val _tmpCommunity: String?
          if (_stmt.isNull(_columnIndexOfCommunity)) {
            _tmpCommunity = null
          } else {
            _tmpCommunity = _stmt.getText(_columnIndexOfCommunity)
          }
          val _tmpExcerpt: String
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          _item = KnowledgeEntity(_tmpId,_tmpTitle,_tmpType,_tmpSeedName,_tmpCommunity,_tmpExcerpt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getKnowledgeById(id: Long): KnowledgeEntity? {
    val _sql: String = "SELECT * FROM knowledge_entries WHERE id = ?"
    // Read-only and outside a transaction (true, false). It runs once rather than being observed,
    // unlike the list reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeedName: Int = getColumnIndexOrThrow(_stmt, "seedName")
        val _columnIndexOfCommunity: Int = getColumnIndexOrThrow(_stmt, "community")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _result: KnowledgeEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeedName: String?
          if (_stmt.isNull(_columnIndexOfSeedName)) {
            _tmpSeedName = null
          } else {
            _tmpSeedName = _stmt.getText(_columnIndexOfSeedName)
          }
          val _tmpCommunity: String?
          if (_stmt.isNull(_columnIndexOfCommunity)) {
            _tmpCommunity = null
          } else {
            _tmpCommunity = _stmt.getText(_columnIndexOfCommunity)
          }
          val _tmpExcerpt: String
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          _result = KnowledgeEntity(_tmpId,_tmpTitle,_tmpType,_tmpSeedName,_tmpCommunity,_tmpExcerpt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getKnowledgeBySeedName(seedName: String): Flow<List<KnowledgeEntity>> {
    // Exact comparison against seedName. A row with a null seedName is never matched.
    val _sql: String = "SELECT * FROM knowledge_entries WHERE seedName = ?"
    return createFlow(__db, false, arrayOf("knowledge_entries")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seedName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSeedName: Int = getColumnIndexOrThrow(_stmt, "seedName")
        val _columnIndexOfCommunity: Int = getColumnIndexOrThrow(_stmt, "community")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _result: MutableList<KnowledgeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: KnowledgeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSeedName: String?
          if (_stmt.isNull(_columnIndexOfSeedName)) {
            _tmpSeedName = null
          } else {
            _tmpSeedName = _stmt.getText(_columnIndexOfSeedName)
          }
          val _tmpCommunity: String?
          if (_stmt.isNull(_columnIndexOfCommunity)) {
            _tmpCommunity = null
          } else {
            _tmpCommunity = _stmt.getText(_columnIndexOfCommunity)
          }
          val _tmpExcerpt: String
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          _item = KnowledgeEntity(_tmpId,_tmpTitle,_tmpType,_tmpSeedName,_tmpCommunity,_tmpExcerpt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one writable transaction, and a single step() runs the DELETE. The change
   * invalidates the table, so open Flows from this class run again and emit empty lists.
   */
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM knowledge_entries"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to Long or String, and neither needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
