/*
 * Paging counters for a list, with flags computed from the stored values.
 */
package org.calrotro.indigenousseedsbank.viewmodel

data class PaginationState(
    val currentPage: Int = 1,
    val totalPages: Int = 1,
    val totalItems: Int = 0,
    val isLoadingMore: Boolean = false,
    val error: String? = null
) {
    /**
     * With the defaults, page 1 of 1, this is false.
     */
    val hasMorePages: Boolean get() = currentPage < totalPages
    val isEmpty: Boolean get() = totalItems == 0
    val isLoading: Boolean get() = isLoadingMore
}
