/*
 * Gson deserializer that turns a JSON value into a plain Map<String, Any>, whether the value is a
 * real object or a string whose text is itself an object. deserialize handles the top level and
 * passes each member to the recursive parseJsonElement, which turns primitives into String,
 * Boolean, Long or Double, arrays into lists and objects into nested maps. Input that doesn't fit
 * gives an empty map rather than an exception.
 */
package org.calrotro.indigenousseedsbank.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Type

class AnyMapDeserializer : JsonDeserializer<Map<String, Any>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<String, Any> {

        // A missing element gives an empty map, never null, so callers can read it without null
        // checks.
        if (json == null) return emptyMap()

        return when {

            // Case 1: Real JSON Object
            json.isJsonObject -> {
                json.asJsonObject.entrySet().associate { entry ->
                    entry.key to parseJsonElement(entry.value)
                }
            }

            // Case 2: JSON stored as String
            json.isJsonPrimitive && json.asString != null -> {

                val stringJson = json.asString

                try {

                    // parseString throws on malformed text, and asJsonObject throws when the text
                    // is an array or a bare value. Both land in the catch below and give an empty
                    // map.
                    val parsed = JsonParser.parseString(stringJson).asJsonObject

                    parsed.entrySet().associate { entry ->
                        entry.key to parseJsonElement(entry.value)
                    }

                } catch (e: Exception) {
                    emptyMap()
                }
            }

            else -> emptyMap()
        }
    }

    private fun parseJsonElement(element: JsonElement): Any {

        // A JSON null matches none of the branches and becomes an empty string, because the return
        // type is a non-null Any.
        return when {

            // Primitive values
            element.isJsonPrimitive -> {

                val primitive = element.asJsonPrimitive

                when {
                    primitive.isString -> primitive.asString

                    primitive.isBoolean -> primitive.asBoolean

                    primitive.isNumber -> {

                        val number = primitive.asNumber

                        // Whole numbers become Long and the rest Double. For 3.0, toLong gives 3,
                        // which equals 3.0, so the result is 3L. For 2.5, toLong gives 2, and 2.0
                        // is not 2.5, so it stays 2.5.
                        if (number.toDouble() == number.toLong().toDouble())
                            number.toLong()
                        else
                            number.toDouble()
                    }

                    else -> primitive.asString
                }
            }

            // Arrays
            element.isJsonArray -> {

                // Array items are converted one by one in order, so nested arrays and objects keep
                // their shape inside the List.
                element.asJsonArray.map { arrayElement ->
                    parseJsonElement(arrayElement)
                }
            }

            // Nested objects
            element.isJsonObject -> {

                element.asJsonObject.entrySet().associate { entry ->
                    entry.key to parseJsonElement(entry.value)
                }
            }

            else -> ""
        }
    }
}
