package org.calrotro.indigenousseedsbank.data.remote

// Seeds list response
data class SeedsListResponse(
    val success: Boolean,
    val data: List<Seed>
)
