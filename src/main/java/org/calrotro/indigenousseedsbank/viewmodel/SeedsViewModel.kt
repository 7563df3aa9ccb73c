/*
 * Holds the state for browsing seeds: a paginated seed list with filters, one seed's detail,
 * popular and rare seeds, and categories, each exposed as a read-only StateFlow over a private
 * MutableStateFlow. Requests go to SeedsRepository, whose flows emit Resource values (Loading,
 * Success, Error, Offline); these are collected in viewModelScope and written into those flows.
 * The list flow has several writers: loadSeeds feeds paginated pages through handleSeedsResponse,
 * while searchSeeds, filterByRegion and filterBySeason wrap a single list as one page. They share
 * seedsJob, so only the newest list request writes. The plain fields currentPage, totalPages and
 * the current* filters carry the last first-page request forward so loadNextPage and refreshSeeds
 * can repeat it.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.calrotro.indigenousseedsbank.data.remote.Category
import org.calrotro.indigenousseedsbank.data.remote.PaginatedSeeds
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.data.remote.SeedDetail
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository
import org.calrotro.indigenousseedsbank.data.repository.getSeeds
import org.calrotro.indigenousseedsbank.utils.Resource

/**
 * Takes the repository through its constructor; the init block starts three loads at construction,
 * so creating the view model already issues requests.
 */
class SeedsViewModel(private val repository: SeedsRepository) : ViewModel() {

    // Basic state flows
    private val _seedsState = MutableStateFlow<Resource<PaginatedSeeds>?>(Resource.Loading())
    /**
     * The list shown on the browse screen, which starts as Loading because init calls loadSeeds
     * straight away. Paginated pages, search, region and season results all write here, so it
     * holds whichever of them wrote last.
     */
    val seedsState: StateFlow<Resource<PaginatedSeeds>?> = _seedsState.asStateFlow()

    /**
     * Null means no seed is selected: it stays null until loadSeedDetail runs and goes back to
     * null on clearSeedDetail.
     */
    private val _seedDetailState = MutableStateFlow<Resource<SeedDetail>?>(null)
    val seedDetailState: StateFlow<Resource<SeedDetail>?> = _seedDetailState.asStateFlow()

    private val _popularSeedsState = MutableStateFlow<Resource<List<Seed>>?>(Resource.Loading())
    val popularSeedsState: StateFlow<Resource<List<Seed>>?> = _popularSeedsState.asStateFlow()

    /**
     * Null until loadRareSeeds is called, unlike popular seeds and categories, which init loads.
     */
    private val _rareSeedsState = MutableStateFlow<Resource<List<Seed>>?>(null)
    val rareSeedsState: StateFlow<Resource<List<Seed>>?> = _rareSeedsState.asStateFlow()

    private val _categoriesState = MutableStateFlow<Resource<List<Category>>?>(Resource.Loading())
    val categoriesState: StateFlow<Resource<List<Category>>?> = _categoriesState.asStateFlow()

    // Pagination state management
    private val _paginationState = MutableStateFlow(SeedsPaginationState())
    /**
     * Built from the server's page fields (currentPage, lastPage, total, perPage) on each
     * paginated response. It is separate from the local currentPage counter that drives requests.
     */
    val paginationState: StateFlow<SeedsPaginationState> = _paginationState.asStateFlow()

    // UI state
    private val _isLoadingMore = MutableStateFlow(false)
    /**
     * True only while a page after the first is loading; loadNextPage does not start another page
     * while it is set.
     */
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    // Filter state
    private val _searchQuery = MutableStateFlow("")
    /**
     * Mirrors the text passed to searchSeeds for the UI; no request reads it back.
     */
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * The selected* flows are for display. Requests use the current* fields below, and region and
     * season are kept only in these flows.
     */
    private val _selectedCropType = MutableStateFlow<String?>(null)
    val selectedCropType: StateFlow<String?> = _selectedCropType.asStateFlow()

