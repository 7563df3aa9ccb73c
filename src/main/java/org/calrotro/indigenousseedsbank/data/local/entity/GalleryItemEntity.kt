/*
 * Local copy of a gallery item's seven fields, which converts back into the remote
 * GalleryItemResponse shape.
 */
package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.GalleryItemResponse

data class GalleryItemEntity(
    val id: Long,
    val title: String,
    val description: String?,
    val mediaUrl: String,
    val mediaType: String,
    val duration: String?,
    val thumbnail: String?
) {
    /**
     * Passes every field by name, so turning an entity into a response and back with toEntity
     * gives equal values.
     */
    fun toModel(): GalleryItemResponse =
        GalleryItemResponse(
            id = id,
            title = title,
            description = description,
            mediaUrl = mediaUrl,
            mediaType = mediaType,
            duration = duration,
            thumbnail = thumbnail
        )
}
