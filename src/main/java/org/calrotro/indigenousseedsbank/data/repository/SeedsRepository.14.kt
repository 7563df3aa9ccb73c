package org.calrotro.indigenousseedsbank.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity
import org.calrotro.indigenousseedsbank.data.remote.ApiService
import org.calrotro.indigenousseedsbank.data.remote.GuardianApiService
import org.calrotro.indigenousseedsbank.data.remote.GuardianDetail
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.data.remote.SeedDetail
import org.calrotro.indigenousseedsbank.data.remote.SyncFeatureApiService

// Repository for seeds and guardians. Clears cached seeds and guardians older than
// seven days and converts remote and local records into detail objects.
@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val syncFeatureApiService: SyncFeatureApiService,
    private val guardianApiService: GuardianApiService,
    private val seedDao: SeedDao,
    private val guardianDao: GuardianDao,
    private val applicationScope: CoroutineScope
) {

    // ==================== LOCAL CACHE OPERATIONS ====================

    suspend fun clearOldCache() {
        // The product is Int arithmetic: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms fits, but a span
        // beyond about 24 days would overflow before widening to Long. Records older than now
        // minus one week are removed.
        val oneWeekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
        // Both tables share the one cutoff computed above, so seeds and guardians expire at the
        // same moment.
        seedDao.deleteOldSeeds(oneWeekAgo)
        guardianDao.deleteOldGuardians(oneWeekAgo)
    }

    // ==================== CONVERSION HELPERS ====================

    private fun convertToSeedDetail(seed: Seed): SeedDetail {
        // Positional arguments after named ones compile only while each keeps its declared slot;
        // the two nulls fill the parameters right after viewCount, which Seed has no value for.
        return SeedDetail(
            id = seed.id,
            commonName = seed.commonName,
            scientificName = seed.scientificName,
            localNames = seed.localNames,
            cropType = seed.cropType,
            variety = seed.variety,
            description = seed.description,
            originRegion = seed.originRegion,
            family = seed.family,
            maturityDays = seed.maturityDays,
            growingSeason = seed.growingSeason,
            climateZones = seed.climateZones,
            minRainfall = seed.minRainfall,
            maxRainfall = seed.maxRainfall,
            droughtTolerance = seed.droughtTolerance,
            conservationStatus = seed.conservationStatus,
            images = seed.images,
            viewCount = seed.viewCount,
            null,
            null,
            createdAt = seed.createdAt,
            updatedAt = seed.updatedAt
        )
    }

    private fun GuardianEntity.toDetail(): GuardianDetail {
        // createdAt becomes text through toString(), so its format is whatever that type prints.
        return GuardianDetail(
            id = id,
            name = name,
            type = type,
            contactPerson = contactPerson,
            phone = phone,
            email = email,
            whatsapp = whatsapp,
            specificLocation = specificLocation,
            latitude = latitude,
            longitude = longitude,
            bio = bio,
            yearsExperience = yearsExperience,
            languagesSpoken = languagesSpoken,
            photo = photo,
            seedsAvailableForExchange = seedsAvailableForExchange,
            createdAt = this.createdAt.toString()
        )
    }

}
