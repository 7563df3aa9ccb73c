/*
 * Parses nullable JSON text into a string list or a string map, giving an empty result for blank,
 * malformed or wrongly shaped input rather than throwing.
 */
package org.calrotro.indigenousseedsbank.utils

import com.google.gson.JsonParser

fun String?.parseJsonStringArray(): List<String> {
    if (this.isNullOrBlank()) return emptyList()

    return try {
        val jsonElement = JsonParser.parseString(this)

        when {
            jsonElement.isJsonArray -> {
                // Nested arrays, objects and JSON null are skipped, and numbers and booleans come
                // back as strings.
                jsonElement.asJsonArray.mapNotNull {
                    if (it.isJsonPrimitive) it.asString else null
                }
            }
            else -> emptyList()
        }
    } catch (e: Exception) {
        emptyList()
    }
}

fun String?.parseJsonStringObject(): Map<String, String> {
    if (this.isNullOrBlank()) return emptyMap()

    return try {
        val jsonElement = JsonParser.parseString(this)

        when {
            jsonElement.isJsonObject -> {
                val jsonObject = jsonElement.asJsonObject
                // A nested object value makes asString throw, so the catch returns an empty map
                // for the whole input.
                jsonObject.entrySet().associate { entry ->
                    entry.key to entry.value.asString
                }
            }
            else -> emptyMap()
        }
    } catch (e: Exception) {
        emptyMap()
    }
}
