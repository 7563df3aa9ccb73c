package org.calrotro.indigenousseedsbank.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Keep this delegate top-level so only one DataStore opens this file.
 */
private val Context.seedsDataStore: DataStore<Preferences> by preferencesDataStore(name = "seeds_prefs")

class PreferencesManager private constructor(private val context: Context) {

    private val dataStore = context.seedsDataStore

    companion object {
        @Volatile
        private var INSTANCE: PreferencesManager? = null

        fun getInstance(context: Context): PreferencesManager {
            return INSTANCE ?: synchronized(this) {
                // Double-checked locking: @Volatile makes the published instance visible to other
                // threads. Holding applicationContext keeps the singleton from retaining an
                // Activity.
                INSTANCE ?: PreferencesManager(context.applicationContext).also { INSTANCE = it }
            }
        }

        // Declare your keys
        private val AUTH_TOKEN = stringPreferencesKey("auth_token")
        private val USER_NAME = stringPreferencesKey("user_name")
        private val USER_EMAIL = stringPreferencesKey("user_email")
        private val USER_ROLE = stringPreferencesKey("user_role")
    }

    // Flow to observe the token
    val authTokenFlow: Flow<String?> = dataStore.data.map { it[AUTH_TOKEN] }


    // This allows you to get the data as a Flow (Reactive programming)
    val userNameFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_NAME]
    }

    // Save the token
    suspend fun saveAuthToken(token: String) {
        dataStore.edit { settings -> // This is your MutablePreferences
            settings[AUTH_TOKEN] = token
        }
    }

    // Fetch the token, blocking the calling thread until it is read
    fun getAuthToken(): String? {
        return runBlocking {
            // first() takes the current snapshot once and stops collecting.
            dataStore.data.map { preferences ->
                preferences[AUTH_TOKEN]
            }.first()
        }
    }

    // Save name, email and role
    suspend fun saveUserInfo(name: String, email: String, role: String) {
        // All three fields are written in one edit, so observers never see a partial update.
        dataStore.edit { prefs ->
            prefs[USER_NAME] = name
            prefs[USER_EMAIL] = email
            prefs[USER_ROLE] = role
        }
    }

    // Clear all data
    suspend fun clearData() {
        // This also removes the auth token, so isLoggedIn() returns false afterwards.
        dataStore.edit { settings ->
            settings.clear()
        }
    }

    // Helper to check if user is logged in
    suspend fun isLoggedIn(): Boolean {
        // Any stored token, even an empty string, counts as logged in.
        return getAuthToken() != null
    }
}
