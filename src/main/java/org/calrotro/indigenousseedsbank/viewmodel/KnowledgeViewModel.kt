package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.calrotro.indigenousseedsbank.data.local.dao.KnowledgeDao
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntry
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryUi
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeTypeInfo
import org.calrotro.indigenousseedsbank.network.ApiService
import retrofit2.HttpException

/**
 * ViewModel for the Knowledge screen.
 *
 * Fetches knowledge entries from the backend, either as a paginated list
 * or filtered by knowledge type.
 *
 * Falls back to Room cache when device is offline.
 */
class KnowledgeViewModel(
    private val apiService: ApiService,
    private val knowledgeDao: KnowledgeDao? = null
) : ViewModel() {

    private val _uiState = MutableStateFlow<KnowledgeUiState>(KnowledgeUiState.Loading)
    val uiState: StateFlow<KnowledgeUiState> = _uiState.asStateFlow()

    /**
     * "All" means no filter and is compared literally in filterByCategory.
     */
    private val _selectedCategory = MutableStateFlow("All")
    val selectedCategory: StateFlow<String> = _selectedCategory.asStateFlow()

    /** Knowledge types fetched from the backend */
    private val _knowledgeTypes = MutableStateFlow<List<KnowledgeTypeInfo>>(emptyList())
    val knowledgeTypes: StateFlow<List<KnowledgeTypeInfo>> = _knowledgeTypes.asStateFlow()

    /** Entries from the last successful load, used for client-side filtering */
    private var allEntries: List<KnowledgeEntryUi> = emptyList()

    /** The newest category filter; a new one cancels the one before. */
    private var filterJob: Job? = null

    /**
     * Both loads are launched concurrently, so the first filterByCategory may run before knowledge
     * types arrive and then fall back to filtering in memory.
     */
    init {
        loadKnowledgeTypes()
        loadKnowledge()
    }

    /**
     * Load available knowledge types from the backend.
     */
    private fun loadKnowledgeTypes() {
        viewModelScope.launch {
            try {
                val response = apiService.getKnowledgeTypes()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.success == true) {
                        // Null data clears the list. An unsuccessful response keeps the previous
                        // types.
                        _knowledgeTypes.value = body.data ?: emptyList()
                    }
                }
            } catch (e: Exception) {
                // Non-critical; category filtering falls back to local entries
                e.printStackTrace()
            }
        }
    }

    /**
     * Load all knowledge entries from the backend.
     */
    fun loadKnowledge() {
        viewModelScope.launch {
            // Loading replaces any shown entries until this request settles.
            _uiState.value = KnowledgeUiState.Loading

            try {
                // Only the first page of 50 entries is fetched, so allEntries and the cache never
                // hold more than that.
                val response = apiService.getKnowledge(page = 1, perPage = 50)

                if (response.isSuccessful && response.body()?.success == true) {
                    val knowledgeDtoList = response.body()?.data?.data ?: emptyList()
                    allEntries = knowledgeDtoList.map { it.toUiModel() }

                    // Cache entries for offline use
                    knowledgeDao?.insertKnowledge(allEntries.map { it.toEntity() })

                    // Apply the current category filter
                    filterByCategory(_selectedCategory.value)
                } else if (allEntries.isNotEmpty()) {
                    // A failed refresh keeps showing the last loaded entries rather than an error.
                    _uiState.value = KnowledgeUiState.Success(allEntries)
                } else {
                    _uiState.value = KnowledgeUiState.Error("Failed to load knowledge entries")
                }
            } catch (e: IOException) {
                // Network error — try Room cache
                try {
                    // first() reads one snapshot of the cached rows instead of collecting further
                    // updates.
                    val cachedList = knowledgeDao?.getAllKnowledge()?.first() ?: emptyList()
                    // The entries shown keep to the selected category.
                    if (cachedList.isNotEmpty()) {
                        allEntries = cachedList.map { it.toUiModel() }
                        filterByCategory(_selectedCategory.value)
                    } else if (allEntries.isNotEmpty()) {
                        filterByCategory(_selectedCategory.value)
                    } else {
                        _uiState.value =
                            KnowledgeUiState.Error("Network error: ${e.message}. No offline data available.")
                    }
                } catch (dbError: Exception) {
                    // If the cache read also fails, entries already in memory are still shown.
                    if (allEntries.isNotEmpty()) {
                        filterByCategory(_selectedCategory.value)
                    } else {
                        _uiState.value = KnowledgeUiState.Error("Network error: ${e.message}")
                    }
                }
            } catch (e: HttpException) {
                // An error is shown only when there is nothing loaded to keep on screen.
                if (allEntries.isNotEmpty()) {
                    _uiState.value = KnowledgeUiState.Success(allEntries)
                } else {
                    _uiState.value = KnowledgeUiState.Error("Server error: ${e.message}")
                }
            }
        }
    }

    /**
     * Filter by category.
     * "All" shows everything; other values filter by knowledge type.
     */
    fun selectCategory(category: String) {
        // The category is stored first so that a later loadKnowledge reapplies it.
        _selectedCategory.value = category
        filterByCategory(category)
    }

    /**
     * Filter entries by knowledge type category.
     * Queries the backend by type when a matching type is known.
     */
    private fun filterByCategory(category: String) {
        // Each call cancels the one before, so the newest category sets the state.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            _uiState.value = KnowledgeUiState.Loading

            try {
                if (category == "All") {
                    // "All" shows the in-memory list without a network call.
                    _uiState.value = KnowledgeUiState.Success(allEntries)
                    return@launch
                }

                // Find the matching type from the loaded types list
                val matchingType = _knowledgeTypes.value.find {
                    // A category matches either the type's display name or its raw type key,
                    // ignoring case.
                    it.info?.name?.equals(category, ignoreCase = true) == true ||
                    it.type.equals(category, ignoreCase = true)
                }

                if (matchingType != null) {
                    // The server filters by type here. An unsuccessful response falls through to
                    // the in-memory filter below.
                    val response = apiService.getKnowledgeByType(matchingType.type)
                    if (response.isSuccessful && response.body()?.success == true) {
                        val filtered = response.body()?.data?.data?.map { it.toUiModel() } ?: emptyList()
                        _uiState.value = KnowledgeUiState.Success(filtered)
                        return@launch
                    }
                }

                // Client-side fallback; entry types are shown with spaces, not underscores.
                val filterType = (matchingType?.type ?: category).replace("_", " ")
                val filtered = allEntries.filter {
                    it.type.equals(filterType, ignoreCase = true)
                }
                _uiState.value = KnowledgeUiState.Success(filtered)

            } catch (e: IOException) {
                // Client-side filter from cached data
                val filtered = if (category == "All") allEntries
                else allEntries.filter { it.type.contains(category, ignoreCase = true) }
                // Offline filtering uses contains rather than equals, so a partial category name
                // still matches.
                _uiState.value = KnowledgeUiState.Success(filtered)
            } catch (e: HttpException) {
                val filtered = if (category == "All") allEntries
                else allEntries.filter { it.type.contains(category, ignoreCase = true) }
                _uiState.value = KnowledgeUiState.Success(filtered)
            }
        }
    }

    // ── Mapping extensions ──────────────────────────────────────────────

    private fun KnowledgeEntry.toUiModel() = KnowledgeEntryUi(
        id,
        title,
        type.replace("_", " ").split(" ").joinToString(" ") {
            // Turns the raw type key into title case, e.g. "seed_saving" becomes "Seed Saving".
            // Content is cut to 120 characters and "..." is always appended, even to shorter text.
            it.replaceFirstChar { char -> char.uppercase() }
        },
        seed?.commonName ?: "Unknown Seed",
        community,
        (content ?: "No content available").take(120) + "..."
    )
}
