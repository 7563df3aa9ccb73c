/*
 * Wraps one GuardianStatistics object together with the response's success flag.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class GuardianStatisticsResponse(
    val success: Boolean,
    val data: GuardianStatistics
)
