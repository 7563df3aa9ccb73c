/*
 * Manages the detail screen state for one region. It reads a region id from saved state and
 * fetches that region through ApiService on viewModelScope. Results go out through uiState as
 * Loading, Success or Error, and the region's communities list is published separately. init
 * starts the first load only for a positive id, and refresh reruns the same load. Failures become
 * Error messages, while cancellation is rethrown.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.calrotro.indigenousseedsbank.network.ApiService
import retrofit2.HttpException

/**
 * ViewModel for managing region detail data
 */
class RegionDetailViewModel(
    private val apiService: ApiService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing id falls back to 0, which init treats as invalid, so no fetch happens.
     */
    private val regionId = savedStateHandle.get<Long>("regionId") ?: 0L

    private val _uiState = MutableStateFlow<RegionDetailUiState>(RegionDetailUiState.Loading)
    val uiState: StateFlow<RegionDetailUiState> = _uiState.asStateFlow()

    private val _communities = MutableStateFlow<List<String>>(emptyList())
    val communities: StateFlow<List<String>> = _communities.asStateFlow()

    init {
        if (regionId > 0) {
            loadRegion()
        } else {
            _uiState.value = RegionDetailUiState.Error("Invalid region ID")
        }
    }

    /**
     * Load region details from API
     */
    fun loadRegion() {
        viewModelScope.launch {
            // Every call resets to Loading, so a refresh hides an earlier Success until the new
            // result arrives.
            _uiState.value = RegionDetailUiState.Loading
            
            // The CancellationException branch must stay ahead of the general Exception catch, or
            // a cancelled load would show as an error.
            try {
                val response = apiService.getRegion(regionId)
                
                // Both an HTTP success code and a true success flag in the body are required; a
                // null body fails this check.
                if (response.isSuccessful && response.body()?.success == true) {
                    val region = response.body()?.data
                    if (region != null) {
                        // communities changes only here, so after a failed reload it keeps the
                        // last loaded list.
                        _uiState.value = RegionDetailUiState.Success(region)
                        // Update communities list from the loaded region
                        _communities.value = region.getCommunitiesList()
                    } else {
                        showError("Region not found")
                    }
                } else {
                    showError("Failed to load region: ${response.message()}")
                }
            } catch (e: CancellationException) {
                // Propagate cancellations
                throw e
            } catch (e: IOException) {
                showError("Network error: ${e.message}")
            } catch (e: HttpException) {
                showError("Server error: ${e.message}")
            } catch (e: Exception) {
                // Fallback for any other unexpected errors
                showError("Unexpected error: ${e.message}")
            }
        }
    }

    private fun showError(message: String) {
        _uiState.value = RegionDetailUiState.Error(message)
    }

    /**
     * Refresh region data
     */
    fun refresh() {
        loadRegion()
    }

    /**
     * Get formatted agro-ecological zone display name
     */
    fun getAgroEcologicalZoneDisplay(zone: String): String {
        // Example: "semi_arid zone" becomes "Semi Arid Zone"; only each first letter is changed.
        return zone.replace("_", " ").split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercase() }
        }
    }
}
