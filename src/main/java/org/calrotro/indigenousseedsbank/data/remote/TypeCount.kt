/*
 * Pairs a type label with its integer count; both fields are required.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class TypeCount(
    val type: String,
    val count: Int
)
