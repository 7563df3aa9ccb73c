package org.calrotro.indigenousseedsbank.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keep this delegate top-level so only one DataStore opens this file.
 */
private val Context.seedsDataStore: DataStore<Preferences> by preferencesDataStore(name = "seeds_prefs")
