/*
 * Passes objects between navigation destinations as Gson JSON in saved state. The sender writes to
 * the current back-stack entry, and the receiving screen reads or removes the value from its
 * previous entry.
 */
package org.calrotro.indigenousseedsbank.utils

import androidx.navigation.NavController
import com.google.gson.Gson

val gson = Gson()

fun <T> NavController.putObject(key: String, value: T) {
    currentBackStackEntry?.savedStateHandle?.set(key, gson.toJson(value))
}

inline fun <reified T> NavController.getObject(key: String): T? {
    val json = previousBackStackEntry?.savedStateHandle?.get<String>(key)
    return json?.let { gson.fromJson(it, T::class.java) }
}

fun NavController.removeObject(key: String) {
    previousBackStackEntry?.savedStateHandle?.remove<String>(key)
}

fun <T> NavController.navigateWithObject(route: String, key: String, value: T) {
    putObject(key, value)
    navigate(route)
}
