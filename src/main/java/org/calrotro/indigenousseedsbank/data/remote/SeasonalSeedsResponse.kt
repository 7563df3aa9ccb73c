package org.calrotro.indigenousseedsbank.data.remote

/**
 * Envelope carrying a success flag, a season label and that season's seeds.
 */
data class SeasonalSeedsResponse(
    val success: Boolean,
    val season: String,
    val data: List<Seed>
)