    private val _selectedConservationStatus = MutableStateFlow<String?>(null)
    val selectedConservationStatus: StateFlow<String?> = _selectedConservationStatus.asStateFlow()

    private val _selectedDroughtTolerance = MutableStateFlow<String?>(null)
    val selectedDroughtTolerance: StateFlow<String?> = _selectedDroughtTolerance.asStateFlow()

    private val _selectedRegion = MutableStateFlow<String?>(null)
    val selectedRegion: StateFlow<String?> = _selectedRegion.asStateFlow()

    private val _selectedSeason = MutableStateFlow<String?>(null)
    val selectedSeason: StateFlow<String?> = _selectedSeason.asStateFlow()

    // Search results separate from paginated results
    private val _searchResultsState = MutableStateFlow<Resource<List<Seed>>?>(Resource.Loading())
    /**
     * Receives the raw search Resource, including any data an Offline result carries, whereas the
     * list flow gets a wrapped or data-less version.
     */
    val searchResultsState: StateFlow<Resource<List<Seed>>?> = _searchResultsState.asStateFlow()

    // Pagination info
    private var currentPage = 1
    /**
     * Last page reported by the server; loadNextPage stops once currentPage reaches it. It starts
     * at 1, so no next page is requested before the first response arrives.
     */
    private var totalPages = 1
    /**
     * Default page size for loadSeeds; paginationState shows the perPage from the server's
     * response instead.
     */
    private val perPage = 15

    // Track current filters for pagination
    private var currentCropType: String? = null
    private var currentConservationStatus: String? = null
    private var currentDroughtTolerance: String? = null
    private var currentSearch: String? = null

    // The newest request for the seeds list (a page, search, region or season) and for a seed's
    // detail; a new one cancels the one before.
    private var seedsJob: Job? = null
    private var seedDetailJob: Job? = null

    /**
     * The three calls can run in any order: each launches its own coroutine and writes a different
     * flow.
     */
    init {
        // Load initial data
        loadSeeds()
        loadPopularSeeds()
        loadCategories()
    }

    // Main method for loading paginated seeds
    fun loadSeeds(
        page: Int = 1,
        perPage: Int = this.perPage,
        cropType: String? = null,
        conservationStatus: String? = null,
        droughtTolerance: String? = null,
        search: String? = null,
        refresh: Boolean = false
    ) {
        // Update current filters
        if (refresh || page == 1) {
            // Filters are stored only for a first-page or refresh request. The stored value is
            // overwritten before the launch below, so a null argument here clears that filter:
            // filterByCropType(null) sets currentCropType to null, and the request then sends no
            // crop type. For a later page without refresh, a null argument falls back to the
            // stored filter through the ?: operators.
            currentCropType = cropType
            currentConservationStatus = conservationStatus
            currentDroughtTolerance = droughtTolerance
            currentSearch = search
            // currentPage is left alone for later pages, because loadNextPage has already advanced
            // it before calling.
            currentPage = page
        }

        // Each call cancels the collector before it, so only the newest request reaches
        // handleSeedsResponse.
        seedsJob?.cancel()
        // The launch collects every emission of the repository flow, so one request can pass
        // several Resource values to handleSeedsResponse in turn.
        seedsJob = viewModelScope.launch {
            repository.getSeeds(
                page = page,
                perPage = perPage,
                cropType = cropType ?: currentCropType,
                conservationStatus = conservationStatus ?: currentConservationStatus,
                droughtTolerance = droughtTolerance ?: currentDroughtTolerance,
                search = search ?: currentSearch
            ).collect { result ->
                handleSeedsResponse(result, page)
            }
        }
    }

