package org.calrotro.indigenousseedsbank.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Custom deserializer for string maps (like local_names)
 * Handles JSON strings like "{\"swahili\": \"mtama\", \"kikuyu\": \"ngano\"}"
 */
class StringMapDeserializer : JsonDeserializer<Map<String, String>> {

    /**
     * Null, array or unparseable input gives an empty map rather than null; null and nested values
     * are left out.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<String, String> {
        return when {
            json == null -> emptyMap()
            // A null or nested value is left out, as in parseJsonStringArray.
            json.isJsonObject -> {
                // Already an object - convert directly
                json.asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.associate {
                    it.key to it.value.asString
                }
            }
            json.isJsonPrimitive && json.asString != null -> {
                // String that might be JSON - try to parse it
                val jsonString = json.asString
                try {
                    // Text that is not an object, including "" which parses to JSON null, falls to
                    // the empty map.
                    JsonParser.parseString(jsonString).asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.associate {
                        it.key to it.value.asString
                    }
                } catch (e: Exception) {
                    emptyMap()
                }
            }
            else -> emptyMap()
        }
    }
}
