package org.calrotro.indigenousseedsbank.data.remote

// Paginated seeds response
data class SeedsResponse(
    val success: Boolean,
    val data: PaginatedSeeds
)