    /**
     * Turns one Resource emission for the given page into list, pagination and loading-more state.
     * The page number decides between appending and replacing, and between a full-screen Loading
     * and the smaller loading-more flag.
     */
    private fun handleSeedsResponse(
        result: Resource<PaginatedSeeds>,
        page: Int
    ) {
        when (result) {
            is Resource.Success -> {
                val seedsData = result.data
                if (seedsData != null) {
                    // totalPages is set here from a successful paginated response. Search, region
                    // and season set it to 1 for their single-page results.
                    totalPages = seedsData.lastPage

                    // Appends only when a list is already showing as Success; if the list is in
                    // Error or Loading, a later page replaces it. Example: 15 seeds are shown and
                    // page 2 brings 15 more, so the new list holds 30, with its page fields taken
                    // from page 2.
                    if (page > 1 && _seedsState.value is Resource.Success) {
                        // Appending for pagination
                        val currentData = (_seedsState.value as? Resource.Success)?.data?.data ?: emptyList()
                        val combinedData = currentData + seedsData.data

                        _seedsState.value = Resource.Success(
                            PaginatedSeeds(
                                data = combinedData,
                                currentPage = seedsData.currentPage,
                                lastPage = seedsData.lastPage,
                                perPage = seedsData.perPage,
                                total = seedsData.total,
                                from = seedsData.from,
                                to = seedsData.to
                            )
                        )
                    } else {
                        // Replace data for fresh load
                        _seedsState.value = Resource.Success(seedsData)
                    }

                    // Update pagination state with data
                    _paginationState.value = SeedsPaginationState(
                        currentPage = seedsData.currentPage,
                        totalPages = seedsData.lastPage,
                        totalItems = seedsData.total,
                        itemsPerPage = seedsData.perPage,
                        isLoadingMore = false
                    )
                } else {
                    // Handle null data case
                    _seedsState.value = Resource.Error("Received null data from server")
                    // This resets the page counts to the SeedsPaginationState defaults and records
                    // the error.
                    _paginationState.value = SeedsPaginationState(
                        isLoadingMore = false,
                        error = "Received null data from server"
                    )
                }
                // Cleared in both branches, so loadNextPage can run again after any Success
                // emission.
                _isLoadingMore.value = false
            }
            is Resource.Error -> {
                // A failed later page keeps the list shown and steps currentPage back, so that
                // loadNextPage asks for the same page again.
                if (page > 1) currentPage = page - 1 else _seedsState.value = result
                // copy keeps the page counts already shown and only adds the error. Example: page
                // 3 fails, so currentPage drops from 3 to 2 and the next loadNextPage asks for
                // page 3 again.
                _paginationState.value = _paginationState.value.copy(
                    isLoadingMore = false,
                    error = result.message
                )
                _isLoadingMore.value = false
            }
            is Resource.Loading -> {
                // Only a first-page load blanks the list. A later page keeps the shown items and
                // sets the loading-more flags, which also blocks loadNextPage until this request
                // ends.
                if (page == 1) {
                    _seedsState.value = Resource.Loading()
                } else {
                    _isLoadingMore.value = true
                    _paginationState.value = _paginationState.value.copy(
                        isLoadingMore = true
                    )
                }
            }
            is Resource.Offline -> {
                val offlineData = result.data
                if (offlineData != null) {
                    // The cached page is shown as Success with isOffline set in paginationState,
                    // so the UI tells offline from online through paginationState rather than
                    // through the list Resource. The cached page replaces the list whatever the
                    // page number.
                    _seedsState.value = Resource.Success(offlineData)
                    _paginationState.value = SeedsPaginationState(
                        currentPage = offlineData.currentPage,
                        totalPages = offlineData.lastPage,
                        totalItems = offlineData.total,
                        itemsPerPage = offlineData.perPage,
                        isLoadingMore = false,
                        isOffline = true
                    )
                } else {
                    // With nothing cached, the list shows an Error message while paginationState
                    // still marks isOffline.
                    _seedsState.value = Resource.Error("You are offline and no cached data is available")
                    _paginationState.value = SeedsPaginationState(
                        isLoadingMore = false,
                        isOffline = true,
                        error = "You are offline and no cached data is available"
                    )
                }
                _isLoadingMore.value = false
            }
        }
    }

