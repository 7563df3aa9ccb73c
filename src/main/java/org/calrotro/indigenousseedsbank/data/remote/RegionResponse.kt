package org.calrotro.indigenousseedsbank.data.remote

/**
 * Response envelope pairing a success flag with a list of Region records.
 */
data class RegionResponse(
    val success: Boolean,
    val data: List<Region>
)
