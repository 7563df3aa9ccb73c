/*
 * Gives the Room library a concrete database for the five cached tables: `seeds`, `guardians`,
 * `knowledge_entries`, `regions` and `gallery_items`. When Room opens the file it asks
 * `createOpenDelegate` for an object that creates, drops and checks the tables, and it asks
 * `createInvalidationTracker` for a tracker that watches the same five names. Each DAO accessor
 * hands out one shared implementation that is built on first use. The table names are repeated as
 * string literals in the CREATE and DROP statements, validation, the tracker and `clearAllTables`.
 * Renaming or adding a table means changing every one of those places together.
 */
package org.calrotro.indigenousseedsbank.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import org.calrotro.indigenousseedsbank.data.local.dao.GalleryItemDao
import org.calrotro.indigenousseedsbank.data.local.dao.GalleryItemDao_Impl
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao_Impl
import org.calrotro.indigenousseedsbank.data.local.dao.KnowledgeDao
import org.calrotro.indigenousseedsbank.data.local.dao.KnowledgeDao_Impl
import org.calrotro.indigenousseedsbank.data.local.dao.RegionDao
import org.calrotro.indigenousseedsbank.data.local.dao.RegionDao_Impl
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao_Impl

/**
 * Subclass of `AppDatabase`. The DAO implementations receive `this`, so they run their queries
 * against this database instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default `lazy` is synchronized, so concurrent first calls to `seedDao()` still
   * produce a single `SeedDao_Impl` per database instance. Nothing is built until `seedDao()` is
   * first called.
   */
  private val seedDaoLazy: Lazy<SeedDao> = lazy {
    SeedDao_Impl(this)
  }

  /**
   * Same lazy, one-instance pattern as the seeds DAO, backing `guardianDao()`.
   */
  private val guardianDaoLazy: Lazy<GuardianDao> = lazy {
    GuardianDao_Impl(this)
  }

  /**
   * Same lazy, one-instance pattern, backing `knowledgeDao()`.
   */
  private val knowledgeDaoLazy: Lazy<KnowledgeDao> = lazy {
    KnowledgeDao_Impl(this)
  }

  /**
   * Same lazy, one-instance pattern, backing `regionDao()`.
   */
  private val regionDaoLazy: Lazy<RegionDao> = lazy {
    RegionDao_Impl(this)
  }

  /**
   * Same lazy, one-instance pattern, backing `galleryItemDao()`.
   */
  private val galleryItemDaoLazy: Lazy<GalleryItemDao> = lazy {
    GalleryItemDao_Impl(this)
  }

  /**
   * Builds the delegate Room uses to create, drop, migrate and check the schema. The first hash
   * string passed to the constructor is the same literal that `createAllTables` writes into
   * `room_master_table`. If the schema changes, the two must change together.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "4cdc9ce14506ad8360d1bdd76e3b099f", "bba3ec0d159b7b4f9642432156f0b4de") {
      // Runs on a fresh database file. Every statement uses IF NOT EXISTS, so running it against
      // tables that already exist adds nothing and leaves their rows alone. Each column type and
      // NOT NULL flag here must match the `TableInfo.Column` built for it in `onValidateSchema`.
      // Otherwise a newly created file would fail its own validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only `id`, `commonName`, `cropType`, `conservationStatus`, `isPublished`, `viewCount`
        // and `cachedAt` are NOT NULL. Every other seed field may be stored as null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seeds` (`id` INTEGER NOT NULL, `commonName` TEXT NOT NULL, `scientificName` TEXT, `localNames` TEXT, `cropType` TEXT NOT NULL, `variety` TEXT, `description` TEXT, `originRegion` TEXT, `family` TEXT, `maturityDays` INTEGER, `growingSeason` TEXT, `climateZones` TEXT, `minRainfall` INTEGER, `maxRainfall` INTEGER, `minTemperature` REAL, `maxTemperature` REAL, `droughtTolerance` TEXT, `pestResistance` TEXT, `diseaseResistance` TEXT, `expectedYield` TEXT, `yieldNotes` TEXT, `nutritionalInfo` TEXT, `healthBenefits` TEXT, `culturalSignificance` TEXT, `traditionalUses` TEXT, `preparationMethods` TEXT, `conservationStatus` TEXT NOT NULL, `conservationNotes` TEXT, `images` TEXT, `isPublished` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `guardianCount` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `guardians` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `contactPerson` TEXT, `phone` TEXT, `email` TEXT, `whatsapp` TEXT, `specificLocation` TEXT, `latitude` REAL, `longitude` REAL, `bio` TEXT, `farmingPractices` TEXT, `yearsExperience` INTEGER, `languagesSpoken` TEXT, `photo` TEXT, `seedsAvailableForExchange` INTEGER NOT NULL, `exchangeTerms` TEXT, `seedsCount` INTEGER NOT NULL, `exchangeListingsCount` INTEGER NOT NULL, `mentorshipsAsMentorCount` INTEGER NOT NULL, `distance` REAL, `createdAt` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `knowledge_entries` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `seedName` TEXT, `community` TEXT, `excerpt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Unlike the other tables, every column of `regions` is NOT NULL, so an insert must supply
        // a value for each one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `regions` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `county` TEXT NOT NULL, `subCounty` TEXT NOT NULL, `agroEcologicalZone` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `averageRainfall` INTEGER NOT NULL, `averageTemperature` REAL NOT NULL, `description` TEXT NOT NULL, `communities` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `gallery_items` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `mediaUrl` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `duration` TEXT, `thumbnail` TEXT, PRIMARY KEY(`id`))")
        // Creates the bookkeeping table that holds the schema identity string. It is separate from
        // the five entity tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed key keeps exactly one identity row, even if this method
        // runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cdc9ce14506ad8360d1bdd76e3b099f')")
      }

      // Drops only the five entity tables and leaves `room_master_table` in place. IF EXISTS keeps
      // it from failing when a table is already gone.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `seeds`")
        connection.execSQL("DROP TABLE IF EXISTS `guardians`")
        connection.execSQL("DROP TABLE IF EXISTS `knowledge_entries`")
        connection.execSQL("DROP TABLE IF EXISTS `regions`")
        connection.execSQL("DROP TABLE IF EXISTS `gallery_items`")
      }

      // Left empty; no rows are seeded after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts the invalidation tracker on every open connection, so that observed queries learn
      // about writes to the five tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes FTS sync triggers before a migration runs. None of the tables created here is an
      // FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Left empty; nothing runs after a migration.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected shape of each table with what `TableInfo.read` finds on disk. The
      // checks run in a fixed order: seeds, guardians, knowledge_entries, regions, gallery_items.
      // The method returns at the first mismatch, so later tables are not checked. The failure
      // message names the table and entity class, followed by the expected and the found
      // description.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSeeds: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, not-null flag, primary-key position, default value and
        // origin. `id` gets position 1 because it is the single primary-key column, and every
        // other column gets 0. A non-null column is marked with `true`; for example, `commonName`
        // is `true` because it is TEXT NOT NULL in the CREATE statement.
        _columnsSeeds.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSeeds.put("commonName", TableInfo.Column("commonName", "TEXT", true, 0, null, 1))
        _columnsSeeds.put("scientificName", TableInfo.Column("scientificName", "TEXT", false, 0,
            null, 1))
        _columnsSeeds.put("localNames", TableInfo.Column("localNames", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("cropType", TableInfo.Column("cropType", "TEXT", true, 0, null, 1))
        _columnsSeeds.put("variety", TableInfo.Column("variety", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("originRegion", TableInfo.Column("originRegion", "TEXT", false, 0, null,
            1))
        _columnsSeeds.put("family", TableInfo.Column("family", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("maturityDays", TableInfo.Column("maturityDays", "INTEGER", false, 0,
            null, 1))
        _columnsSeeds.put("growingSeason", TableInfo.Column("growingSeason", "TEXT", false, 0, null,
            1))
        _columnsSeeds.put("climateZones", TableInfo.Column("climateZones", "TEXT", false, 0, null,
            1))
        _columnsSeeds.put("minRainfall", TableInfo.Column("minRainfall", "INTEGER", false, 0, null,
            1))
        _columnsSeeds.put("maxRainfall", TableInfo.Column("maxRainfall", "INTEGER", false, 0, null,
            1))
        _columnsSeeds.put("minTemperature", TableInfo.Column("minTemperature", "REAL", false, 0,
            null, 1))
        _columnsSeeds.put("maxTemperature", TableInfo.Column("maxTemperature", "REAL", false, 0,
            null, 1))
        _columnsSeeds.put("droughtTolerance", TableInfo.Column("droughtTolerance", "TEXT", false, 0,
            null, 1))
        _columnsSeeds.put("pestResistance", TableInfo.Column("pestResistance", "TEXT", false, 0,
            null, 1))
        _columnsSeeds.put("diseaseResistance", TableInfo.Column("diseaseResistance", "TEXT", false,
            0, null, 1))
        _columnsSeeds.put("expectedYield", TableInfo.Column("expectedYield", "TEXT", false, 0, null,
            1))
        _columnsSeeds.put("yieldNotes", TableInfo.Column("yieldNotes", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("nutritionalInfo", TableInfo.Column("nutritionalInfo", "TEXT", false, 0,
            null, 1))
        _columnsSeeds.put("healthBenefits", TableInfo.Column("healthBenefits", "TEXT", false, 0,
            null, 1))
        _columnsSeeds.put("culturalSignificance", TableInfo.Column("culturalSignificance", "TEXT",
            false, 0, null, 1))
        _columnsSeeds.put("traditionalUses", TableInfo.Column("traditionalUses", "TEXT", false, 0,
            null, 1))
        _columnsSeeds.put("preparationMethods", TableInfo.Column("preparationMethods", "TEXT",
            false, 0, null, 1))
        _columnsSeeds.put("conservationStatus", TableInfo.Column("conservationStatus", "TEXT", true,
            0, null, 1))
        _columnsSeeds.put("conservationNotes", TableInfo.Column("conservationNotes", "TEXT", false,
            0, null, 1))
        _columnsSeeds.put("images", TableInfo.Column("images", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("isPublished", TableInfo.Column("isPublished", "INTEGER", true, 0, null,
            1))
        _columnsSeeds.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsSeeds.put("guardianCount", TableInfo.Column("guardianCount", "INTEGER", false, 0,
            null, 1))
        _columnsSeeds.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1))
        _columnsSeeds.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        // The sets of expected foreign keys and indices are empty. If the table on disk has
        // either, it will not equal this description.
        val _foreignKeysSeeds: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeeds: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeeds: TableInfo = TableInfo("seeds", _columnsSeeds, _foreignKeysSeeds,
            _indicesSeeds)
        // Reads the live `seeds` table from the connection, so the comparison reflects the file as
        // it actually is.
        val _existingSeeds: TableInfo = read(connection, "seeds")
        // `TableInfo` equality covers the columns, foreign keys and indices. Example: suppose a
        // file on disk has `cropType` without NOT NULL. It reads back as not-null `false`, which
        // differs from the `true` on the `cropType` line, so this branch returns false and names
        // `SeedEntity`.
        if (!_infoSeeds.equals(_existingSeeds)) {
          // The result carries `false` plus the table and entity name and both descriptions. The
          // remaining tables are not inspected after this return.
          return ValidationResult(false, """
              |seeds(org.calrotro.indigenousseedsbank.data.local.entity.SeedEntity).
              | Expected:
              |""".trimMargin() + _infoSeeds + """
              |
              | Found:
              |""".trimMargin() + _existingSeeds)
        }
        // The `guardians` check follows the same pattern. Here `seedsAvailableForExchange` and the
        // three count columns are non-null INTEGERs. `latitude`, `longitude` and `distance` are
        // nullable REALs.
        val _columnsGuardians: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGuardians.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGuardians.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsGuardians.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsGuardians.put("contactPerson", TableInfo.Column("contactPerson", "TEXT", false, 0,
            null, 1))
        _columnsGuardians.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, 1))
        _columnsGuardians.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        _columnsGuardians.put("whatsapp", TableInfo.Column("whatsapp", "TEXT", false, 0, null, 1))
        _columnsGuardians.put("specificLocation", TableInfo.Column("specificLocation", "TEXT",
            false, 0, null, 1))
        _columnsGuardians.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsGuardians.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        _columnsGuardians.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null, 1))
        _columnsGuardians.put("farmingPractices", TableInfo.Column("farmingPractices", "TEXT",
            false, 0, null, 1))
        _columnsGuardians.put("yearsExperience", TableInfo.Column("yearsExperience", "INTEGER",
            false, 0, null, 1))
        _columnsGuardians.put("languagesSpoken", TableInfo.Column("languagesSpoken", "TEXT", false,
            0, null, 1))
        _columnsGuardians.put("photo", TableInfo.Column("photo", "TEXT", false, 0, null, 1))
        _columnsGuardians.put("seedsAvailableForExchange",
            TableInfo.Column("seedsAvailableForExchange", "INTEGER", true, 0, null, 1))
        _columnsGuardians.put("exchangeTerms", TableInfo.Column("exchangeTerms", "TEXT", false, 0,
            null, 1))
        _columnsGuardians.put("seedsCount", TableInfo.Column("seedsCount", "INTEGER", true, 0, null,
            1))
        _columnsGuardians.put("exchangeListingsCount", TableInfo.Column("exchangeListingsCount",
            "INTEGER", true, 0, null, 1))
        _columnsGuardians.put("mentorshipsAsMentorCount",
            TableInfo.Column("mentorshipsAsMentorCount", "INTEGER", true, 0, null, 1))
        _columnsGuardians.put("distance", TableInfo.Column("distance", "REAL", false, 0, null, 1))
        _columnsGuardians.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, 1))
        _columnsGuardians.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysGuardians: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGuardians: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGuardians: TableInfo = TableInfo("guardians", _columnsGuardians,
            _foreignKeysGuardians, _indicesGuardians)
        val _existingGuardians: TableInfo = read(connection, "guardians")
        if (!_infoGuardians.equals(_existingGuardians)) {
          return ValidationResult(false, """
              |guardians(org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity).
              | Expected:
              |""".trimMargin() + _infoGuardians + """
              |
              | Found:
              |""".trimMargin() + _existingGuardians)
        }
        // The `knowledge_entries` check. Only `seedName` and `community` may be null; `title`,
        // `type` and `excerpt` are required.
        val _columnsKnowledgeEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsKnowledgeEntries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsKnowledgeEntries.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsKnowledgeEntries.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsKnowledgeEntries.put("seedName", TableInfo.Column("seedName", "TEXT", false, 0,
            null, 1))
        _columnsKnowledgeEntries.put("community", TableInfo.Column("community", "TEXT", false, 0,
            null, 1))
        _columnsKnowledgeEntries.put("excerpt", TableInfo.Column("excerpt", "TEXT", true, 0, null,
            1))
        val _foreignKeysKnowledgeEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKnowledgeEntries: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKnowledgeEntries: TableInfo = TableInfo("knowledge_entries",
            _columnsKnowledgeEntries, _foreignKeysKnowledgeEntries, _indicesKnowledgeEntries)
        val _existingKnowledgeEntries: TableInfo = read(connection, "knowledge_entries")
        if (!_infoKnowledgeEntries.equals(_existingKnowledgeEntries)) {
          return ValidationResult(false, """
              |knowledge_entries(org.calrotro.indigenousseedsbank.data.local.entity.KnowledgeEntity).
              | Expected:
              |""".trimMargin() + _infoKnowledgeEntries + """
              |
              | Found:
              |""".trimMargin() + _existingKnowledgeEntries)
        }
        // The `regions` check. Every column carries `true`, matching the all-NOT-NULL CREATE
        // statement for this table.
        val _columnsRegions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRegions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRegions.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsRegions.put("county", TableInfo.Column("county", "TEXT", true, 0, null, 1))
        _columnsRegions.put("subCounty", TableInfo.Column("subCounty", "TEXT", true, 0, null, 1))
        _columnsRegions.put("agroEcologicalZone", TableInfo.Column("agroEcologicalZone", "TEXT",
            true, 0, null, 1))
        _columnsRegions.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsRegions.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        _columnsRegions.put("averageRainfall", TableInfo.Column("averageRainfall", "INTEGER", true,
            0, null, 1))
        _columnsRegions.put("averageTemperature", TableInfo.Column("averageTemperature", "REAL",
            true, 0, null, 1))
        _columnsRegions.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsRegions.put("communities", TableInfo.Column("communities", "TEXT", true, 0, null,
            1))
        _columnsRegions.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, 1))
        _columnsRegions.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1))
        val _foreignKeysRegions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRegions: TableInfo = TableInfo("regions", _columnsRegions, _foreignKeysRegions,
            _indicesRegions)
        val _existingRegions: TableInfo = read(connection, "regions")
        if (!_infoRegions.equals(_existingRegions)) {
          return ValidationResult(false, """
              |regions(org.calrotro.indigenousseedsbank.data.local.entity.RegionEntity).
              | Expected:
              |""".trimMargin() + _infoRegions + """
              |
              | Found:
              |""".trimMargin() + _existingRegions)
        }
        // The `gallery_items` check. `description`, `duration` and `thumbnail` are nullable;
        // `mediaUrl` and `mediaType` are not.
        val _columnsGalleryItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGalleryItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGalleryItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsGalleryItems.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        _columnsGalleryItems.put("mediaUrl", TableInfo.Column("mediaUrl", "TEXT", true, 0, null, 1))
        _columnsGalleryItems.put("mediaType", TableInfo.Column("mediaType", "TEXT", true, 0, null,
            1))
        _columnsGalleryItems.put("duration", TableInfo.Column("duration", "TEXT", false, 0, null,
            1))
        _columnsGalleryItems.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null,
            1))
        val _foreignKeysGalleryItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGalleryItems: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGalleryItems: TableInfo = TableInfo("gallery_items", _columnsGalleryItems,
            _foreignKeysGalleryItems, _indicesGalleryItems)
        val _existingGalleryItems: TableInfo = read(connection, "gallery_items")
        if (!_infoGalleryItems.equals(_existingGalleryItems)) {
          return ValidationResult(false, """
              |gallery_items(org.calrotro.indigenousseedsbank.data.local.entity.GalleryItemEntity).
              | Expected:
              |""".trimMargin() + _infoGalleryItems + """
              |
              | Found:
              |""".trimMargin() + _existingGalleryItems)
        }
        // Reached only when all five tables matched. A null message means there is nothing to
        // report.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table map and the view map are both empty because there are no FTS tables or views.
   * Writes are tracked directly on the five tables named below.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A table missing from this list would not notify observers after writes. New tables need
    // adding here as well as to the CREATE, DROP and validation code.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "seeds", "guardians",
        "knowledge_entries", "regions", "gallery_items")
  }

  /**
   * Deletes the rows of the listed tables while keeping the tables themselves. The list must stay
   * in step with the tables created above.
   */
  public override fun clearAllTables() {
    super.performClear(false, "seeds", "guardians", "knowledge_entries", "regions", "gallery_items")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, with one
   * entry per DAO. Room can use this map to check that the required type converters are available.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SeedDao::class, SeedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GuardianDao::class, GuardianDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KnowledgeDao::class, KnowledgeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionDao::class, RegionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GalleryItemDao::class, GalleryItemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns a new empty set; no auto-migration spec classes are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns a new empty list, so Room has no auto-migrations for this database. Any schema change
   * needs migrations supplied elsewhere.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the value of its lazy field, so repeated calls give the same DAO
   * instance.
   */
  public override fun seedDao(): SeedDao = seedDaoLazy.value

  public override fun guardianDao(): GuardianDao = guardianDaoLazy.value

  public override fun knowledgeDao(): KnowledgeDao = knowledgeDaoLazy.value

  public override fun regionDao(): RegionDao = regionDaoLazy.value

  public override fun galleryItemDao(): GalleryItemDao = galleryItemDaoLazy.value
}
