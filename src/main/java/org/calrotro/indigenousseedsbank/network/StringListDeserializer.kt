package org.calrotro.indigenousseedsbank.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Custom deserializer for string arrays
 * Handles JSON strings like "[\"item1\", \"item2\"]"
 */
class StringListDeserializer : JsonDeserializer<List<String>> {

    /**
     * Null, object or unparseable input gives an empty list rather than null; null and nested
     * elements are left out.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<String> {
        return when {
            json == null -> emptyList()
            // A null or nested element is left out, as in parseJsonStringArray.
            json.isJsonArray -> {
                // Already an array - convert directly
                json.asJsonArray.mapNotNull { element ->
                    element.takeIf { it.isJsonPrimitive }?.asString
                }
            }
            json.isJsonPrimitive && json.asString != null -> {
                // String that might be JSON - try to parse it
                val jsonString = json.asString
                try {
                    // Text that is not an array, including "" which parses to JSON null, ends in
                    // the catch as an empty list.
                    JsonParser.parseString(jsonString).asJsonArray.mapNotNull { element ->
                        element.takeIf { it.isJsonPrimitive }?.asString
                    }
                } catch (e: Exception) {
                    emptyList()
                }
            }
            else -> emptyList()
        }
    }
}
