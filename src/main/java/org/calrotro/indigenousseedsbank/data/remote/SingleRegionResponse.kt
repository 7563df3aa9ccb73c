package org.calrotro.indigenousseedsbank.data.remote

// Single region response
data class SingleRegionResponse(
    val success: Boolean,
    val data: Region
)