    // Load next page
    fun loadNextPage() {
        // Example: currentPage is 2, totalPages is 5 and no page is loading, so currentPage
        // becomes 3 and page 3 is requested with the stored filters. After a search, region or
        // season result totalPages is 1, so nothing happens.
        if (currentPage < totalPages && !_isLoadingMore.value) {
            currentPage++
            loadSeeds(
                page = currentPage,
                cropType = currentCropType,
                conservationStatus = currentConservationStatus,
                droughtTolerance = currentDroughtTolerance,
                search = currentSearch
            )
        }
    }

    // Reload from the first page
    fun refreshSeeds() {
        // refresh = true makes loadSeeds store the filters passed here again. They are the current
        // ones, so this reruns page 1 with unchanged filters.
        currentPage = 1
        loadSeeds(
            page = 1,
            cropType = currentCropType,
            conservationStatus = currentConservationStatus,
            droughtTolerance = currentDroughtTolerance,
            search = currentSearch,
            refresh = true
        )
    }

    // Seed detail
    fun loadSeedDetail(id: Long) {
        // Cancelling the earlier detail request keeps a slow response for a previous id from
        // overwriting the newer one.
        seedDetailJob?.cancel()
        seedDetailJob = viewModelScope.launch {
            // Loading is set inside the coroutine, before collecting, so the detail view shows
            // loading until the repository flow emits.
            _seedDetailState.value = Resource.Loading()
            repository.getSeed(id).collect { result ->
                _seedDetailState.value = result
            }
        }
    }

    // Clear seed detail
    fun clearSeedDetail() {
        // Restores the no-selection state that the flow starts with.
        _seedDetailState.value = null
    }

    /**
     * Not tied to seedsJob, so cancelling list requests does not stop it; each call launches its
     * own collector.
     */
    fun loadPopularSeeds() {
        viewModelScope.launch {
            repository.getPopularSeeds().collect { result ->
                _popularSeedsState.value = result
            }
        }
    }

    // Rare seeds
    fun loadRareSeeds() {
        viewModelScope.launch {
            // Loading is set before collecting, so a repeat call replaces an earlier result with
            // Loading first.
            _rareSeedsState.value = Resource.Loading()
            repository.getRareSeeds().collect { result ->
                _rareSeedsState.value = result
            }
        }
    }

    // Clear rare seeds
    fun clearRareSeeds() {
        _rareSeedsState.value = null
    }

