/*
 * Cache row for one guardian, holding contact, location, practice and exchange details plus three
 * counts and the time the row was built.
 */
package org.calrotro.indigenousseedsbank.data.local.entity

/**
 * cachedAt takes the wall-clock millis when the object is constructed. copy() keeps the old stamp
 * unless a new one is passed. The three counts fall back to zero when they are left out.
 */
data class GuardianEntity(
    val id: Long,
    val name: String,
    val type: String,
    val contactPerson: String?,
    val phone: String?,
    val email: String?,
    val whatsapp: String?,
    val specificLocation: String?,
    val latitude: Double?,
    val longitude: Double?,
    val bio: String?,
    val farmingPractices: String?,
    val yearsExperience: Int?,
    val languagesSpoken: String?,
    val photo: String?,
    val seedsAvailableForExchange: Boolean,
    val exchangeTerms: String?,
    val seedsCount: Int = 0,
    val exchangeListingsCount: Int = 0,
    val mentorshipsAsMentorCount: Int = 0,
    val distance: Double?,
    val createdAt: String?,
    val cachedAt: Long = System.currentTimeMillis()
)
