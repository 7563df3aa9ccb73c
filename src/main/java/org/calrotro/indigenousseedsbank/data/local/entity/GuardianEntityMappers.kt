/*
 * Converts between the remote Guardian model and the GuardianEntity cache row. toEntity stores
 * what the row can hold. toModel fills the rest with fixed values, so an entity round trip gives
 * equal fields, while a Guardian round trip can differ. Java callers see both functions as static
 * methods of GuardianEntityKt, a class name set by the annotation.
 */
@file:JvmName("GuardianEntityKt")

package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.Guardian

/**
 * Passes every entity field except cachedAt, which is therefore stamped with the current millis at
 * this call. regionId, location and isActive on the Guardian are never read here.
 */
fun Guardian.toEntity(): GuardianEntity =
    GuardianEntity(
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
        farmingPractices = farmingPractices,
        yearsExperience = yearsExperience,
        languagesSpoken = languagesSpoken,
        photo = photo,
        seedsAvailableForExchange = seedsAvailableForExchange,
        exchangeTerms = exchangeTerms,
        seedsCount = seedsCount,
        exchangeListingsCount = exchangeListingsCount,
        mentorshipsAsMentorCount = mentorshipsAsMentorCount,
        distance = distance,
        createdAt = createdAt
    )

/**
 * Not a full inverse of toEntity. regionId and location stay null, as the entity never stores
 * them. isActive is always true, and cachedAt is dropped.
 */
fun GuardianEntity.toModel(): Guardian =
    Guardian(
        id = id,
        name = name,
        type = type,
        contactPerson = contactPerson,
        phone = phone,
        email = email,
        whatsapp = whatsapp,
        regionId = null,
        specificLocation = specificLocation,
        latitude = latitude,
        longitude = longitude,
        location = null,
        bio = bio,
        farmingPractices = farmingPractices,
        yearsExperience = yearsExperience,
        languagesSpoken = languagesSpoken,
        photo = photo,
        seedsAvailableForExchange = seedsAvailableForExchange,
        exchangeTerms = exchangeTerms,
        isActive = true,
        distance = distance,
        seedsCount = seedsCount,
        exchangeListingsCount = exchangeListingsCount,
        mentorshipsAsMentorCount = mentorshipsAsMentorCount,
        createdAt = createdAt
    )
