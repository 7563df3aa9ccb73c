package org.calrotro.indigenousseedsbank.data.remote

/**
 * Same shape as RegionResponse: a success flag plus a Region list.
 */
data class RegionsResponse(
    val success: Boolean,
    val data: List<Region>
)
