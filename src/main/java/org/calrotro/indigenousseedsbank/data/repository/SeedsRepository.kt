package org.calrotro.indigenousseedsbank.data.repository

import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.GuardianDetail
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.data.remote.SeedDetail

/**
 * Converts a [GuardianDetail] API response into a domain [Guardian] model.
 */
fun GuardianDetail.toGuardian(): Guardian =
    Guardian(
        id = id,
        name = name,
        type = type,
        contactPerson = contactPerson,
        phone = phone,
        email = email,
        whatsapp = whatsapp,
        regionId = region?.id,
        communityDescription = specificLocation,
        latitude = latitude,
        longitude = longitude,
        village = specificLocation,
        bio = bio,
        farmingPractices = farmingPractices,
        yearsExperience = yearsExperience,
        languagesSpoken = languagesSpoken,
        photo = photo,
        seedsAvailableForExchange = seedsAvailableForExchange,
        exchangeTerms = exchangeTerms,
        isActive = isActive,
        isVerified = isVerified,
        verificationNotes = null,
        seedsCount = seedsCount,
        exchangeListingsCount = exchangeListingsCount,
        mentorshipsAsMentorCount = mentorshipsAsMentorCount,
        region = region,
        createdAt = createdAt
    )

/**
 * Converts a [SeedDetail] API response into a domain [Seed] model.
 *
 * Fields of [Seed] that [SeedDetail] does not carry are passed as null.
 */
fun SeedDetail.toSeed(): Seed =
    Seed(
        id = id,
        commonName = commonName,
        scientificName = scientificName,
        localNames = localNames,
        cropType = cropType,
        variety = variety,
        description = description,
        originRegion = originRegion,
        family = family,
        maturityDays = maturityDays,
        growingSeason = growingSeason,
        climateZones = climateZones,
        guardianId = null,
        farmLatitude = null,
        farmLongitude = null,
        dateAvailable = null,
        droughtTolerance = droughtTolerance,
        floodTolerance = null,
        saltTolerance = null,
        pestResistance = null,
        soilRequirements = null,
        spacingCm = null,
        plantingDepthCm = null,
        waterRequirements = null,
        sunRequirements = null,
        spacingInfo = null,
        conservationStatus = conservationStatus,
        seedAvailabilityStatus = null,
        photos = images,
        culturalSignificance = null,
        isActive = true,
        viewCount = viewCount,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
