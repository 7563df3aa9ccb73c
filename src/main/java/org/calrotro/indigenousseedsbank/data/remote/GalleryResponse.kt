/*
 * Wraps a gallery reply: a success flag alongside the list of parsed gallery entries.
 */
package org.calrotro.indigenousseedsbank.data.remote

data class GalleryResponse(
    val success: Boolean,
    val data: List<GalleryItemResponse>
)
