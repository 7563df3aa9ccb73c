/*
 * Holds a success flag, a token string and a User from a response.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class AuthResponse(
    val success: Boolean,
    val token: String,
    val user: User
)
