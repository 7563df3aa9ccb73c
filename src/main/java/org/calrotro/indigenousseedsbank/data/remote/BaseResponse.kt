/*
 * Minimal response: a success flag plus an optional message, null by default.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class BaseResponse(
    val success: Boolean,
    val message: String? = null
)
