/*
 * Turns one JSON element from the backend into a Seed without throwing, so a bad value costs only
 * its own field. deserialize reads each field through private JsonObject extensions that catch
 * their own exceptions and fall back to a default or null. A whole-record failure ends in
 * createDefaultSeed. Lists and maps are accepted either as real JSON arrays and objects or as
 * strings holding that JSON text, which the parse helpers parse a second time.
 */
package org.calrotro.indigenousseedsbank.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.calrotro.indigenousseedsbank.data.remote.Seed
import java.lang.reflect.Type

/**
 * Handles any inconsistent or missing data from backend
 */
class SeedDeserializer : JsonDeserializer<Seed> {

    /**
     * Input that is not an object, such as an array or a bare string, yields the placeholder seed
     * instead of an error. Otherwise each field is read on its own, so one wrongly typed field
     * does not discard the others.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Seed {
        // If json is null or not an object, return default seed
        if (json == null || !json.isJsonObject) {
            return createDefaultSeed()
        }

        val jsonObject = try {
            json.asJsonObject
        } catch (e: Exception) {
            return createDefaultSeed()
        }

        // The helpers already swallow their own failures, so this catch covers only what else
        // throws while building the Seed, and it still returns the placeholder.
        return try {
            // A missing or unreadable is_published counts as true, while a missing view_count
            // counts as 0.
            Seed(
                id = jsonObject.safeLong("id"),
                commonName = jsonObject.safeString("common_name"),
                scientificName = jsonObject.safeStringOrNull("scientific_name"),
                localNames = jsonObject.parseJsonStringMap("local_names"),
                cropType = jsonObject.safeString("crop_type"),
                variety = jsonObject.safeStringOrNull("variety"),
                description = jsonObject.safeStringOrNull("description"),
                originRegion = jsonObject.safeStringOrNull("origin_region"),
                family = jsonObject.safeStringOrNull("family"),
                maturityDays = jsonObject.safeIntOrNull("maturity_days"),
                growingSeason = jsonObject.safeStringOrNull("growing_season"),
                climateZones = jsonObject.parseJsonStringArray("climate_zones"),
                minRainfall = jsonObject.safeIntOrNull("min_rainfall"),
                maxRainfall = jsonObject.safeIntOrNull("max_rainfall"),
                minTemperature = jsonObject.safeDoubleOrNull("min_temperature"),
                maxTemperature = jsonObject.safeDoubleOrNull("max_temperature"),
                droughtTolerance = jsonObject.safeStringOrNull("drought_tolerance"),
                pestResistance = jsonObject.parseJsonStringArray("pest_resistance"),
                diseaseResistance = jsonObject.parseJsonStringArray("disease_resistance"),
                expectedYield = jsonObject.safeStringOrNull("expected_yield"),
                yieldNotes = jsonObject.safeStringOrNull("yield_notes"),
                nutritionalInfo = jsonObject.parseJsonAnyMap("nutritional_info"),
                healthBenefits = jsonObject.safeStringOrNull("health_benefits"),
                culturalSignificance = jsonObject.safeStringOrNull("cultural_significance"),
                traditionalUses = null,
                preparationMethods = jsonObject.safeStringOrNull("preparation_methods"),
                conservationStatus = jsonObject.safeString("conservation_status"),
                conservationNotes = jsonObject.safeStringOrNull("conservation_notes"),
                images = jsonObject.parseJsonStringArray("images"),
                documents = jsonObject.parseJsonStringArray("documents"),
                isPublished = jsonObject.safeBoolean("is_published", true),
                viewCount = jsonObject.safeInt("view_count", 0),
                createdAt = jsonObject.safeString("created_at"),
                updatedAt = jsonObject.safeString("updated_at")
            )
        } catch (e: Exception) {
            // Fallback: Return a default seed
            createDefaultSeed()
        }
    }

    /**
     * Only six arguments are passed; every other Seed parameter takes the default Seed declares,
     * and the result has id 0 and empty strings for these fields.
     */
    private fun createDefaultSeed(): Seed {
        return Seed(
            id = 0L,
            commonName = "",
            cropType = "",
            conservationStatus = "",
            createdAt = "",
            updatedAt = ""
        )
    }

    // Safe extensions functions
    private fun JsonObject.safeString(key: String, default: String = ""): String {
        // A missing key makes get return null and falls to the default. A key present with JSON
        // null makes asString throw, which also ends in the default. A number comes back as its
        // text, so 12 gives "12".
        return try {
            get(key)?.asString ?: default
        } catch (e: Exception) {
            default
        }
    }

