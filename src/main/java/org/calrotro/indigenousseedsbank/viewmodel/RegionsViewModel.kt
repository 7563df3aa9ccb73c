/*
 * Holds the state for a region list screen: construction starts loading counties and regions from
 * the API, and stores regions in the optional DAO as an offline cache. allRegions is the
 * unfiltered master list; filterByCounty and searchRegions each rebuild the visible list from it
 * and overwrite uiState with Success. Because each starts from allRegions, a search drops an
 * earlier county filter, and the reverse also holds. If either is called before loadRegions
 * succeeds, it yields an empty Success list.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.calrotro.indigenousseedsbank.data.local.dao.RegionDao
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.Region
import org.calrotro.indigenousseedsbank.network.ApiService
import retrofit2.HttpException
import java.io.IOException

/**
 * Without regionDao, successful loads are not cached and the network-error fallback finds no
 * offline data.
 */
class RegionsViewModel(
    private val apiService: ApiService,
    private val regionDao: RegionDao? = null
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the init coroutines finish.
     */
    private val _uiState = MutableStateFlow<RegionsUiState>(RegionsUiState.Loading)
    val uiState: StateFlow<RegionsUiState> = _uiState.asStateFlow()

    private val _selectedRegion = MutableStateFlow<Region?>(null)
    val selectedRegion: StateFlow<Region?> = _selectedRegion.asStateFlow()

    private val _selectedCounty = MutableStateFlow<String?>(null)
    val selectedCounty: StateFlow<String?> = _selectedCounty.asStateFlow()

    private val _counties = MutableStateFlow<List<String>>(emptyList())
    val counties: StateFlow<List<String>> = _counties.asStateFlow()

    /**
     * Kept across reloads so a failed refresh can go on showing the last good list instead of an
     * error.
     */
    private var allRegions: List<Region> = emptyList()

    /**
     * Both loads are launched as separate coroutines and neither waits for the other.
     */
    init {
        loadCounties()
        loadRegions()
    }

    private fun loadCounties() {
        viewModelScope.launch {
            try {
                val response = apiService.getCounties()
                // Counties update only when the HTTP call succeeds and the body's success flag is
                // true; otherwise the previous list stays and no error state is set.
                if (response.isSuccessful && response.body()?.success == true) {
                    _counties.value = response.body()?.data ?: emptyList()
                }
            } catch (e: Exception) {
                // Handle error loading counties
                e.printStackTrace()
            }
        }
    }

    fun loadRegions() {
        viewModelScope.launch {
            _uiState.value = RegionsUiState.Loading

            try {
                val response = apiService.getRegions()

                if (response.isSuccessful && response.body()?.success == true) {
                    // A null data field gives a Success with an empty list, not an Error.
                    allRegions = response.body()?.data ?: emptyList()
                    // The cache write runs before the state update. If the insert throws, the
                    // generic Exception branch catches it, and since allRegions is already set,
                    // Success is still shown.
                    regionDao?.insertRegions(allRegions.map { it.toEntity() })
                    if (viewModelScope.isActive) {
                        _uiState.value = RegionsUiState.Success(allRegions)
                    }
                } else {
                    // On an unsuccessful response, an error replaces the state only when nothing
                    // was loaded earlier.
                    if (allRegions.isEmpty()) {
                        if (viewModelScope.isActive) {
                            _uiState.value = RegionsUiState.Error(
                                "Failed to load regions: ${response.message()}"
                            )
                        }
                    } else {
                        _uiState.value = RegionsUiState.Success(allRegions)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of being turned into an
                // Error by the broader Exception catch below.
                throw e
            } catch (e: IOException) {
                // Fall back to the offline cache when the network is unavailable
                try {
                    // first() takes only the cache's current snapshot rather than keeping a
                    // collector alive.
                    val cachedRegions = regionDao?.getAllRegions()?.first() ?: emptyList()
                    if (cachedRegions.isNotEmpty()) {
                        // The cache wins over data already in memory, so five cached rows replace
                        // whatever allRegions held before.
                        allRegions = cachedRegions.map { it.toModel() }
                        if (viewModelScope.isActive) {
                            _uiState.value = RegionsUiState.Success(allRegions)
                        }
                    } else if (allRegions.isNotEmpty()) {
                        _uiState.value = RegionsUiState.Success(allRegions)
                    } else if (viewModelScope.isActive) {
                        _uiState.value = RegionsUiState.Error(
                            "Network error: ${e.message}. No offline data available."
                        )
                    }
                } catch (dbEx: Exception) {
                    if (allRegions.isNotEmpty()) {
                        _uiState.value = RegionsUiState.Success(allRegions)
                    } else if (viewModelScope.isActive) {
                        _uiState.value = RegionsUiState.Error(
                            "Network error: ${e.message}"
                        )
                    }
                }
            } catch (e: HttpException) {
                if (allRegions.isNotEmpty()) {
                    _uiState.value = RegionsUiState.Success(allRegions)
                } else if (viewModelScope.isActive) {
                    _uiState.value = RegionsUiState.Error(
                        "Server error: ${e.message}"
                    )
                }
            } catch (e: Exception) {
                if (allRegions.isNotEmpty()) {
                    _uiState.value = RegionsUiState.Success(allRegions)
                } else if (viewModelScope.isActive && e !is CancellationException) {
                    _uiState.value = RegionsUiState.Error(
                        "Unexpected error: ${e.message}"
                    )
                }
            }
        }
    }

    fun selectRegion(region: Region) {
        _selectedRegion.value = region
    }

    /**
     * A null county clears the filter. Matching ignores case, so "kisumu" matches a region whose
     * county is "Kisumu".
     */
    fun filterByCounty(county: String?) {
        _selectedCounty.value = county
        val filteredRegions = if (county != null) {
            allRegions.filter { it.county.equals(county, ignoreCase = true) }
        } else {
            allRegions
        }
        _uiState.value = RegionsUiState.Success(filteredRegions)
    }

    /**
     * Server-provided counties take priority; otherwise counties are taken from the loaded
     * regions, so ["B", "A", "B"] becomes ["A", "B"].
     */
    fun getUniqueCounties(): List<String> {
        return if (_counties.value.isNotEmpty()) {
            _counties.value
        } else {
            allRegions.map { it.county }.distinct().sorted()
        }
    }

    fun searchRegions(query: String) {
        // A blank query such as "   " restores the full list.
        if (query.isBlank()) {
            _uiState.value = RegionsUiState.Success(allRegions)
        } else {
            // A region matches if the query appears anywhere in its name, county, sub-county or
            // description, ignoring case.
            val filtered = allRegions.filter { region ->
                region.name.contains(query, ignoreCase = true) ||
                        region.county.contains(query, ignoreCase = true) ||
                        region.subCounty.contains(query, ignoreCase = true) ||
                        region.description.contains(query, ignoreCase = true)
            }
            _uiState.value = RegionsUiState.Success(filtered)
        }
    }

    /**
     * Clears only the selected region; the county filter and the visible list stay unchanged.
     */
    fun clearSelection() {
        _selectedRegion.value = null
    }
}
