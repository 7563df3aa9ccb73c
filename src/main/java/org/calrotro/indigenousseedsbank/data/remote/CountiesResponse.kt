/*
 * Response holding a success flag and a plain list of strings.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class CountiesResponse(
    val success: Boolean,
    val data: List<String>
)
