package org.calrotro.indigenousseedsbank.data.remote

/**
 * Guardians near a point, nearest first, each with its distance set.
 */
data class NearbyGuardiansResponse(
    val success: Boolean,
    val data: List<Guardian>
)
