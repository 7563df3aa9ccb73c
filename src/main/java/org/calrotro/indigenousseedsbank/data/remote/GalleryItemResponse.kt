/*
 * Holds one gallery entry as Gson reads it from JSON, mapping the snake_case media_url and
 * media_type keys onto Kotlin property names.
 */
package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

data class GalleryItemResponse(
    val id: Long,
    val title: String,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("media_type")
    val mediaType: String,
    val duration: String? = null,
    val description: String? = null,
    val thumbnail: String? = null
)
