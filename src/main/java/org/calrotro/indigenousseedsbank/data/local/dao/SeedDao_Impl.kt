package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.Converters
import org.calrotro.indigenousseedsbank.data.local.entity.SeedEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class SeedDao_Impl(
  __db: RoomDatabase,
) : SeedDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSeedEntity: EntityInsertAdapter<SeedEntity>

  private val __deleteAdapterOfSeedEntity: EntityDeleteOrUpdateAdapter<SeedEntity>

  private val __updateAdapterOfSeedEntity: EntityDeleteOrUpdateAdapter<SeedEntity>

  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfSeedEntity = object : EntityInsertAdapter<SeedEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `seeds` (`id`,`commonName`,`scientificName`,`localNames`,`cropType`,`variety`,`description`,`originRegion`,`family`,`maturityDays`,`growingSeason`,`climateZones`,`minRainfall`,`maxRainfall`,`minTemperature`,`maxTemperature`,`droughtTolerance`,`pestResistance`,`diseaseResistance`,`expectedYield`,`yieldNotes`,`nutritionalInfo`,`healthBenefits`,`culturalSignificance`,`traditionalUses`,`preparationMethods`,`conservationStatus`,`conservationNotes`,`images`,`isPublished`,`viewCount`,`guardianCount`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeedEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.commonName)
        val _tmpScientificName: String? = entity.scientificName
        if (_tmpScientificName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpScientificName)
        }
        val _tmpLocalNames: Map<String, String>? = entity.localNames
        val _tmp: String? = __converters.fromStringMap(_tmpLocalNames)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        statement.bindText(5, entity.cropType)
        val _tmpVariety: String? = entity.variety
        if (_tmpVariety == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVariety)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDescription)
        }
        val _tmpOriginRegion: String? = entity.originRegion
        if (_tmpOriginRegion == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOriginRegion)
        }
        val _tmpFamily: String? = entity.family
        if (_tmpFamily == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFamily)
        }
        val _tmpMaturityDays: Int? = entity.maturityDays
        if (_tmpMaturityDays == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpMaturityDays.toLong())
        }
        val _tmpGrowingSeason: String? = entity.growingSeason
        if (_tmpGrowingSeason == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGrowingSeason)
        }
        val _tmpClimateZones: List<String>? = entity.climateZones
        val _tmp_1: String? = __converters.fromStringList(_tmpClimateZones)
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_1)
        }
        val _tmpMinRainfall: Int? = entity.minRainfall
        if (_tmpMinRainfall == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpMinRainfall.toLong())
        }
        val _tmpMaxRainfall: Int? = entity.maxRainfall
        if (_tmpMaxRainfall == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpMaxRainfall.toLong())
        }
        val _tmpMinTemperature: Double? = entity.minTemperature
        if (_tmpMinTemperature == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpMinTemperature)
        }
        val _tmpMaxTemperature: Double? = entity.maxTemperature
        if (_tmpMaxTemperature == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpMaxTemperature)
        }
        val _tmpDroughtTolerance: String? = entity.droughtTolerance
        if (_tmpDroughtTolerance == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpDroughtTolerance)
        }
        val _tmpPestResistance: List<String>? = entity.pestResistance
        val _tmp_2: String? = __converters.fromStringList(_tmpPestResistance)
        if (_tmp_2 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_2)
        }
        val _tmpDiseaseResistance: List<String>? = entity.diseaseResistance
        val _tmp_3: String? = __converters.fromStringList(_tmpDiseaseResistance)
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_3)
        }
        val _tmpExpectedYield: String? = entity.expectedYield
        if (_tmpExpectedYield == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpExpectedYield)
        }
        val _tmpYieldNotes: String? = entity.yieldNotes
        if (_tmpYieldNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpYieldNotes)
        }
        val _tmpNutritionalInfo: Map<String, String>? = entity.nutritionalInfo
        val _tmp_4: String? = __converters.fromStringMap(_tmpNutritionalInfo)
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_4)
        }
        val _tmpHealthBenefits: String? = entity.healthBenefits
        if (_tmpHealthBenefits == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpHealthBenefits)
        }
        val _tmpCulturalSignificance: String? = entity.culturalSignificance
        if (_tmpCulturalSignificance == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCulturalSignificance)
        }
        val _tmpTraditionalUses: List<String>? = entity.traditionalUses
        val _tmp_5: String? = __converters.fromStringList(_tmpTraditionalUses)
        if (_tmp_5 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_5)
        }
        val _tmpPreparationMethods: String? = entity.preparationMethods
        if (_tmpPreparationMethods == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpPreparationMethods)
        }
        statement.bindText(27, entity.conservationStatus)
        val _tmpConservationNotes: String? = entity.conservationNotes
        if (_tmpConservationNotes == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpConservationNotes)
        }
        val _tmpImages: List<String>? = entity.images
        val _tmp_6: String? = __converters.fromStringList(_tmpImages)
        if (_tmp_6 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isPublished) 1 else 0
        statement.bindLong(30, _tmp_7.toLong())
        statement.bindLong(31, entity.viewCount.toLong())
        val _tmpGuardianCount: Int? = entity.guardianCount
        if (_tmpGuardianCount == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmpGuardianCount.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpUpdatedAt)
        }
        statement.bindLong(35, entity.cachedAt)
      }
    }
    this.__deleteAdapterOfSeedEntity = object : EntityDeleteOrUpdateAdapter<SeedEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `seeds` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SeedEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfSeedEntity = object : EntityDeleteOrUpdateAdapter<SeedEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `seeds` SET `id` = ?,`commonName` = ?,`scientificName` = ?,`localNames` = ?,`cropType` = ?,`variety` = ?,`description` = ?,`originRegion` = ?,`family` = ?,`maturityDays` = ?,`growingSeason` = ?,`climateZones` = ?,`minRainfall` = ?,`maxRainfall` = ?,`minTemperature` = ?,`maxTemperature` = ?,`droughtTolerance` = ?,`pestResistance` = ?,`diseaseResistance` = ?,`expectedYield` = ?,`yieldNotes` = ?,`nutritionalInfo` = ?,`healthBenefits` = ?,`culturalSignificance` = ?,`traditionalUses` = ?,`preparationMethods` = ?,`conservationStatus` = ?,`conservationNotes` = ?,`images` = ?,`isPublished` = ?,`viewCount` = ?,`guardianCount` = ?,`createdAt` = ?,`updatedAt` = ?,`cachedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SeedEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.commonName)
        val _tmpScientificName: String? = entity.scientificName
        if (_tmpScientificName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpScientificName)
        }
        val _tmpLocalNames: Map<String, String>? = entity.localNames
        val _tmp: String? = __converters.fromStringMap(_tmpLocalNames)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        statement.bindText(5, entity.cropType)
        val _tmpVariety: String? = entity.variety
        if (_tmpVariety == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVariety)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDescription)
        }
        val _tmpOriginRegion: String? = entity.originRegion
        if (_tmpOriginRegion == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpOriginRegion)
        }
        val _tmpFamily: String? = entity.family
        if (_tmpFamily == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpFamily)
        }
        val _tmpMaturityDays: Int? = entity.maturityDays
        if (_tmpMaturityDays == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpMaturityDays.toLong())
        }
        val _tmpGrowingSeason: String? = entity.growingSeason
        if (_tmpGrowingSeason == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGrowingSeason)
        }
        val _tmpClimateZones: List<String>? = entity.climateZones
        val _tmp_1: String? = __converters.fromStringList(_tmpClimateZones)
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_1)
        }
        val _tmpMinRainfall: Int? = entity.minRainfall
        if (_tmpMinRainfall == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpMinRainfall.toLong())
        }
        val _tmpMaxRainfall: Int? = entity.maxRainfall
        if (_tmpMaxRainfall == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpMaxRainfall.toLong())
        }
        val _tmpMinTemperature: Double? = entity.minTemperature
        if (_tmpMinTemperature == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpMinTemperature)
        }
        val _tmpMaxTemperature: Double? = entity.maxTemperature
        if (_tmpMaxTemperature == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpMaxTemperature)
        }
        val _tmpDroughtTolerance: String? = entity.droughtTolerance
        if (_tmpDroughtTolerance == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpDroughtTolerance)
        }
        val _tmpPestResistance: List<String>? = entity.pestResistance
        val _tmp_2: String? = __converters.fromStringList(_tmpPestResistance)
        if (_tmp_2 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_2)
        }
        val _tmpDiseaseResistance: List<String>? = entity.diseaseResistance
        val _tmp_3: String? = __converters.fromStringList(_tmpDiseaseResistance)
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_3)
        }
        val _tmpExpectedYield: String? = entity.expectedYield
        if (_tmpExpectedYield == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpExpectedYield)
        }
        val _tmpYieldNotes: String? = entity.yieldNotes
        if (_tmpYieldNotes == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpYieldNotes)
        }
        val _tmpNutritionalInfo: Map<String, String>? = entity.nutritionalInfo
        val _tmp_4: String? = __converters.fromStringMap(_tmpNutritionalInfo)
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_4)
        }
        val _tmpHealthBenefits: String? = entity.healthBenefits
        if (_tmpHealthBenefits == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpHealthBenefits)
        }
        val _tmpCulturalSignificance: String? = entity.culturalSignificance
        if (_tmpCulturalSignificance == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCulturalSignificance)
        }
        val _tmpTraditionalUses: List<String>? = entity.traditionalUses
        val _tmp_5: String? = __converters.fromStringList(_tmpTraditionalUses)
        if (_tmp_5 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_5)
        }
        val _tmpPreparationMethods: String? = entity.preparationMethods
        if (_tmpPreparationMethods == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpPreparationMethods)
        }
        statement.bindText(27, entity.conservationStatus)
        val _tmpConservationNotes: String? = entity.conservationNotes
        if (_tmpConservationNotes == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpConservationNotes)
        }
        val _tmpImages: List<String>? = entity.images
        val _tmp_6: String? = __converters.fromStringList(_tmpImages)
        if (_tmp_6 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_6)
        }
        val _tmp_7: Int = if (entity.isPublished) 1 else 0
        statement.bindLong(30, _tmp_7.toLong())
        statement.bindLong(31, entity.viewCount.toLong())
        val _tmpGuardianCount: Int? = entity.guardianCount
        if (_tmpGuardianCount == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmpGuardianCount.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpUpdatedAt)
        }
        statement.bindLong(35, entity.cachedAt)
        statement.bindLong(36, entity.id)
      }
    }
  }

  public override suspend fun insertSeed(seed: SeedEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfSeedEntity.insert(_connection, seed)
  }

  public override suspend fun insertSeeds(seeds: List<SeedEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSeedEntity.insert(_connection, seeds)
  }

  public override suspend fun deleteSeed(seed: SeedEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfSeedEntity.handle(_connection, seed)
  }

  public override suspend fun updateSeed(seed: SeedEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSeedEntity.handle(_connection, seed)
  }

  public override fun getAllSeeds(): Flow<List<SeedEntity>> {
    val _sql: String = "SELECT * FROM seeds WHERE isPublished = 1 ORDER BY commonName ASC"
    return createFlow(__db, false, arrayOf("seeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<SeedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeedEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSeedById(seedId: Long): SeedEntity? {
    val _sql: String = "SELECT * FROM seeds WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seedId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: SeedEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _result =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSeedByIdFlow(seedId: Long): Flow<SeedEntity?> {
    val _sql: String = "SELECT * FROM seeds WHERE id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("seeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seedId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: SeedEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _result =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSeedsByCropType(cropType: String): Flow<List<SeedEntity>> {
    val _sql: String = "SELECT * FROM seeds WHERE cropType = ? AND isPublished = 1"
    return createFlow(__db, false, arrayOf("seeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, cropType)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<SeedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeedEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSeedsByConservationStatus(status: String): Flow<List<SeedEntity>> {
    val _sql: String = "SELECT * FROM seeds WHERE conservationStatus = ? AND isPublished = 1"
    return createFlow(__db, false, arrayOf("seeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<SeedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeedEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRareSeeds(): Flow<List<SeedEntity>> {
    val _sql: String = "SELECT * FROM seeds WHERE conservationStatus IN ('rare', 'endangered') AND isPublished = 1"
    return createFlow(__db, false, arrayOf("seeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<SeedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeedEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchSeeds(query: String): Flow<List<SeedEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM seeds 
        |        WHERE isPublished = 1 
        |        AND (commonName LIKE '%' || ? || '%' 
        |             OR scientificName LIKE '%' || ? || '%'
        |             OR description LIKE '%' || ? || '%')
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("seeds")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCommonName: Int = getColumnIndexOrThrow(_stmt, "commonName")
        val _columnIndexOfScientificName: Int = getColumnIndexOrThrow(_stmt, "scientificName")
        val _columnIndexOfLocalNames: Int = getColumnIndexOrThrow(_stmt, "localNames")
        val _columnIndexOfCropType: Int = getColumnIndexOrThrow(_stmt, "cropType")
        val _columnIndexOfVariety: Int = getColumnIndexOrThrow(_stmt, "variety")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginRegion: Int = getColumnIndexOrThrow(_stmt, "originRegion")
        val _columnIndexOfFamily: Int = getColumnIndexOrThrow(_stmt, "family")
        val _columnIndexOfMaturityDays: Int = getColumnIndexOrThrow(_stmt, "maturityDays")
        val _columnIndexOfGrowingSeason: Int = getColumnIndexOrThrow(_stmt, "growingSeason")
        val _columnIndexOfClimateZones: Int = getColumnIndexOrThrow(_stmt, "climateZones")
        val _columnIndexOfMinRainfall: Int = getColumnIndexOrThrow(_stmt, "minRainfall")
        val _columnIndexOfMaxRainfall: Int = getColumnIndexOrThrow(_stmt, "maxRainfall")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfDroughtTolerance: Int = getColumnIndexOrThrow(_stmt, "droughtTolerance")
        val _columnIndexOfPestResistance: Int = getColumnIndexOrThrow(_stmt, "pestResistance")
        val _columnIndexOfDiseaseResistance: Int = getColumnIndexOrThrow(_stmt, "diseaseResistance")
        val _columnIndexOfExpectedYield: Int = getColumnIndexOrThrow(_stmt, "expectedYield")
        val _columnIndexOfYieldNotes: Int = getColumnIndexOrThrow(_stmt, "yieldNotes")
        val _columnIndexOfNutritionalInfo: Int = getColumnIndexOrThrow(_stmt, "nutritionalInfo")
        val _columnIndexOfHealthBenefits: Int = getColumnIndexOrThrow(_stmt, "healthBenefits")
        val _columnIndexOfCulturalSignificance: Int = getColumnIndexOrThrow(_stmt, "culturalSignificance")
        val _columnIndexOfTraditionalUses: Int = getColumnIndexOrThrow(_stmt, "traditionalUses")
        val _columnIndexOfPreparationMethods: Int = getColumnIndexOrThrow(_stmt, "preparationMethods")
        val _columnIndexOfConservationStatus: Int = getColumnIndexOrThrow(_stmt, "conservationStatus")
        val _columnIndexOfConservationNotes: Int = getColumnIndexOrThrow(_stmt, "conservationNotes")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfIsPublished: Int = getColumnIndexOrThrow(_stmt, "isPublished")
        val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "viewCount")
        val _columnIndexOfGuardianCount: Int = getColumnIndexOrThrow(_stmt, "guardianCount")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<SeedEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeedEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCommonName: String
          _tmpCommonName = _stmt.getText(_columnIndexOfCommonName)
          val _tmpScientificName: String?
          if (_stmt.isNull(_columnIndexOfScientificName)) {
            _tmpScientificName = null
          } else {
            _tmpScientificName = _stmt.getText(_columnIndexOfScientificName)
          }
          val _tmpLocalNames: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLocalNames)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLocalNames)
          }
          _tmpLocalNames = __converters.toStringMap(_tmp)
          val _tmpCropType: String
          _tmpCropType = _stmt.getText(_columnIndexOfCropType)
          val _tmpVariety: String?
          if (_stmt.isNull(_columnIndexOfVariety)) {
            _tmpVariety = null
          } else {
            _tmpVariety = _stmt.getText(_columnIndexOfVariety)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginRegion: String?
          if (_stmt.isNull(_columnIndexOfOriginRegion)) {
            _tmpOriginRegion = null
          } else {
            _tmpOriginRegion = _stmt.getText(_columnIndexOfOriginRegion)
          }
          val _tmpFamily: String?
          if (_stmt.isNull(_columnIndexOfFamily)) {
            _tmpFamily = null
          } else {
            _tmpFamily = _stmt.getText(_columnIndexOfFamily)
          }
          val _tmpMaturityDays: Int?
          if (_stmt.isNull(_columnIndexOfMaturityDays)) {
            _tmpMaturityDays = null
          } else {
            _tmpMaturityDays = _stmt.getLong(_columnIndexOfMaturityDays).toInt()
          }
          val _tmpGrowingSeason: String?
          if (_stmt.isNull(_columnIndexOfGrowingSeason)) {
            _tmpGrowingSeason = null
          } else {
            _tmpGrowingSeason = _stmt.getText(_columnIndexOfGrowingSeason)
          }
          val _tmpClimateZones: List<String>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfClimateZones)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfClimateZones)
          }
          _tmpClimateZones = __converters.toStringList(_tmp_1)
          val _tmpMinRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMinRainfall)) {
            _tmpMinRainfall = null
          } else {
            _tmpMinRainfall = _stmt.getLong(_columnIndexOfMinRainfall).toInt()
          }
          val _tmpMaxRainfall: Int?
          if (_stmt.isNull(_columnIndexOfMaxRainfall)) {
            _tmpMaxRainfall = null
          } else {
            _tmpMaxRainfall = _stmt.getLong(_columnIndexOfMaxRainfall).toInt()
          }
          val _tmpMinTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getDouble(_columnIndexOfMinTemperature)
          }
          val _tmpMaxTemperature: Double?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            _tmpMaxTemperature = _stmt.getDouble(_columnIndexOfMaxTemperature)
          }
          val _tmpDroughtTolerance: String?
          if (_stmt.isNull(_columnIndexOfDroughtTolerance)) {
            _tmpDroughtTolerance = null
          } else {
            _tmpDroughtTolerance = _stmt.getText(_columnIndexOfDroughtTolerance)
          }
          val _tmpPestResistance: List<String>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPestResistance)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPestResistance)
          }
          _tmpPestResistance = __converters.toStringList(_tmp_2)
          val _tmpDiseaseResistance: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDiseaseResistance)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDiseaseResistance)
          }
          _tmpDiseaseResistance = __converters.toStringList(_tmp_3)
          val _tmpExpectedYield: String?
          if (_stmt.isNull(_columnIndexOfExpectedYield)) {
            _tmpExpectedYield = null
          } else {
            _tmpExpectedYield = _stmt.getText(_columnIndexOfExpectedYield)
          }
          val _tmpYieldNotes: String?
          if (_stmt.isNull(_columnIndexOfYieldNotes)) {
            _tmpYieldNotes = null
          } else {
            _tmpYieldNotes = _stmt.getText(_columnIndexOfYieldNotes)
          }
          val _tmpNutritionalInfo: Map<String, String>?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfNutritionalInfo)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfNutritionalInfo)
          }
          _tmpNutritionalInfo = __converters.toStringMap(_tmp_4)
          val _tmpHealthBenefits: String?
          if (_stmt.isNull(_columnIndexOfHealthBenefits)) {
            _tmpHealthBenefits = null
          } else {
            _tmpHealthBenefits = _stmt.getText(_columnIndexOfHealthBenefits)
          }
          val _tmpCulturalSignificance: String?
          if (_stmt.isNull(_columnIndexOfCulturalSignificance)) {
            _tmpCulturalSignificance = null
          } else {
            _tmpCulturalSignificance = _stmt.getText(_columnIndexOfCulturalSignificance)
          }
          val _tmpTraditionalUses: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfTraditionalUses)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfTraditionalUses)
          }
          _tmpTraditionalUses = __converters.toStringList(_tmp_5)
          val _tmpPreparationMethods: String?
          if (_stmt.isNull(_columnIndexOfPreparationMethods)) {
            _tmpPreparationMethods = null
          } else {
            _tmpPreparationMethods = _stmt.getText(_columnIndexOfPreparationMethods)
          }
          val _tmpConservationStatus: String
          _tmpConservationStatus = _stmt.getText(_columnIndexOfConservationStatus)
          val _tmpConservationNotes: String?
          if (_stmt.isNull(_columnIndexOfConservationNotes)) {
            _tmpConservationNotes = null
          } else {
            _tmpConservationNotes = _stmt.getText(_columnIndexOfConservationNotes)
          }
          val _tmpImages: List<String>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfImages)
          }
          _tmpImages = __converters.toStringList(_tmp_6)
          val _tmpIsPublished: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
          _tmpIsPublished = _tmp_7 != 0
          val _tmpViewCount: Int
          _tmpViewCount = _stmt.getLong(_columnIndexOfViewCount).toInt()
          val _tmpGuardianCount: Int?
          if (_stmt.isNull(_columnIndexOfGuardianCount)) {
            _tmpGuardianCount = null
          } else {
            _tmpGuardianCount = _stmt.getLong(_columnIndexOfGuardianCount).toInt()
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item =
              SeedEntity(_tmpId,_tmpCommonName,_tmpScientificName,_tmpLocalNames,_tmpCropType,_tmpVariety,_tmpDescription,_tmpOriginRegion,_tmpFamily,_tmpMaturityDays,_tmpGrowingSeason,_tmpClimateZones,_tmpMinRainfall,_tmpMaxRainfall,_tmpMinTemperature,_tmpMaxTemperature,_tmpDroughtTolerance,_tmpPestResistance,_tmpDiseaseResistance,_tmpExpectedYield,_tmpYieldNotes,_tmpNutritionalInfo,_tmpHealthBenefits,_tmpCulturalSignificance,_tmpTraditionalUses,_tmpPreparationMethods,_tmpConservationStatus,_tmpConservationNotes,_tmpImages,_tmpIsPublished,_tmpViewCount,_tmpGuardianCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllCropTypes(): List<String> {
    val _sql: String = "SELECT DISTINCT cropType FROM seeds WHERE isPublished = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSeedsCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM seeds WHERE isPublished = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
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

  public override suspend fun deleteAllSeeds(): Unit {
    val _sql: String = "DELETE FROM seeds"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOldSeeds(timestamp: Long): Unit {
    val _sql: String = "DELETE FROM seeds WHERE cachedAt < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
