/*
 * Holds one guardian record decoded by Gson from remote JSON. Snake_case keys such as
 * contact_person are mapped onto camelCase properties through SerializedName, and a nested region
 * object becomes a Region.
 */
package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, only id, name and type must be given. Every other property has a default:
 * null for nullable fields, false for the exchange and verified flags, true for isActive, and 0
 * for the three counts. Properties without SerializedName, such as latitude, must match their JSON
 * key exactly.
 */
data class Guardian(
    val id: Long,
    val name: String,
    val type: String,

    @SerializedName("contact_person")
    val contactPerson: String? = null,

    val phone: String? = null,
    val email: String? = null,
    val whatsapp: String? = null,

    @SerializedName("region_id")
    val regionId: Long? = null,

    @SerializedName("specific_location")
    val specificLocation: String? = null,

    val latitude: Double? = null,
    val longitude: Double? = null,
    val location: String? = null,

    val bio: String? = null,

    @SerializedName("farming_practices")
    val farmingPractices: String? = null,

    @SerializedName("years_experience")
    val yearsExperience: Int? = null,

    @SerializedName("languages_spoken")
    val languagesSpoken: String? = null,

    val photo: String? = null,

    @SerializedName("seeds_available_for_exchange")
    val seedsAvailableForExchange: Boolean = false,

    @SerializedName("exchange_terms")
    val exchangeTerms: String? = null,

    @SerializedName("is_active")
    val isActive: Boolean = true,

    @SerializedName("is_verified")
    val isVerified: Boolean = false,

    val distance: Double? = null,

    @SerializedName("seeds_count")
    val seedsCount: Int = 0,

    @SerializedName("exchange_listings_count")
    val exchangeListingsCount: Int = 0,

    @SerializedName("mentorships_as_mentor_count")
    val mentorshipsAsMentorCount: Int = 0,

    val region: Region? = null,

    @SerializedName("created_at")
    val createdAt: String? = null
)
