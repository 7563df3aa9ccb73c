/*
 * Top-level JSON envelope pairing a success flag with one GuardianDetail.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class GuardianResponse(
    val success: Boolean,
    val data: GuardianDetail
)
