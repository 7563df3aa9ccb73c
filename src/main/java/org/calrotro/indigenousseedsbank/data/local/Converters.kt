/*
 * Lets Room keep String maps and String lists in single text columns as JSON, with one Gson object
 * used for both directions.
 */
package org.calrotro.indigenousseedsbank.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores maps and lists as JSON text; null stays null.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromStringMap(value: Map<String, String>?): String? = value?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken subclass carries the full generic type, so Gson builds a Map of
     * String to String rather than losing the type arguments.
     */
    @TypeConverter
    fun toStringMap(value: String?): Map<String, String>? =
        value?.let { gson.fromJson(it, object : TypeToken<Map<String, String>>() {}.type) }

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
