package org.calrotro.indigenousseedsbank.viewmodel

/**
 * Consolidated UI state for pagination in the seeds screen
 */
data class SeedsPaginationState(
    val currentPage: Int = 1,
    val totalPages: Int = 1,
    val totalItems: Int = 0,
    val itemsPerPage: Int = 15,
    val isLoadingMore: Boolean = false, // For pagination-specific loading (not initial load)
    val isOffline: Boolean = false,
    val error: String? = null
) {
    /**
     * Computed property to check if more pages are available
     */
    val hasMorePages: Boolean get() = currentPage < totalPages && !isLoadingMore

    /**
     * Computed property to check if list is empty
     */
    val isEmpty: Boolean get() = totalItems == 0

    /**
     * Computed property to get loading state for UI
     */
    val isLoading: Boolean get() = isLoadingMore

    /**
     * Computed property to get the range of items being displayed
     */
    val fromItem: Int get() = if (totalItems > 0) ((currentPage - 1) * itemsPerPage) + 1 else 0

    /**
     * Computed property to get the end item for range display
     */
    val toItem: Int get() = minOf(currentPage * itemsPerPage, totalItems)
}
