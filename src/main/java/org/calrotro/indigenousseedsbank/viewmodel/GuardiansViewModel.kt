/*
 * Exposes guardian data from SeedsRepository to the UI as StateFlows: a filtered, paginated
 * guardian list plus separate slots for guardians of one seed, one guardian's detail and nearby
 * guardians. List requests go through loadGuardians, which collects the repository flow and passes
 * each emitted Resource to handleGuardiansResponse; that method updates the list, the pagination
 * flow and the loading-more flag together. Page position, page count and active filters live in
 * private vars shared by the public loaders. Pages after the first are appended to the list shown,
 * so later pages only make sense after a successful first page.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.GuardianDetail
import org.calrotro.indigenousseedsbank.data.remote.PaginatedGuardians
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository
import org.calrotro.indigenousseedsbank.utils.Resource

/**
 * Each public loader launches in viewModelScope, so every collection stops when the ViewModel is
 * cleared.
 */
class GuardiansViewModel(
    private val repository: SeedsRepository
) : ViewModel() {

    /**
     * Starts as Loading rather than null because init requests the first page at once.
     */
    private val _guardiansState = MutableStateFlow<Resource<PaginatedGuardians>>(Resource.Loading())
    val guardiansState: StateFlow<Resource<PaginatedGuardians>> = _guardiansState.asStateFlow()

    /**
     * Null here and in the two flows below means nothing has been requested yet or the slot was
     * cleared.
     */
    private val _seedGuardiansState = MutableStateFlow<Resource<List<Guardian>>?>(null)
    val seedGuardiansState: StateFlow<Resource<List<Guardian>>?> = _seedGuardiansState.asStateFlow()

    private val _guardianDetailState = MutableStateFlow<Resource<GuardianDetail>?>(null)
    val guardianDetailState: StateFlow<Resource<GuardianDetail>?> = _guardianDetailState.asStateFlow()

    // Nearby guardians state
    private val _nearbyGuardiansState = MutableStateFlow<Resource<List<Guardian>>?>(null)
    val nearbyGuardiansState: StateFlow<Resource<List<Guardian>>?> = _nearbyGuardiansState.asStateFlow()

    // Pagination state
    private val _paginationState = MutableStateFlow(PaginationState())
    val paginationState: StateFlow<PaginationState> = _paginationState.asStateFlow()

    // Loading more state
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    // Pagination and filter variables
    private var currentPage = 1
    /**
     * Set from lastPage on each successful response; loadNextPage and hasMorePages compare
     * currentPage against it.
     */
    private var totalPages = 1
    private var currentType: String? = null
    private var currentVerified: Boolean? = null
    private var currentSeedsAvailable: Boolean? = null
    // The newest list request and guardian detail request; a new one cancels the one before.
    private var guardiansJob: Job? = null
    private var guardianDetailJob: Job? = null
    /**
     * Sent with every list request, so page 2 covers items 16 to 30.
     */
    private val perPage = 15 // Items per page

    init {
        // Loads page 1 with no filters as soon as the ViewModel is created.
        loadGuardians()
    }

    /**
     * Load guardians with optional filters and pagination
     */
    fun loadGuardians(
        page: Int = 1,
        type: String? = null,
        verified: Boolean? = null,
        seedsAvailable: Boolean? = null,
        refresh: Boolean = false
    ) {
        // Remember the filters when refreshing or starting from the first page
        if (refresh || page == 1) {
            // A page-1 call saves even null filters, so passing null on page 1 clears that filter
            // for later pages.
            currentType = type
            currentVerified = verified
            currentSeedsAvailable = seedsAvailable
            currentPage = page
        }

        guardiansJob?.cancel()
        guardiansJob = viewModelScope.launch {
            // For later pages a null argument falls back to the saved filter, so loadNextPage can
            // pass only the page and keep the filters.
            val finalType = type ?: currentType
            val finalVerified = verified ?: currentVerified
            val finalSeedsAvailable = seedsAvailable ?: currentSeedsAvailable

            repository.getGuardians(
                type = finalType,
                page = page,
                perPage = perPage,
                verified = finalVerified,
                seedsAvailable = finalSeedsAvailable
            ).collect { resource ->
                handleGuardiansResponse(resource, page)
            }
        }
    }

    /**
     * Update guardians and pagination state from a repository result
     */
    private fun handleGuardiansResponse(resource: Resource<PaginatedGuardians>, page: Int) {
        // page is the page that was requested, not the one the server reports; it decides whether
        // to append or replace.
        when (resource) {
            is Resource.Success -> {
                // A Success with null data counts as an error instead of leaving the old list
                // shown.
                resource.data?.let { paginatedGuardians ->
                    totalPages = paginatedGuardians.lastPage

                    // Append to existing data if loading more
                    if (page > 1 && _guardiansState.value is Resource.Success) {
                        // Example: 15 guardians shown and page 2 returns 15 more, giving 30 items
                        // with page 2's paging numbers.
                        val currentData = (_guardiansState.value as? Resource.Success)?.data?.data ?: emptyList()
                        val combinedData = currentData + paginatedGuardians.data

                        _guardiansState.value = Resource.Success(
                            data = PaginatedGuardians(
                                data = combinedData,
                                currentPage = paginatedGuardians.currentPage,
                                lastPage = paginatedGuardians.lastPage,
                                perPage = paginatedGuardians.perPage,
                                total = paginatedGuardians.total
                            )
                        )
                    } else {
                        // Page 1, or a later page while no Success is shown, replaces the whole
                        // list.
                        _guardiansState.value = Resource.Success(paginatedGuardians)
                    }

                    _paginationState.value = PaginationState(
                        currentPage = paginatedGuardians.currentPage,
                        totalPages = paginatedGuardians.lastPage,
                        totalItems = paginatedGuardians.total,
                        isLoadingMore = false
                    )
                } ?: run {
                    // Handle case where data is null
                    _guardiansState.value = Resource.Error("Received null data from server")
                    _paginationState.value = PaginationState(
                        isLoadingMore = false,
                        error = "Received null data from server"
                    )
                }
                // Cleared on both branches so loadNextPage is not blocked after this response.
                _isLoadingMore.value = false
            }
            is Resource.Error -> {
                // A failed later page keeps the list shown and steps currentPage back, so that
                // loadNextPage asks for the same page again.
                if (page > 1) currentPage = page - 1 else _guardiansState.value = resource
                // The list pagination values stay as they were; only the flag and error change.
                _paginationState.value = _paginationState.value.copy(
                    isLoadingMore = false,
                    error = resource.message
                )
                _isLoadingMore.value = false
            }
            is Resource.Loading -> {
                // A first-page load swaps the list for a spinner, while later pages keep the list
                // and only raise the loading-more flags.
                if (page == 1) {
                    _guardiansState.value = Resource.Loading()
                } else {
                    // While true, loadNextPage ignores further calls, which keeps one next-page
                    // request running at a time.
                    _isLoadingMore.value = true
                    _paginationState.value = _paginationState.value.copy(
                        isLoadingMore = true
                    )
                }
            }
            is Resource.Offline -> {
                // Cached data is shown as Success and replaces the list whatever page was
                // requested.
                resource.data?.let {
                    _guardiansState.value = Resource.Success(it)
                    _paginationState.value = PaginationState(
                        currentPage = it.currentPage,
                        totalPages = it.lastPage,
                        totalItems = it.total,
                        isLoadingMore = false
                    )
                } ?: run {
                    // With no cache the list becomes an Error, like a first-page failure.
                    _guardiansState.value = Resource.Error("You are offline and no cached data is available")
                    _paginationState.value = _paginationState.value.copy(
                        isLoadingMore = false,
                        error = "You are offline and no cached data is available"
                    )
                }
                _isLoadingMore.value = false
            }
        }
    }

    /**
     * Load next page of guardians
     */
    fun loadNextPage() {
        // Example: currentPage 2 and totalPages 3 loads page 3; at 3 of 3 nothing happens.
        if (currentPage < totalPages && !_isLoadingMore.value) {
            // Moved forward before the request; on error handleGuardiansResponse moves it back.
            currentPage++
            loadGuardians(page = currentPage)
        }
    }

    /**
     * Refresh guardians (reset pagination)
     */
    fun refreshGuardians() {
        // Passes the saved filters back in, so a refresh keeps the current filtering.
        currentPage = 1
        loadGuardians(
            page = 1,
            type = currentType,
            verified = currentVerified,
            seedsAvailable = currentSeedsAvailable,
            refresh = true
        )
    }

    /**
     * Apply filters and reset pagination
     */
    fun applyFilters(
        type: String? = null,
        verified: Boolean? = null,
        seedsAvailable: Boolean? = null
    ) {
        // Null arguments clear those filters, since the page-1 call saves whatever is passed.
        currentPage = 1
        loadGuardians(
            page = 1,
            type = type,
            verified = verified,
            seedsAvailable = seedsAvailable,
            refresh = true
        )
    }

    /**
     * Clear filters and reset to default
     */
    fun clearFilters() {
        currentType = null
        currentVerified = null
        currentSeedsAvailable = null
        // refreshGuardians then sends these nulls, so the next request is unfiltered.
        currentPage = 1
        refreshGuardians()
    }

    /**
     * Load guardians by seed ID
     */
    fun loadGuardiansBySeed(seedId: Long) {
        // No job is kept here, so an earlier seed request keeps collecting alongside a new one.
        viewModelScope.launch {
            // Set before collecting so the UI leaves the null state before the repository emits.
            _seedGuardiansState.value = Resource.Loading()
            repository.getGuardiansBySeed(seedId).collect { resource ->
                _seedGuardiansState.value = resource
            }
        }
    }

    /**
     * Clear seed guardians state
     */
    fun clearSeedGuardians() {
        _seedGuardiansState.value = null
    }

    /**
     * Load guardian detail by ID
     */
    fun loadGuardianDetail(id: Long) {
        // Cancelling first stops an earlier guardian's result from overwriting the one now
        // requested.
        guardianDetailJob?.cancel()
        guardianDetailJob = viewModelScope.launch {
            _guardianDetailState.value = Resource.Loading()
            repository.getGuardianDetail(id).collect { resource ->
                _guardianDetailState.value = resource
            }
        }
    }

    /**
     * Clear guardian detail state
     */
    fun clearGuardianDetail() {
        _guardianDetailState.value = null
    }

    /**
     * Load nearby guardians based on coordinates
     */
    fun loadNearbyGuardians(
        latitude: Double,
        longitude: Double,
        radius: Int = 50
    ) {
        // Like the seed loader, each call starts its own collection without cancelling the last
        // one.
        viewModelScope.launch {
            _nearbyGuardiansState.value = Resource.Loading()
            repository.getNearbyGuardians(latitude, longitude, radius).collect { resource ->
                _nearbyGuardiansState.value = resource
            }
        }
    }

    /**
     * Refresh nearby guardians
     */
    fun refreshNearbyGuardians(
        latitude: Double,
        longitude: Double,
        radius: Int = 50
    ) {
        // Runs the same load again; no cache or state is cleared first.
        loadNearbyGuardians(latitude, longitude, radius)
    }

    /**
     * Clear nearby guardians state
     */
    fun clearNearbyGuardians() {
        // Back to null, the same as never requested.
        _nearbyGuardiansState.value = null
    }

    /**
     * Get current page number
     */
    fun getCurrentPage(): Int = currentPage

    /**
     * Get total pages
     */
    fun getTotalPages(): Int = totalPages

    /**
     * Check if there are more pages to load
     */
    fun hasMorePages(): Boolean = currentPage < totalPages

    /**
     * Reset all states
     */
    fun resetAllStates() {
        // Resets paging to one page of one, so hasMorePages is false until a response arrives.
        currentPage = 1
        totalPages = 1
        currentType = null
        currentVerified = null
        currentSeedsAvailable = null

        // Every flow goes back to its starting value before the new request, so stale results are
        // not shown meanwhile.
        _guardiansState.value = Resource.Loading()
        _seedGuardiansState.value = null
        _guardianDetailState.value = null
        _nearbyGuardiansState.value = null
        _paginationState.value = PaginationState()
        _isLoadingMore.value = false

        // Starts a fresh unfiltered page-1 load, as init does.
        loadGuardians()
    }
}
