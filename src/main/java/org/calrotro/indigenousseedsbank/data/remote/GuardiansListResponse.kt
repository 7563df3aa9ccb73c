/*
 * Wraps a plain list of Guardian entries with a success flag.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class GuardiansListResponse(
    val success: Boolean,
    val data: List<Guardian>
)
