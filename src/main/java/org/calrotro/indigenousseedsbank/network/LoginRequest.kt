package org.calrotro.indigenousseedsbank.network

/**
 * Body of the login call.
 */
data class LoginRequest(
    val email: String,
    val password: String
)
