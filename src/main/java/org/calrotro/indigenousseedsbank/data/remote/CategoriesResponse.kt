/*
 * Response holding a success flag and a list of Category entries.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class CategoriesResponse(
    val success: Boolean,
    val data: List<Category>
)
