/*
 * Maps a remote GalleryItemResponse onto GalleryItemEntity; the annotation makes Java callers see
 * toEntity as a static method of GalleryItemEntityKt.
 */
@file:JvmName("GalleryItemEntityKt")

package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.GalleryItemResponse

/**
 * Copies all seven fields one to one, with no checks or defaults.
 */
fun GalleryItemResponse.toEntity(): GalleryItemEntity =
    GalleryItemEntity(
        id = id,
        title = title,
        description = description,
        mediaUrl = mediaUrl,
        mediaType = mediaType,
        duration = duration,
        thumbnail = thumbnail
    )
