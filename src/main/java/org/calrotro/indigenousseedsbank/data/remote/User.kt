/*
 * Holds a user's numeric id, name, email and role, all non-null.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class User(
    val id: Long,
    val name: String,
    val email: String,
    val role: String
)
