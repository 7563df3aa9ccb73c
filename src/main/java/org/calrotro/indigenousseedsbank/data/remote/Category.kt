/*
 * One category: crop type read from the JSON key crop_type, plus a count.
 */
package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("crop_type") val cropType: String,
    val count: Int
)
