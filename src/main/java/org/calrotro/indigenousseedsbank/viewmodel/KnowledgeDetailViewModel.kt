/*
 * Loads one knowledge entry for a detail screen and publishes the result as a state flow of
 * Loading, Success or Error. The id comes from saved navigation state. init starts the first load,
 * and loadKnowledgeEntry can be called again to retry or to switch entries. Each entry that is
 * fetched successfully goes into an in-memory map held by this instance, which is used as a
 * fallback when a later request fails. formatDate turns server timestamps into display text.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryDetail
import org.calrotro.indigenousseedsbank.network.ApiService
import retrofit2.HttpException

class KnowledgeDetailViewModel(
    private val apiService: ApiService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Get knowledge entry ID from navigation arguments
    private val knowledgeId: Long? = savedStateHandle["knowledgeId"]

    /**
     * Starts as Loading so observers show progress until the first load ends. Only this class
     * writes it; readers get the read-only view below.
     */
    private val _uiState = MutableStateFlow<KnowledgeDetailUiState>(KnowledgeDetailUiState.Loading)
    val uiState: StateFlow<KnowledgeDetailUiState> = _uiState.asStateFlow()

    // Cache for offline support
    private val cachedEntries = mutableMapOf<Long, KnowledgeEntryDetail>()

    /**
     * Runs once per instance, so a missing id becomes an Error at once and no request is made.
     */
    init {
        if (knowledgeId != null) {
            loadKnowledgeEntry(knowledgeId)
        } else {
            _uiState.value = KnowledgeDetailUiState.Error("Knowledge entry ID not found")
        }
    }

    fun loadKnowledgeEntry(id: Long) {
        viewModelScope.launch {
            // Reset on every call, so a retry first replaces an earlier Error or Success.
            _uiState.value = KnowledgeDetailUiState.Loading
            try {
                val response = apiService.getKnowledgeEntry(id)

                // Both the HTTP status and the body's success flag must pass. A null body makes
                // the safe call yield null, which is not true, so it takes the cache branch.
                if (response.isSuccessful && response.body()?.success == true) {
                    val entry = response.body()?.data
                    if (entry != null) {
                        // Cache the entry
                        cachedEntries[id] = entry
                        _uiState.value = KnowledgeDetailUiState.Success(entry)
                    } else {
                        // The cache is not consulted here; it is read only on the failure paths
                        // below.
                        _uiState.value = KnowledgeDetailUiState.Error("Knowledge entry not found")
                    }
                } else {
                    // Try to load from cache
                    val cached = cachedEntries[id]
                    // The map holds only entries this instance has already loaded, so the first
                    // load of an id has nothing to fall back on.
                    if (cached != null) {
                        _uiState.value = KnowledgeDetailUiState.Success(cached)
                    } else {
                        _uiState.value = KnowledgeDetailUiState.Error("Failed to load knowledge entry")
                    }
                }
            } catch (e: IOException) {
                // Network error - try cache
                val cached = cachedEntries[id]
                if (cached != null) {
                    _uiState.value = KnowledgeDetailUiState.Success(cached)
                } else {
                    // If e.message is null, the template prints the text null.
                    _uiState.value = KnowledgeDetailUiState.Error("Network error: ${e.message}")
                }
            } catch (e: HttpException) {
                // Same cache fallback as for IOException, but with a server-error message.
                val cached = cachedEntries[id]
                if (cached != null) {
                    _uiState.value = KnowledgeDetailUiState.Success(cached)
                } else {
                    _uiState.value = KnowledgeDetailUiState.Error("Server error: ${e.message}")
                }
            }
        }
    }

    // Format date for display
    fun formatDate(dateString: String?): String {
        // Null, empty and whitespace-only input all give this placeholder without any parsing.
        if (dateString.isNullOrBlank()) return "Unknown date"

        return try {
            // Text that does not begin with this pattern throws and is returned unchanged by the
            // catch below. The server's times are UTC ("Z"); the fraction of a second is not read.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
            // No time zone is set here, so the day is shown in the device's default zone and can
            // differ from the parsed UTC day.
            val outputFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
            val date = inputFormat.parse(dateString)
            date?.let { outputFormat.format(it) } ?: "Unknown date"
        } catch (e: Exception) {
            // Any exception returns the raw input, so the screen still shows some text.
            dateString
        }
    }
}