    // Category management
    fun loadCategories() {
        viewModelScope.launch {
            // The repository emits category names as strings. They are wrapped into Category with
            // count 0 because no counts come with them.
            repository.getSeedCategories().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val stringList = resource.data ?: emptyList()
                        // Convert List<String> to List<Category>
                        val categoryList = stringList.map { categoryName ->
                            Category(
                                cropType = categoryName,
                                count = 0  // Default count
                            )
                        }
                        _categoriesState.value = Resource.Success(categoryList)
                    }
                    is Resource.Error -> {
                        _categoriesState.value = Resource.Error(resource.message ?: "Error loading categories")
                    }
                    is Resource.Loading -> {
                        _categoriesState.value = Resource.Loading()
                    }
                    is Resource.Offline -> {
                        // Cached names are published as Success, so the categories flow never
                        // shows Offline; an Offline result with no data gives an empty list.
                        val stringList = resource.data ?: emptyList()
                        val categoryList = stringList.map { categoryName ->
                            Category(
                                cropType = categoryName,
                                count = 0
                            )
                        }
                        _categoriesState.value = Resource.Success(categoryList)
                    }
                }
            }
        }
    }

    // Search functionality (using dedicated search endpoint)
    fun searchSeeds(query: String) {
        // A non-empty query goes to the dedicated endpoint and is not stored in currentSearch, so
        // pagination and refresh do not repeat it. An empty query reloads the first page with the
        // current filters.
        _searchQuery.value = query
        // Resetting currentPage here, together with totalPages set to 1 below, makes loadNextPage
        // and hasMorePages treat the search result as the last page.
        currentPage = 1

        if (query.isEmpty()) {
            // If search is cleared, reload the first page with the current filters
            refreshSeeds()
        } else {
            // The search result comes as one page.
            totalPages = 1
            // A next page still on its way is dropped with the request it belongs to.
            seedsJob?.cancel()
            // Cleared by hand because the cancelled page request no longer delivers the emission
            // that would reset it.
            _isLoadingMore.value = false
            seedsJob = viewModelScope.launch {
                repository.searchSeedsWithDedicatedEndpoint(query).collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            val seedsList = result.data ?: emptyList()
                            // Wrapped as one page whose perPage, total and to equal the list size;
                            // an empty result gives 0 for each, with from still 1.
                            _seedsState.value = Resource.Success(
                                PaginatedSeeds(
                                    data = seedsList,
                                    currentPage = 1,
                                    lastPage = 1,
                                    perPage = seedsList.size,
                                    total = seedsList.size,
                                    from = 1,
                                    to = seedsList.size
                                )
                            )
                        }
                        is Resource.Error -> {
                            _seedsState.value = Resource.Error(result.message ?: "Error searching seeds")
                        }
                        is Resource.Loading -> {
                            _seedsState.value = Resource.Loading()
                        }
                        is Resource.Offline -> {
                            // Offline is published without data, even if the repository's Offline
                            // result carries some; that data reaches only searchResultsState.
                            _seedsState.value = Resource.Offline(null)
                        }
                    }

                    // Also update search results
                    _searchResultsState.value = result
                }
            }
        }
    }

    // Filter with pagination reset
    fun filterByCropType(cropType: String?) {
        // The crop type, conservation status and drought tolerance filters differ only in which
        // argument they replace. The other two filters and the stored search are passed through,
        // and refresh = true stores the new set in the current* fields.
        _selectedCropType.value = cropType
        currentPage = 1
        loadSeeds(
            page = 1,
            cropType = cropType,
            conservationStatus = currentConservationStatus,
            droughtTolerance = currentDroughtTolerance,
            search = currentSearch,
            refresh = true
        )
    }

    fun filterByConservationStatus(status: String?) {
        _selectedConservationStatus.value = status
        currentPage = 1
        loadSeeds(
            page = 1,
            cropType = currentCropType,
            conservationStatus = status,
            droughtTolerance = currentDroughtTolerance,
            search = currentSearch,
            refresh = true
        )
    }

    /**
     * Passing null removes only this filter; the other filters stay as stored.
     */
    fun filterByDroughtTolerance(tolerance: String?) {
        _selectedDroughtTolerance.value = tolerance
        currentPage = 1
        loadSeeds(
            page = 1,
            cropType = currentCropType,
            conservationStatus = currentConservationStatus,
            droughtTolerance = tolerance,
            search = currentSearch,
            refresh = true
        )
    }

    // Region and season filters use dedicated endpoints
    fun filterByRegion(climateZone: String?) {
        // Region and season are not kept among the current filters, so refreshSeeds and
        // loadNextPage do not include them. Clearing either one reloads the first page with the
        // current crop type, conservation status, drought tolerance and search filters.
        _selectedRegion.value = climateZone
        // The region result comes as one page.
        if (climateZone != null) totalPages = 1

        // Shares seedsJob with loadSeeds and searchSeeds, so choosing a region cancels any pending
        // page, search or season request that writes the list.
        seedsJob?.cancel()
        _isLoadingMore.value = false
        seedsJob = viewModelScope.launch {
            // When climateZone is null, refreshSeeds runs inside this coroutine. It cancels this
            // same job through seedsJob and launches its replacement in viewModelScope rather than
            // as a child, so the reload outlives that cancellation.
            if (climateZone != null) {
                // Only _seedsState is written here; paginationState keeps whatever the last
                // paginated response set.
                repository.getSeedsByClimateZone(climateZone).collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            val seedsList = result.data ?: emptyList()
                            // Wrap the list in a single-page structure
                            _seedsState.value = Resource.Success(
                                PaginatedSeeds(
                                    data = seedsList,
                                    currentPage = 1,
                                    lastPage = 1,
                                    perPage = seedsList.size,
                                    total = seedsList.size,
                                    from = 1,
                                    to = seedsList.size
                                )
                            )
                        }
                        is Resource.Error -> {
                            _seedsState.value = Resource.Error(result.message ?: "Error loading seeds by region")
                        }
                        is Resource.Loading -> {
                            _seedsState.value = Resource.Loading()
                        }
                        is Resource.Offline -> {
                            _seedsState.value = Resource.Offline(null)
                        }
                    }
                }
            } else {
                // If filter is cleared, reload the first page with the current filters
                refreshSeeds()
            }
        }
    }

    /**
     * Works like filterByRegion but uses the season endpoint: it shares the same job, wraps the
     * result as one page and falls back to refreshSeeds when cleared.
     */
    fun filterBySeason(season: String?) {
        _selectedSeason.value = season
        // The season result comes as one page.
        if (season != null) totalPages = 1

        seedsJob?.cancel()
        _isLoadingMore.value = false
        seedsJob = viewModelScope.launch {
            if (season != null) {
                repository.getSeedsBySeasonDedicated(season).collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            val seedsList = result.data ?: emptyList()
                            // Wrap the list in a single-page structure
                            _seedsState.value = Resource.Success(
                                PaginatedSeeds(
                                    data = seedsList,
                                    currentPage = 1,
                                    lastPage = 1,
                                    perPage = seedsList.size,
                                    total = seedsList.size,
                                    from = 1,
                                    to = seedsList.size
                                )
                            )
                        }
                        is Resource.Error -> {
                            _seedsState.value = Resource.Error(result.message ?: "Error loading seeds by season")
                        }
                        is Resource.Loading -> {
                            _seedsState.value = Resource.Loading()
                        }
                        is Resource.Offline -> {
                            _seedsState.value = Resource.Offline(null)
                        }
                    }
                }
            } else {
                // If filter is cleared, reload the first page with the current filters
                refreshSeeds()
            }
        }
    }

    /**
     * The stored filters are cleared before refreshSeeds reads them. refreshSeeds passes the
     * current* fields, so this order makes the reload ask for page 1 with no filters.
     */
    fun clearFilters() {
        _selectedCropType.value = null
        _selectedConservationStatus.value = null
        _selectedDroughtTolerance.value = null
        _selectedRegion.value = null
        _selectedSeason.value = null
        _searchQuery.value = ""
        currentCropType = null
        currentConservationStatus = null
        currentDroughtTolerance = null
        currentSearch = null
        currentPage = 1

        refreshSeeds()
    }

    // Check if there are more pages
    fun hasMorePages(): Boolean {
        // Search, region and season results set totalPages to 1, so they report no more pages.
        return currentPage < totalPages
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun getTotalPages(): Int {
        return totalPages
    }

    // Reset all states and reload seeds
    fun resetAllStates() {
        // Unlike clearFilters, this also sets totalPages to 1 and puts every data flow back to its
        // starting value before reloading, so the UI shows Loading instead of the old data.
        currentPage = 1
        totalPages = 1
        currentCropType = null
        currentConservationStatus = null
        currentDroughtTolerance = null
        currentSearch = null

        _selectedCropType.value = null
        _selectedConservationStatus.value = null
        _selectedDroughtTolerance.value = null
        _selectedRegion.value = null
        _selectedSeason.value = null
        _searchQuery.value = ""

        _seedsState.value = Resource.Loading()
        _seedDetailState.value = null
        _popularSeedsState.value = Resource.Loading()
        // Detail and rare seeds go back to null and are not reloaded, because they load only on
        // request.
        _rareSeedsState.value = null
        _categoriesState.value = Resource.Loading()

        // Stays at the SeedsPaginationState defaults until the first page response fills it in
        // again.
        _paginationState.value = SeedsPaginationState()
        _isLoadingMore.value = false

        // The seeds list, popular seeds and categories are reloaded, as at start.
        loadSeeds()
        loadPopularSeeds()
        loadCategories()
    }
}
