/*
 * Wraps a single User together with the response's success flag.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class UserResponse(
    val success: Boolean,
    val user: User
)
