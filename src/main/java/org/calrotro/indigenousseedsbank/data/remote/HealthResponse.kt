package org.calrotro.indigenousseedsbank.data.remote

/**
 * Health check response
 */
data class HealthResponse(
    val status: String,
    val timestamp: String,
    val version: String
)
