/*
 * Maps GuardianEntity objects to and from rows of the SQLite table guardians through Room. Three
 * statement adapters are built once in the constructor. They turn an entity into bound parameters
 * for an insert-or-replace, a delete by id and a full-row update, and the suspend write methods
 * run them on a connection obtained from performSuspending. Each read method prepares a SELECT,
 * finds every column by name, then copies each row field by field into a new GuardianEntity,
 * turning SQL NULL into Kotlin null and stored integers into Boolean or Int. Readers returning
 * Flow are built with createFlow on the guardians table, so they query again after writes to it;
 * suspend readers return one snapshot, and every prepared statement is closed in a finally block.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity

/**
 * Implements GuardianDao on top of one RoomDatabase. The annotation only silences unchecked-cast
 * and deprecation warnings for the class and has no effect at run time.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REMOVAL")
public class GuardianDao_Impl(
  __db: RoomDatabase,
) : GuardianDao {
  /**
   * Every method hands this database to performSuspending or createFlow to get a connection.
   * Room's change tracking on this database is what lets the Flow readers notice writes to
   * guardians.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE text and the binder for all 23 columns. It is created once in init
   * and shared by insertGuardian and insertGuardians, so both write rows in exactly the same
   * column order.
   */
  private val __insertAdapterOfGuardianEntity: EntityInsertAdapter<GuardianEntity>

  /**
   * Deletes by matching only the id column. The other fields of the entity passed in are never
   * read.
   */
  private val __deleteAdapterOfGuardianEntity: EntityDeleteOrUpdateAdapter<GuardianEntity>

  /**
   * Rewrites every column of the row whose id equals the entity's id. It is used only by
   * updateGuardian.
   */
  private val __updateAdapterOfGuardianEntity: EntityDeleteOrUpdateAdapter<GuardianEntity>
  /**
   * The database reference is assigned before the adapters are built. Each adapter is an anonymous
   * subclass that supplies only its SQL text and how an entity's fields fill that SQL's
   * placeholders.
   */
  init {
    this.__db = __db
    // With OR REPLACE, an insert that collides with an existing row on a uniqueness constraint
    // removes the old row and stores the new one instead of failing. So if id is the table's
    // unique key, inserting a guardian with a known id overwrites it.
    this.__insertAdapterOfGuardianEntity = object : EntityInsertAdapter<GuardianEntity>() {
      // The order of the column list fixes which placeholder each value fills. Placeholder 1 is
      // id, 2 is name and 23 is cachedAt, and the bind method below must use the same numbering.
      // Adding a column means changing both places together, or values land in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `guardians` (`id`,`name`,`type`,`contactPerson`,`phone`,`email`,`whatsapp`,`specificLocation`,`latitude`,`longitude`,`bio`,`farmingPractices`,`yearsExperience`,`languagesSpoken`,`photo`,`seedsAvailableForExchange`,`exchangeTerms`,`seedsCount`,`exchangeListingsCount`,`mentorshipsAsMentorCount`,`distance`,`createdAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite parameters are numbered from 1. Non-null fields are bound directly. Each nullable
      // field is checked first, because bindText and bindDouble take non-null values, and a null
      // field is stored as SQL NULL rather than as an empty string or zero.
      protected override fun bind(statement: SQLiteStatement, entity: GuardianEntity) {
        // The entity's own id is always bound, so the caller decides the key and nothing here asks
        // the database to assign one.
        statement.bindLong(1, entity.id)
        // name and type are non-null String properties, so no null branch is needed before binding
        // them.
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        // Nullable properties are copied into a local first so Kotlin can smart-cast the value to
        // String inside the else branch. The same pattern repeats for every nullable field below.
        val _tmpContactPerson: String? = entity.contactPerson
        if (_tmpContactPerson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpContactPerson)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEmail)
        }
        val _tmpWhatsapp: String? = entity.whatsapp
        if (_tmpWhatsapp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpWhatsapp)
        }
        val _tmpSpecificLocation: String? = entity.specificLocation
        if (_tmpSpecificLocation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSpecificLocation)
        }
        // Coordinates are stored as REAL. A missing latitude or longitude becomes NULL, which is
        // exactly what getGuardiansWithLocation filters on.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLongitude)
        }
        val _tmpBio: String? = entity.bio
        if (_tmpBio == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBio)
        }
        val _tmpFarmingPractices: String? = entity.farmingPractices
        if (_tmpFarmingPractices == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFarmingPractices)
        }
        // SQLite integers are 64-bit, so the optional Int is widened with toLong. The readers
        // narrow it back with toInt, so any value written from an Int reads back unchanged.
        val _tmpYearsExperience: Int? = entity.yearsExperience
        if (_tmpYearsExperience == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpYearsExperience.toLong())
        }
        val _tmpLanguagesSpoken: String? = entity.languagesSpoken
        if (_tmpLanguagesSpoken == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLanguagesSpoken)
        }
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPhoto)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.seedsAvailableForExchange) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpExchangeTerms: String? = entity.exchangeTerms
        if (_tmpExchangeTerms == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExchangeTerms)
        }
        // The three counters are non-null Ints and are always written, with 0 stored as 0 and
        // never as NULL.
        statement.bindLong(18, entity.seedsCount.toLong())
        statement.bindLong(19, entity.exchangeListingsCount.toLong())
        statement.bindLong(20, entity.mentorshipsAsMentorCount.toLong())
        // distance is optional and follows the same rule as the coordinates: null becomes SQL
        // NULL.
        val _tmpDistance: Double? = entity.distance
        if (_tmpDistance == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpDistance)
        }
        // createdAt is kept as whatever text the entity carries. It is not parsed or checked here.
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpCreatedAt)
        }
        // cachedAt is always bound as a Long. deleteOldGuardians compares this stored value
        // against its argument, so the two must use the same unit.
        statement.bindLong(23, entity.cachedAt)
      }
    }
    // Deleting needs only the key. For example, an entity with id 7 removes row 7 whatever its
    // other fields say, and if no row has id 7, nothing is removed and no error is raised.
    this.__deleteAdapterOfGuardianEntity = object : EntityDeleteOrUpdateAdapter<GuardianEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `guardians` WHERE `id` = ?"

      // The single placeholder in the DELETE text receives the entity's id.
      protected override fun bind(statement: SQLiteStatement, entity: GuardianEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // With OR ABORT, a constraint violation aborts the statement and the error is thrown to the
    // caller. An entity whose id matches no row updates zero rows without any error, so this
    // cannot be used to add a row.
    this.__updateAdapterOfGuardianEntity = object : EntityDeleteOrUpdateAdapter<GuardianEntity>() {
      // There are 24 placeholders: 23 for the SET list, in the same order as the insert, plus one
      // for the WHERE id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `guardians` SET `id` = ?,`name` = ?,`type` = ?,`contactPerson` = ?,`phone` = ?,`email` = ?,`whatsapp` = ?,`specificLocation` = ?,`latitude` = ?,`longitude` = ?,`bio` = ?,`farmingPractices` = ?,`yearsExperience` = ?,`languagesSpoken` = ?,`photo` = ?,`seedsAvailableForExchange` = ?,`exchangeTerms` = ?,`seedsCount` = ?,`exchangeListingsCount` = ?,`mentorshipsAsMentorCount` = ?,`distance` = ?,`createdAt` = ?,`cachedAt` = ? WHERE `id` = ?"

      // Positions 1 to 23 are bound exactly as in the insert adapter. Only position 24 is extra.
      protected override fun bind(statement: SQLiteStatement, entity: GuardianEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.type)
        val _tmpContactPerson: String? = entity.contactPerson
        if (_tmpContactPerson == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpContactPerson)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpEmail)
        }
        val _tmpWhatsapp: String? = entity.whatsapp
        if (_tmpWhatsapp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpWhatsapp)
        }
        val _tmpSpecificLocation: String? = entity.specificLocation
        if (_tmpSpecificLocation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSpecificLocation)
        }
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpLongitude)
        }
        val _tmpBio: String? = entity.bio
        if (_tmpBio == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBio)
        }
        val _tmpFarmingPractices: String? = entity.farmingPractices
        if (_tmpFarmingPractices == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFarmingPractices)
        }
        val _tmpYearsExperience: Int? = entity.yearsExperience
        if (_tmpYearsExperience == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpYearsExperience.toLong())
        }
        val _tmpLanguagesSpoken: String? = entity.languagesSpoken
        if (_tmpLanguagesSpoken == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpLanguagesSpoken)
        }
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPhoto)
        }
        // The flag is stored as 1 or 0, the same encoding the insert adapter uses.
        val _tmp: Int = if (entity.seedsAvailableForExchange) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmpExchangeTerms: String? = entity.exchangeTerms
        if (_tmpExchangeTerms == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpExchangeTerms)
        }
        statement.bindLong(18, entity.seedsCount.toLong())
        statement.bindLong(19, entity.exchangeListingsCount.toLong())
        statement.bindLong(20, entity.mentorshipsAsMentorCount.toLong())
        val _tmpDistance: Double? = entity.distance
        if (_tmpDistance == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpDistance)
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpCreatedAt)
        }
        // cachedAt is overwritten with whatever the entity holds. Callers that want the row to
        // count as fresh must set it before calling updateGuardian.
        statement.bindLong(23, entity.cachedAt)
        // The id is bound twice: at position 1 as the new value and at position 24 to find the
        // row. Because both come from the same field, an update always writes a row's id back to
        // itself and can never move a row to a new id.
        statement.bindLong(24, entity.id)
      }
    }
  }

  /**
   * The two flags passed to performSuspending mark this as a write that runs inside a transaction.
   * A row with a colliding key is replaced, as described for the insert adapter.
   */
  public override suspend fun insertGuardian(guardian: GuardianEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfGuardianEntity.insert(_connection, guardian)
    }
  }

  /**
   * The whole list is written inside one transaction, so an exception partway rolls back the rows
   * already written in this call. An empty list writes nothing. If two entries share an id, the
   * later one in list order is the one left in the table.
   */
  public override suspend fun insertGuardians(guardians: List<GuardianEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfGuardianEntity.insert(_connection, guardians)
    }
  }

  /**
   * Removes the row with this entity's id inside a write transaction. The number of rows removed
   * is not passed back to the caller.
   */
  public override suspend fun deleteGuardian(guardian: GuardianEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfGuardianEntity.handle(_connection, guardian)
    }
  }

  /**
   * Runs the full-row update inside a write transaction. A guardian whose id is not in the table
   * leaves the table untouched.
   */
  public override suspend fun updateGuardian(guardian: GuardianEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfGuardianEntity.handle(_connection, guardian)
    }
  }

  /**
   * Emits the whole table sorted by name. SQLite compares with binary collation unless the column
   * declares another one, so by default uppercase names sort before lowercase ones; for example,
   * "Zapata" comes before "ana".
   */
  public override fun getAllGuardians(): Flow<List<GuardianEntity>> {
    val _sql: String = "SELECT * FROM guardians ORDER BY name ASC"
    // The false flag means the query does not run inside a transaction. Listing "guardians" makes
    // the Flow run the query again and emit a new list after changes to that table, including
    // changes made by this class's own write methods.
    return createFlow(__db, false, arrayOf("guardians")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try starts right after prepare, so the statement is closed by the finally block even
      // if a column lookup or a row conversion throws.
      try {
        // Columns are found by name, not position, so a SELECT * still maps correctly if the
        // table's column order differs from the entity's. A missing column throws at once, before
        // any row is read. The lookups run once per query, not once per row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContactPerson: Int = getColumnIndexOrThrow(_stmt, "contactPerson")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfSpecificLocation: Int = getColumnIndexOrThrow(_stmt, "specificLocation")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfFarmingPractices: Int = getColumnIndexOrThrow(_stmt, "farmingPractices")
        val _columnIndexOfYearsExperience: Int = getColumnIndexOrThrow(_stmt, "yearsExperience")
        val _columnIndexOfLanguagesSpoken: Int = getColumnIndexOrThrow(_stmt, "languagesSpoken")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfSeedsAvailableForExchange: Int =
            getColumnIndexOrThrow(_stmt, "seedsAvailableForExchange")
        val _columnIndexOfExchangeTerms: Int = getColumnIndexOrThrow(_stmt, "exchangeTerms")
        val _columnIndexOfSeedsCount: Int = getColumnIndexOrThrow(_stmt, "seedsCount")
        val _columnIndexOfExchangeListingsCount: Int =
            getColumnIndexOrThrow(_stmt, "exchangeListingsCount")
        val _columnIndexOfMentorshipsAsMentorCount: Int =
            getColumnIndexOrThrow(_stmt, "mentorshipsAsMentorCount")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        // An empty table produces an empty list, not null, so collectors always receive a list.
        val _result: MutableList<GuardianEntity> = mutableListOf()
        // step moves to the next row and returns false once the results run out, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: GuardianEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          // name and type are read without a NULL check because the entity declares them non-null.
          // The write adapters always bind them as text.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Each nullable column is tested with isNull before reading. This keeps SQL NULL as
          // Kotlin null instead of letting getText or getDouble turn it into some other value.
          val _tmpContactPerson: String?
          if (_stmt.isNull(_columnIndexOfContactPerson)) {
            _tmpContactPerson = null
          } else {
            _tmpContactPerson = _stmt.getText(_columnIndexOfContactPerson)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpSpecificLocation: String?
          if (_stmt.isNull(_columnIndexOfSpecificLocation)) {
            _tmpSpecificLocation = null
          } else {
            _tmpSpecificLocation = _stmt.getText(_columnIndexOfSpecificLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpFarmingPractices: String?
          if (_stmt.isNull(_columnIndexOfFarmingPractices)) {
            _tmpFarmingPractices = null
          } else {
            _tmpFarmingPractices = _stmt.getText(_columnIndexOfFarmingPractices)
          }
          val _tmpYearsExperience: Int?
          if (_stmt.isNull(_columnIndexOfYearsExperience)) {
            _tmpYearsExperience = null
          } else {
            // The stored 64-bit integer is narrowed back to the entity's Int, mirroring the toLong
            // used when writing.
            _tmpYearsExperience = _stmt.getLong(_columnIndexOfYearsExperience).toInt()
          }
          val _tmpLanguagesSpoken: String?
          if (_stmt.isNull(_columnIndexOfLanguagesSpoken)) {
            _tmpLanguagesSpoken = null
          } else {
            _tmpLanguagesSpoken = _stmt.getText(_columnIndexOfLanguagesSpoken)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          // The 0/1 flag becomes a Boolean by comparing it with zero. For example, a stored 1
          // gives true, 0 gives false, and any other non-zero number such as 5 also gives true.
          val _tmpSeedsAvailableForExchange: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSeedsAvailableForExchange).toInt()
          _tmpSeedsAvailableForExchange = _tmp != 0
          val _tmpExchangeTerms: String?
          if (_stmt.isNull(_columnIndexOfExchangeTerms)) {
            _tmpExchangeTerms = null
          } else {
            _tmpExchangeTerms = _stmt.getText(_columnIndexOfExchangeTerms)
          }
          val _tmpSeedsCount: Int
          // Counter columns are read without a NULL check because the entity field is a non-null
          // Int.
          _tmpSeedsCount = _stmt.getLong(_columnIndexOfSeedsCount).toInt()
          val _tmpExchangeListingsCount: Int
          _tmpExchangeListingsCount = _stmt.getLong(_columnIndexOfExchangeListingsCount).toInt()
          val _tmpMentorshipsAsMentorCount: Int
          _tmpMentorshipsAsMentorCount =
              _stmt.getLong(_columnIndexOfMentorshipsAsMentorCount).toInt()
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpCachedAt: Long
          // cachedAt comes back as the same Long that was bound on write.
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          // Arguments are passed by position, so their order must follow GuardianEntity's
          // constructor parameters exactly. Swapping two fields of the same type, such as latitude
          // and longitude, would still compile but would store wrong values.
          _item =
              GuardianEntity(_tmpId,_tmpName,_tmpType,_tmpContactPerson,_tmpPhone,_tmpEmail,_tmpWhatsapp,_tmpSpecificLocation,_tmpLatitude,_tmpLongitude,_tmpBio,_tmpFarmingPractices,_tmpYearsExperience,_tmpLanguagesSpoken,_tmpPhoto,_tmpSeedsAvailableForExchange,_tmpExchangeTerms,_tmpSeedsCount,_tmpExchangeListingsCount,_tmpMentorshipsAsMentorCount,_tmpDistance,_tmpCreatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        // The finished list is the block's value and becomes one emission of the Flow.
        _result
      } finally {
        // Closing releases the prepared statement on every path, including the case where building
        // an entity throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns a single snapshot instead of a stream. The flags passed to performSuspending mark the
   * work as read-only and not inside a transaction, so later changes to the row are not seen by
   * this call.
   */
  public override suspend fun getGuardianById(guardianId: Long): GuardianEntity? {
    // LIMIT 1 stops SQLite after the first match, so at most one row ever needs converting.
    val _sql: String = "SELECT * FROM guardians WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The query has a single placeholder, so the guardian id always goes to index 1.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, guardianId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContactPerson: Int = getColumnIndexOrThrow(_stmt, "contactPerson")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfSpecificLocation: Int = getColumnIndexOrThrow(_stmt, "specificLocation")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfFarmingPractices: Int = getColumnIndexOrThrow(_stmt, "farmingPractices")
        val _columnIndexOfYearsExperience: Int = getColumnIndexOrThrow(_stmt, "yearsExperience")
        val _columnIndexOfLanguagesSpoken: Int = getColumnIndexOrThrow(_stmt, "languagesSpoken")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfSeedsAvailableForExchange: Int =
            getColumnIndexOrThrow(_stmt, "seedsAvailableForExchange")
        val _columnIndexOfExchangeTerms: Int = getColumnIndexOrThrow(_stmt, "exchangeTerms")
        val _columnIndexOfSeedsCount: Int = getColumnIndexOrThrow(_stmt, "seedsCount")
        val _columnIndexOfExchangeListingsCount: Int =
            getColumnIndexOrThrow(_stmt, "exchangeListingsCount")
        val _columnIndexOfMentorshipsAsMentorCount: Int =
            getColumnIndexOrThrow(_stmt, "mentorshipsAsMentorCount")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        // At most one step is taken. A returned row is converted, and no row gives null.
        val _result: GuardianEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpContactPerson: String?
          if (_stmt.isNull(_columnIndexOfContactPerson)) {
            _tmpContactPerson = null
          } else {
            _tmpContactPerson = _stmt.getText(_columnIndexOfContactPerson)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpSpecificLocation: String?
          if (_stmt.isNull(_columnIndexOfSpecificLocation)) {
            _tmpSpecificLocation = null
          } else {
            _tmpSpecificLocation = _stmt.getText(_columnIndexOfSpecificLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpFarmingPractices: String?
          if (_stmt.isNull(_columnIndexOfFarmingPractices)) {
            _tmpFarmingPractices = null
          } else {
            _tmpFarmingPractices = _stmt.getText(_columnIndexOfFarmingPractices)
          }
          val _tmpYearsExperience: Int?
          if (_stmt.isNull(_columnIndexOfYearsExperience)) {
            _tmpYearsExperience = null
          } else {
            _tmpYearsExperience = _stmt.getLong(_columnIndexOfYearsExperience).toInt()
          }
          val _tmpLanguagesSpoken: String?
          if (_stmt.isNull(_columnIndexOfLanguagesSpoken)) {
            _tmpLanguagesSpoken = null
          } else {
            _tmpLanguagesSpoken = _stmt.getText(_columnIndexOfLanguagesSpoken)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpSeedsAvailableForExchange: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSeedsAvailableForExchange).toInt()
          _tmpSeedsAvailableForExchange = _tmp != 0
          val _tmpExchangeTerms: String?
          if (_stmt.isNull(_columnIndexOfExchangeTerms)) {
            _tmpExchangeTerms = null
          } else {
            _tmpExchangeTerms = _stmt.getText(_columnIndexOfExchangeTerms)
          }
          val _tmpSeedsCount: Int
          _tmpSeedsCount = _stmt.getLong(_columnIndexOfSeedsCount).toInt()
          val _tmpExchangeListingsCount: Int
          _tmpExchangeListingsCount = _stmt.getLong(_columnIndexOfExchangeListingsCount).toInt()
          val _tmpMentorshipsAsMentorCount: Int
          _tmpMentorshipsAsMentorCount =
              _stmt.getLong(_columnIndexOfMentorshipsAsMentorCount).toInt()
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _result =
              GuardianEntity(_tmpId,_tmpName,_tmpType,_tmpContactPerson,_tmpPhone,_tmpEmail,_tmpWhatsapp,_tmpSpecificLocation,_tmpLatitude,_tmpLongitude,_tmpBio,_tmpFarmingPractices,_tmpYearsExperience,_tmpLanguagesSpoken,_tmpPhoto,_tmpSeedsAvailableForExchange,_tmpExchangeTerms,_tmpSeedsCount,_tmpExchangeListingsCount,_tmpMentorshipsAsMentorCount,_tmpDistance,_tmpCreatedAt,_tmpCachedAt)
        } else {
          // This is the not-found result. For example, asking for id 42 when no such row exists
          // returns null and does not throw.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same lookup as getGuardianById, but as a stream. The query runs again after any
   * change to the guardians table, even one to a different row. After the row is deleted, the next
   * emission is null.
   */
  public override fun getGuardianByIdFlow(guardianId: Long): Flow<GuardianEntity?> {
    val _sql: String = "SELECT * FROM guardians WHERE id = ? LIMIT 1"
    // It watches the whole guardians table rather than the single row, which is why unrelated
    // writes also cause a new emission.
    return createFlow(__db, false, arrayOf("guardians")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The guardian id is the only argument and always goes to placeholder 1.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, guardianId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContactPerson: Int = getColumnIndexOrThrow(_stmt, "contactPerson")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfSpecificLocation: Int = getColumnIndexOrThrow(_stmt, "specificLocation")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfFarmingPractices: Int = getColumnIndexOrThrow(_stmt, "farmingPractices")
        val _columnIndexOfYearsExperience: Int = getColumnIndexOrThrow(_stmt, "yearsExperience")
        val _columnIndexOfLanguagesSpoken: Int = getColumnIndexOrThrow(_stmt, "languagesSpoken")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfSeedsAvailableForExchange: Int =
            getColumnIndexOrThrow(_stmt, "seedsAvailableForExchange")
        val _columnIndexOfExchangeTerms: Int = getColumnIndexOrThrow(_stmt, "exchangeTerms")
        val _columnIndexOfSeedsCount: Int = getColumnIndexOrThrow(_stmt, "seedsCount")
        val _columnIndexOfExchangeListingsCount: Int =
            getColumnIndexOrThrow(_stmt, "exchangeListingsCount")
        val _columnIndexOfMentorshipsAsMentorCount: Int =
            getColumnIndexOrThrow(_stmt, "mentorshipsAsMentorCount")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        // The reading and the null fallback match getGuardianById, so both methods return equal
        // entities for the same row.
        val _result: GuardianEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpContactPerson: String?
          if (_stmt.isNull(_columnIndexOfContactPerson)) {
            _tmpContactPerson = null
          } else {
            _tmpContactPerson = _stmt.getText(_columnIndexOfContactPerson)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpSpecificLocation: String?
          if (_stmt.isNull(_columnIndexOfSpecificLocation)) {
            _tmpSpecificLocation = null
          } else {
            _tmpSpecificLocation = _stmt.getText(_columnIndexOfSpecificLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpFarmingPractices: String?
          if (_stmt.isNull(_columnIndexOfFarmingPractices)) {
            _tmpFarmingPractices = null
          } else {
            _tmpFarmingPractices = _stmt.getText(_columnIndexOfFarmingPractices)
          }
          val _tmpYearsExperience: Int?
          if (_stmt.isNull(_columnIndexOfYearsExperience)) {
            _tmpYearsExperience = null
          } else {
            _tmpYearsExperience = _stmt.getLong(_columnIndexOfYearsExperience).toInt()
          }
          val _tmpLanguagesSpoken: String?
          if (_stmt.isNull(_columnIndexOfLanguagesSpoken)) {
            _tmpLanguagesSpoken = null
          } else {
            _tmpLanguagesSpoken = _stmt.getText(_columnIndexOfLanguagesSpoken)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpSeedsAvailableForExchange: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSeedsAvailableForExchange).toInt()
          _tmpSeedsAvailableForExchange = _tmp != 0
          val _tmpExchangeTerms: String?
          if (_stmt.isNull(_columnIndexOfExchangeTerms)) {
            _tmpExchangeTerms = null
          } else {
            _tmpExchangeTerms = _stmt.getText(_columnIndexOfExchangeTerms)
          }
          val _tmpSeedsCount: Int
          _tmpSeedsCount = _stmt.getLong(_columnIndexOfSeedsCount).toInt()
          val _tmpExchangeListingsCount: Int
          _tmpExchangeListingsCount = _stmt.getLong(_columnIndexOfExchangeListingsCount).toInt()
          val _tmpMentorshipsAsMentorCount: Int
          _tmpMentorshipsAsMentorCount =
              _stmt.getLong(_columnIndexOfMentorshipsAsMentorCount).toInt()
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _result =
              GuardianEntity(_tmpId,_tmpName,_tmpType,_tmpContactPerson,_tmpPhone,_tmpEmail,_tmpWhatsapp,_tmpSpecificLocation,_tmpLatitude,_tmpLongitude,_tmpBio,_tmpFarmingPractices,_tmpYearsExperience,_tmpLanguagesSpoken,_tmpPhoto,_tmpSeedsAvailableForExchange,_tmpExchangeTerms,_tmpSeedsCount,_tmpExchangeListingsCount,_tmpMentorshipsAsMentorCount,_tmpDistance,_tmpCreatedAt,_tmpCachedAt)
        } else {
          // Emitted whenever no row with this id exists at the moment the query runs again.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only rows whose type equals the argument exactly. With SQLite's default binary
   * comparison, "Farmer" does not match "farmer". There is no ORDER BY, so the order of the list
   * is whatever SQLite returns.
   */
  public override fun getGuardiansByType(type: String): Flow<List<GuardianEntity>> {
    val _sql: String = "SELECT * FROM guardians WHERE type = ?"
    return createFlow(__db, false, arrayOf("guardians")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The type argument fills the single placeholder at index 1. It is bound as a parameter,
        // so its text is never parsed as SQL.
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContactPerson: Int = getColumnIndexOrThrow(_stmt, "contactPerson")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfSpecificLocation: Int = getColumnIndexOrThrow(_stmt, "specificLocation")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfFarmingPractices: Int = getColumnIndexOrThrow(_stmt, "farmingPractices")
        val _columnIndexOfYearsExperience: Int = getColumnIndexOrThrow(_stmt, "yearsExperience")
        val _columnIndexOfLanguagesSpoken: Int = getColumnIndexOrThrow(_stmt, "languagesSpoken")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfSeedsAvailableForExchange: Int =
            getColumnIndexOrThrow(_stmt, "seedsAvailableForExchange")
        val _columnIndexOfExchangeTerms: Int = getColumnIndexOrThrow(_stmt, "exchangeTerms")
        val _columnIndexOfSeedsCount: Int = getColumnIndexOrThrow(_stmt, "seedsCount")
        val _columnIndexOfExchangeListingsCount: Int =
            getColumnIndexOrThrow(_stmt, "exchangeListingsCount")
        val _columnIndexOfMentorshipsAsMentorCount: Int =
            getColumnIndexOrThrow(_stmt, "mentorshipsAsMentorCount")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        // A type that no row has gives an empty list, not null.
        val _result: MutableList<GuardianEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: GuardianEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType_1: String
          _tmpType_1 = _stmt.getText(_columnIndexOfType)
          val _tmpContactPerson: String?
          if (_stmt.isNull(_columnIndexOfContactPerson)) {
            _tmpContactPerson = null
          } else {
            _tmpContactPerson = _stmt.getText(_columnIndexOfContactPerson)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpSpecificLocation: String?
          if (_stmt.isNull(_columnIndexOfSpecificLocation)) {
            _tmpSpecificLocation = null
          } else {
            _tmpSpecificLocation = _stmt.getText(_columnIndexOfSpecificLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpFarmingPractices: String?
          if (_stmt.isNull(_columnIndexOfFarmingPractices)) {
            _tmpFarmingPractices = null
          } else {
            _tmpFarmingPractices = _stmt.getText(_columnIndexOfFarmingPractices)
          }
          val _tmpYearsExperience: Int?
          if (_stmt.isNull(_columnIndexOfYearsExperience)) {
            _tmpYearsExperience = null
          } else {
            _tmpYearsExperience = _stmt.getLong(_columnIndexOfYearsExperience).toInt()
          }
          val _tmpLanguagesSpoken: String?
          if (_stmt.isNull(_columnIndexOfLanguagesSpoken)) {
            _tmpLanguagesSpoken = null
          } else {
            _tmpLanguagesSpoken = _stmt.getText(_columnIndexOfLanguagesSpoken)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpSeedsAvailableForExchange: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSeedsAvailableForExchange).toInt()
          _tmpSeedsAvailableForExchange = _tmp != 0
          val _tmpExchangeTerms: String?
          if (_stmt.isNull(_columnIndexOfExchangeTerms)) {
            _tmpExchangeTerms = null
          } else {
            _tmpExchangeTerms = _stmt.getText(_columnIndexOfExchangeTerms)
          }
          val _tmpSeedsCount: Int
          _tmpSeedsCount = _stmt.getLong(_columnIndexOfSeedsCount).toInt()
          val _tmpExchangeListingsCount: Int
          _tmpExchangeListingsCount = _stmt.getLong(_columnIndexOfExchangeListingsCount).toInt()
          val _tmpMentorshipsAsMentorCount: Int
          _tmpMentorshipsAsMentorCount =
              _stmt.getLong(_columnIndexOfMentorshipsAsMentorCount).toInt()
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              GuardianEntity(_tmpId,_tmpName,_tmpType_1,_tmpContactPerson,_tmpPhone,_tmpEmail,_tmpWhatsapp,_tmpSpecificLocation,_tmpLatitude,_tmpLongitude,_tmpBio,_tmpFarmingPractices,_tmpYearsExperience,_tmpLanguagesSpoken,_tmpPhoto,_tmpSeedsAvailableForExchange,_tmpExchangeTerms,_tmpSeedsCount,_tmpExchangeListingsCount,_tmpMentorshipsAsMentorCount,_tmpDistance,_tmpCreatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only guardians with both coordinates. A row with a latitude but a NULL longitude, or
   * the other way round, is left out. There is no ORDER BY.
   */
  public override fun getGuardiansWithLocation(): Flow<List<GuardianEntity>> {
    // The line breaks and indentation inside the triple-quoted string are only whitespace to
    // SQLite and do not change the query.
    val _sql: String = """
        SELECT * FROM guardians 
        WHERE latitude IS NOT NULL 
        AND longitude IS NOT NULL
    """
    // It has no arguments to bind, so prepare is followed directly by the column lookups.
    return createFlow(__db, false, arrayOf("guardians")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContactPerson: Int = getColumnIndexOrThrow(_stmt, "contactPerson")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfSpecificLocation: Int = getColumnIndexOrThrow(_stmt, "specificLocation")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfFarmingPractices: Int = getColumnIndexOrThrow(_stmt, "farmingPractices")
        val _columnIndexOfYearsExperience: Int = getColumnIndexOrThrow(_stmt, "yearsExperience")
        val _columnIndexOfLanguagesSpoken: Int = getColumnIndexOrThrow(_stmt, "languagesSpoken")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfSeedsAvailableForExchange: Int =
            getColumnIndexOrThrow(_stmt, "seedsAvailableForExchange")
        val _columnIndexOfExchangeTerms: Int = getColumnIndexOrThrow(_stmt, "exchangeTerms")
        val _columnIndexOfSeedsCount: Int = getColumnIndexOrThrow(_stmt, "seedsCount")
        val _columnIndexOfExchangeListingsCount: Int =
            getColumnIndexOrThrow(_stmt, "exchangeListingsCount")
        val _columnIndexOfMentorshipsAsMentorCount: Int =
            getColumnIndexOrThrow(_stmt, "mentorshipsAsMentorCount")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<GuardianEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: GuardianEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpContactPerson: String?
          if (_stmt.isNull(_columnIndexOfContactPerson)) {
            _tmpContactPerson = null
          } else {
            _tmpContactPerson = _stmt.getText(_columnIndexOfContactPerson)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpSpecificLocation: String?
          if (_stmt.isNull(_columnIndexOfSpecificLocation)) {
            _tmpSpecificLocation = null
          } else {
            _tmpSpecificLocation = _stmt.getText(_columnIndexOfSpecificLocation)
          }
          // For this query the WHERE clause already rules out NULL latitude and longitude, so
          // these null branches are never taken here. They are kept identical to the other
          // readers.
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpFarmingPractices: String?
          if (_stmt.isNull(_columnIndexOfFarmingPractices)) {
            _tmpFarmingPractices = null
          } else {
            _tmpFarmingPractices = _stmt.getText(_columnIndexOfFarmingPractices)
          }
          val _tmpYearsExperience: Int?
          if (_stmt.isNull(_columnIndexOfYearsExperience)) {
            _tmpYearsExperience = null
          } else {
            _tmpYearsExperience = _stmt.getLong(_columnIndexOfYearsExperience).toInt()
          }
          val _tmpLanguagesSpoken: String?
          if (_stmt.isNull(_columnIndexOfLanguagesSpoken)) {
            _tmpLanguagesSpoken = null
          } else {
            _tmpLanguagesSpoken = _stmt.getText(_columnIndexOfLanguagesSpoken)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpSeedsAvailableForExchange: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSeedsAvailableForExchange).toInt()
          _tmpSeedsAvailableForExchange = _tmp != 0
          val _tmpExchangeTerms: String?
          if (_stmt.isNull(_columnIndexOfExchangeTerms)) {
            _tmpExchangeTerms = null
          } else {
            _tmpExchangeTerms = _stmt.getText(_columnIndexOfExchangeTerms)
          }
          val _tmpSeedsCount: Int
          _tmpSeedsCount = _stmt.getLong(_columnIndexOfSeedsCount).toInt()
          val _tmpExchangeListingsCount: Int
          _tmpExchangeListingsCount = _stmt.getLong(_columnIndexOfExchangeListingsCount).toInt()
          val _tmpMentorshipsAsMentorCount: Int
          _tmpMentorshipsAsMentorCount =
              _stmt.getLong(_columnIndexOfMentorshipsAsMentorCount).toInt()
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              GuardianEntity(_tmpId,_tmpName,_tmpType,_tmpContactPerson,_tmpPhone,_tmpEmail,_tmpWhatsapp,_tmpSpecificLocation,_tmpLatitude,_tmpLongitude,_tmpBio,_tmpFarmingPractices,_tmpYearsExperience,_tmpLanguagesSpoken,_tmpPhoto,_tmpSeedsAvailableForExchange,_tmpExchangeTerms,_tmpSeedsCount,_tmpExchangeListingsCount,_tmpMentorshipsAsMentorCount,_tmpDistance,_tmpCreatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        // Each emission lists only rows with both coordinates present at the moment the query ran.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits guardians whose name, specificLocation or bio contains the query text anywhere. A row is
   * included if any one of the three matches, and there is no ORDER BY.
   */
  public override fun searchGuardians(query: String): Flow<List<GuardianEntity>> {
    // Each placeholder is wrapped in % wildcards, so the match is a substring search. For example,
    // "maize" matches a bio that reads "grows blue maize". SQLite's LIKE ignores case only for
    // ASCII letters by default. A NULL column never matches, and a % or _ typed into the query
    // acts as a wildcard, not as a literal character. An empty query becomes '%%', which matches
    // every row with non-null text in at least one of the three columns.
    val _sql: String = """
        SELECT * FROM guardians 
        WHERE name LIKE '%' || ? || '%' 
           OR specificLocation LIKE '%' || ? || '%'
           OR bio LIKE '%' || ? || '%'
    """
    return createFlow(__db, false, arrayOf("guardians")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The same text is bound three times because the SQL has three separate placeholders.
        // Indices 1, 2 and 3 follow the order of the name, specificLocation and bio conditions.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfContactPerson: Int = getColumnIndexOrThrow(_stmt, "contactPerson")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
        val _columnIndexOfSpecificLocation: Int = getColumnIndexOrThrow(_stmt, "specificLocation")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfBio: Int = getColumnIndexOrThrow(_stmt, "bio")
        val _columnIndexOfFarmingPractices: Int = getColumnIndexOrThrow(_stmt, "farmingPractices")
        val _columnIndexOfYearsExperience: Int = getColumnIndexOrThrow(_stmt, "yearsExperience")
        val _columnIndexOfLanguagesSpoken: Int = getColumnIndexOrThrow(_stmt, "languagesSpoken")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfSeedsAvailableForExchange: Int =
            getColumnIndexOrThrow(_stmt, "seedsAvailableForExchange")
        val _columnIndexOfExchangeTerms: Int = getColumnIndexOrThrow(_stmt, "exchangeTerms")
        val _columnIndexOfSeedsCount: Int = getColumnIndexOrThrow(_stmt, "seedsCount")
        val _columnIndexOfExchangeListingsCount: Int =
            getColumnIndexOrThrow(_stmt, "exchangeListingsCount")
        val _columnIndexOfMentorshipsAsMentorCount: Int =
            getColumnIndexOrThrow(_stmt, "mentorshipsAsMentorCount")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        // No match gives an empty list, and any later change to the table makes the search run
        // again with the same query text.
        val _result: MutableList<GuardianEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: GuardianEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpContactPerson: String?
          if (_stmt.isNull(_columnIndexOfContactPerson)) {
            _tmpContactPerson = null
          } else {
            _tmpContactPerson = _stmt.getText(_columnIndexOfContactPerson)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpWhatsapp: String?
          if (_stmt.isNull(_columnIndexOfWhatsapp)) {
            _tmpWhatsapp = null
          } else {
            _tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
          }
          val _tmpSpecificLocation: String?
          if (_stmt.isNull(_columnIndexOfSpecificLocation)) {
            _tmpSpecificLocation = null
          } else {
            _tmpSpecificLocation = _stmt.getText(_columnIndexOfSpecificLocation)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpBio: String?
          if (_stmt.isNull(_columnIndexOfBio)) {
            _tmpBio = null
          } else {
            _tmpBio = _stmt.getText(_columnIndexOfBio)
          }
          val _tmpFarmingPractices: String?
          if (_stmt.isNull(_columnIndexOfFarmingPractices)) {
            _tmpFarmingPractices = null
          } else {
            _tmpFarmingPractices = _stmt.getText(_columnIndexOfFarmingPractices)
          }
          val _tmpYearsExperience: Int?
          if (_stmt.isNull(_columnIndexOfYearsExperience)) {
            _tmpYearsExperience = null
          } else {
            _tmpYearsExperience = _stmt.getLong(_columnIndexOfYearsExperience).toInt()
          }
          val _tmpLanguagesSpoken: String?
          if (_stmt.isNull(_columnIndexOfLanguagesSpoken)) {
            _tmpLanguagesSpoken = null
          } else {
            _tmpLanguagesSpoken = _stmt.getText(_columnIndexOfLanguagesSpoken)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpSeedsAvailableForExchange: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSeedsAvailableForExchange).toInt()
          _tmpSeedsAvailableForExchange = _tmp != 0
          val _tmpExchangeTerms: String?
          if (_stmt.isNull(_columnIndexOfExchangeTerms)) {
            _tmpExchangeTerms = null
          } else {
            _tmpExchangeTerms = _stmt.getText(_columnIndexOfExchangeTerms)
          }
          val _tmpSeedsCount: Int
          _tmpSeedsCount = _stmt.getLong(_columnIndexOfSeedsCount).toInt()
          val _tmpExchangeListingsCount: Int
          _tmpExchangeListingsCount = _stmt.getLong(_columnIndexOfExchangeListingsCount).toInt()
          val _tmpMentorshipsAsMentorCount: Int
          _tmpMentorshipsAsMentorCount =
              _stmt.getLong(_columnIndexOfMentorshipsAsMentorCount).toInt()
          val _tmpDistance: Double?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              GuardianEntity(_tmpId,_tmpName,_tmpType,_tmpContactPerson,_tmpPhone,_tmpEmail,_tmpWhatsapp,_tmpSpecificLocation,_tmpLatitude,_tmpLongitude,_tmpBio,_tmpFarmingPractices,_tmpYearsExperience,_tmpLanguagesSpoken,_tmpPhoto,_tmpSeedsAvailableForExchange,_tmpExchangeTerms,_tmpSeedsCount,_tmpExchangeListingsCount,_tmpMentorshipsAsMentorCount,_tmpDistance,_tmpCreatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows once as a read-only snapshot, outside a transaction. It does not update when the
   * table changes.
   */
  public override suspend fun getGuardiansCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM guardians"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields exactly one row, even for an empty table, where the count is 0.
        // So the else branch is only a fallback that returns 0.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column of the result. The 64-bit count is narrowed to Int for the
          // return type.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table inside a write transaction. Any Flow readers that are being collected then
   * query again and emit empty lists or null.
   */
  public override suspend fun deleteAllGuardians() {
    val _sql: String = "DELETE FROM guardians"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE. It returns no rows, so its result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes rows whose cachedAt is strictly less than the given value. For example, with timestamp
   * 1000, a row stored with cachedAt 999 is deleted and one stored with 1000 is kept. No unit
   * conversion happens, so the argument must use the same unit as the stored cachedAt values.
   */
  public override suspend fun deleteOldGuardians(timestamp: Long) {
    val _sql: String = "DELETE FROM guardians WHERE cachedAt < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The cutoff fills the single placeholder as a 64-bit integer, matching how cachedAt is
        // bound on write.
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room looks up this list of the type converters the DAO needs.
   */
  public companion object {
    /**
     * Every column maps directly to a text, integer or real value, so no converter classes are
     * needed and the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