    private fun JsonObject.safeStringOrNull(key: String): String? {
        // Same lookup as safeString, but a missing key and a JSON null both give null instead of a
        // default.
        return try {
            get(key)?.asString
        } catch (e: Exception) {
            null
        }
    }

    private fun JsonObject.safeLong(key: String, default: Long = 0L): Long {
        // A numeric string is parsed too, so "42" gives 42, while "abc" throws
        // NumberFormatException and the default 0 is returned.
        return try {
            get(key)?.asLong ?: default
        } catch (e: Exception) {
            default
        }
    }

    private fun JsonObject.safeInt(key: String, default: Int = 0): Int {
        return try {
            get(key)?.asInt ?: default
        } catch (e: Exception) {
            default
        }
    }

    private fun JsonObject.safeIntOrNull(key: String): Int? {
        return try {
            get(key)?.asInt
        } catch (e: Exception) {
            null
        }
    }

    private fun JsonObject.safeDouble(key: String, default: Double = 0.0): Double {
        return try {
            get(key)?.asDouble ?: default
        } catch (e: Exception) {
            default
        }
    }

    private fun JsonObject.safeDoubleOrNull(key: String): Double? {
        // min_temperature and max_temperature come through here: "21.5" and 21.5 both give 21.5,
        // and a missing, null or non-numeric value gives null.
        return try {
            get(key)?.asDouble
        } catch (e: Exception) {
            null
        }
    }

    private fun JsonObject.safeBoolean(key: String, default: Boolean = false): Boolean {
        // A string value is read by its text, so "true" in any letter case gives true, and any
        // other text gives false rather than the default.
        return try {
            get(key)?.asBoolean ?: default
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Returns null, not an empty list, when the key is absent, null, empty text or unparseable, so
     * the Seed field stays null. For example the string "[\"maize\",1,null]" is parsed again and
     * gives ["maize","1"].
     */
    private fun JsonObject.parseJsonStringArray(key: String): List<String>? {
        return try {
            val value = get(key)
            when {
                value == null || value.isJsonNull -> null
                value.isJsonArray -> {
                    // Number elements become their text; null and nested elements are left out.
                    value.asJsonArray.mapNotNull { element ->
                        element.takeIf { it.isJsonPrimitive }?.asString
                    }
                }
                value.isJsonPrimitive && value.asString != null -> {
                    val str = value.asString
                    // Text that parses to something other than an array, such as "{}", makes
                    // asJsonArray throw, and the catch turns that into null.
                    if (str.isNotEmpty()) {
                        JsonParser.parseString(str).asJsonArray.mapNotNull { element ->
                            element.takeIf { it.isJsonPrimitive }?.asString
                        }
                    } else null
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Takes the same two shapes as the array parser, but for objects. A null or nested value is left
     * out.
     */
    private fun JsonObject.parseJsonStringMap(key: String): Map<String, String>? {
        return try {
            val value = get(key)
            when {
                value == null || value.isJsonNull -> null
                value.isJsonObject -> {
                    value.asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.associate { entry ->
                        entry.key to entry.value.asString
                    }
                }
                value.isJsonPrimitive && value.asString != null -> {
                    val str = value.asString
                    // Likewise, text that is not a JSON object, such as "[]", throws from
                    // asJsonObject and the catch returns null. An empty string gives null without
                    // parsing.
                    if (str.isNotEmpty()) {
                        JsonParser.parseString(str).asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.associate { entry ->
                            entry.key to entry.value.asString
                        }
                    } else null
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike parseJsonStringMap, every key is kept: primitives become their text, nested arrays or
     * objects become their JSON text, and JSON null becomes an empty string. So
     * {"protein":"11g","per":{"g":100},"fat":null} gives protein=11g, per={"g":100} and fat="".
     * Every value is a String despite the Any type.
     */
    private fun JsonObject.parseJsonAnyMap(key: String): Map<String, Any>? {
        return try {
            val value = get(key)
            when {
                value == null || value.isJsonNull -> null
                value.isJsonObject -> {
                    value.asJsonObject.entrySet().associate { entry ->
                        entry.key to (if (entry.value.isJsonPrimitive) entry.value.asString
                            else entry.value.takeUnless { it.isJsonNull }?.toString() ?: "")
                    }
                }
                value.isJsonPrimitive && value.asString != null -> {
                    val str = value.asString
                    if (str.isNotEmpty()) {
                        JsonParser.parseString(str).asJsonObject.entrySet().associate { entry ->
                            entry.key to (if (entry.value.isJsonPrimitive) entry.value.asString
                                else entry.value.takeUnless { it.isJsonNull }?.toString() ?: "")
                        }
                    } else null
                }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
