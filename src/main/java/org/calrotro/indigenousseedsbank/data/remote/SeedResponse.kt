package org.calrotro.indigenousseedsbank.data.remote

// Single seed detail response
data class SeedResponse(
    val success: Boolean,
    val data: SeedDetail
)
