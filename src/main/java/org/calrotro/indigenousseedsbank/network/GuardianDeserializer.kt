/*
 * Turns a guardian JSON object from the API into a Guardian without throwing. deserialize reads
 * each snake_case key through small helpers, and each helper catches its own conversion error and
 * falls back to a default or null. An outer catch returns a placeholder Guardian when the element
 * cannot be read as an object at all. Required fields fall back to 0, empty text or a fixed
 * boolean, optional ones fall back to null, and the three counts fall back to 0. The class keeps
 * no state, so one instance serves every call Gson makes.
 */
package org.calrotro.indigenousseedsbank.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import java.lang.reflect.Type

class GuardianDeserializer : JsonDeserializer<Guardian> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Guardian {
        // A missing or explicit JSON null still yields a Guardian with id 0 and empty name, type
        // and createdAt, never a null value.
        if (json == null || json.isJsonNull) {
            return createDefaultGuardian()
        }

        return try {
            // asJsonObject throws for an array or a primitive such as a bare string, and the catch
            // below turns that into the placeholder.
            val jsonObject = json.asJsonObject
            
            // Safely parse all fields with fallback defaults
            Guardian(
                id = safeLong(jsonObject, "id"),
                name = safeString(jsonObject, "name"),
                type = safeString(jsonObject, "type"),
                contactPerson = safeStringOrNull(jsonObject, "contact_person"),
                phone = safeStringOrNull(jsonObject, "phone"),
                email = safeStringOrNull(jsonObject, "email"),
                whatsapp = safeStringOrNull(jsonObject, "whatsapp"),
                regionId = safeLongOrNull(jsonObject, "region_id"),
                specificLocation = safeStringOrNull(jsonObject, "specific_location"),
                latitude = safeDoubleOrNull(jsonObject, "latitude"),
                longitude = safeDoubleOrNull(jsonObject, "longitude"),
                location = safeStringOrNull(jsonObject, "location"),
                bio = safeStringOrNull(jsonObject, "bio"),
                farmingPractices = safeStringOrNull(jsonObject, "farming_practices"),
                yearsExperience = safeIntOrNull(jsonObject, "years_experience"),
                // An array is kept as its JSON text, the form getLanguagesList reads.
                languagesSpoken = jsonObject.get("languages_spoken")?.takeIf { it.isJsonArray }?.toString()
                    ?: safeStringOrNull(jsonObject, "languages_spoken"),
                photo = safeStringOrNull(jsonObject, "photo"),
                seedsAvailableForExchange = safeBoolean(jsonObject, "seeds_available_for_exchange", false),
                exchangeTerms = safeStringOrNull(jsonObject, "exchange_terms"),
                isActive = safeBoolean(jsonObject, "is_active", true),
                isVerified = safeBoolean(jsonObject, "is_verified", false),
                distance = safeDoubleOrNull(jsonObject, "distance"),
                seedsCount = safeIntOrNull(jsonObject, "seeds_count") ?: 0,
                exchangeListingsCount = safeIntOrNull(jsonObject, "exchange_listings_count") ?: 0,
                mentorshipsAsMentorCount = safeIntOrNull(jsonObject, "mentorships_as_mentor_count") ?: 0,
                createdAt = safeStringOrNull(jsonObject, "created_at")
            )
        } catch (e: Exception) {
            // Return minimal valid Guardian if anything fails
            createDefaultGuardian()
        }
    }

    /**
     * Only these four arguments are given; every other field takes the default declared by the
     * Guardian constructor.
     */
    private fun createDefaultGuardian(): Guardian {
        return Guardian(
            id = 0,
            name = "",
            type = "",
            createdAt = ""
        )
    }

    /**
     * An explicit JSON null comes back from get as JsonNull, whose asString throws, so it lands on
     * the default just like an absent key; a number such as 42 reads as the text 42.
     */
    private fun safeString(jsonObject: JsonObject, key: String, default: String = ""): String {
        return try {
            jsonObject.get(key)?.asString ?: default
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Converts the same way as safeString, but an absent key, a null or a non-text value such as
     * an object gives null.
     */
    private fun safeStringOrNull(jsonObject: JsonObject, key: String): String? {
        return try {
            jsonObject.get(key)?.asString
        } catch (e: Exception) {
            null
        }
    }

    /**
     * asLong also parses numeric text, so "17" gives 17, while "abc" throws NumberFormatException
     * and yields the default; a fraction such as 3.9 is truncated to 3.
     */
    private fun safeLong(jsonObject: JsonObject, key: String, default: Long = 0L): Long {
        return try {
            jsonObject.get(key)?.asLong ?: default
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Used for regionId, which stays null when the key is absent, null or not numeric, so a
     * missing region is not confused with region 0.
     */
    private fun safeLongOrNull(jsonObject: JsonObject, key: String): Long? {
        return try {
            jsonObject.get(key)?.asLong
        } catch (e: Exception) {
            null
        }
    }

    private fun safeInt(jsonObject: JsonObject, key: String, default: Int = 0): Int {
        return try {
            jsonObject.get(key)?.asInt ?: default
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Used for yearsExperience, which keeps null, and for the three counts, which the caller turns
     * into 0 with an elvis.
     */
    private fun safeIntOrNull(jsonObject: JsonObject, key: String): Int? {
        return try {
            jsonObject.get(key)?.asInt
        } catch (e: Exception) {
            null
        }
    }

    private fun safeDouble(jsonObject: JsonObject, key: String, default: Double = 0.0): Double {
        return try {
            jsonObject.get(key)?.asDouble ?: default
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Used for latitude, longitude and distance; text such as "-12.5" is parsed, and anything
     * unparsable becomes null rather than 0.0, which would be a real coordinate.
     */
    private fun safeDoubleOrNull(jsonObject: JsonObject, key: String): Double? {
        return try {
            jsonObject.get(key)?.asDouble
        } catch (e: Exception) {
            null
        }
    }

    /**
     * asBoolean reads true only from a JSON true or the text true in any letter case, so a numeric
     * 1 or the text yes gives false; an absent or null key gives the per-field default, such as
     * true for isActive.
     */
    private fun safeBoolean(jsonObject: JsonObject, key: String, default: Boolean = false): Boolean {
        return try {
            jsonObject.get(key)?.asBoolean ?: default
        } catch (e: Exception) {
            default
        }
    }

    private fun parseLanguagesSpoken(element: JsonElement?): String? {
        return try {
            when {
                element == null || element.isJsonNull -> null
                element.isJsonArray -> {
                    val array = element.asJsonArray
                    array.joinToString(",") { it?.asString ?: "" }
                }
                element.isJsonPrimitive && element.asString != null -> {
                    val str = element.asString
                    if (str.isEmpty()) null
                    else {
                        try {
                            val parsed = JsonParser.parseString(str)
                            if (parsed.isJsonArray) {
                                parsed.asJsonArray.joinToString(",") { it?.asString ?: "" }
                            } else str
                        } catch (e: Exception) {
                            str
                        }
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
