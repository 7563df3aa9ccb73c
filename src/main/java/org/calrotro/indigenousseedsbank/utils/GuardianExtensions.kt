/*
 * Decodes the JSON text in a guardian's languagesSpoken field into a list of strings. It falls
 * back to an empty list when the field is null, when it decodes to null, or when parsing fails, in
 * which case the stack trace is printed.
 */
package org.calrotro.indigenousseedsbank.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.GuardianDetail

fun Guardian.getLanguagesList(): List<String> {
    return languagesSpoken?.let {
        try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(it, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    } ?: emptyList()
}

/**
 * Same decoding for the detail type.
 */
fun GuardianDetail.getLanguagesList(): List<String> {
    return languagesSpoken?.let {
        try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(it, type) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    } ?: emptyList()
}
