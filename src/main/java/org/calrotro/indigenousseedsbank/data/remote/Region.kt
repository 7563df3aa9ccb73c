package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

data class Region(
    val id: Int,
    val name: String,
    val county: String,
    @SerializedName("sub_county") val subCounty: String,
    @SerializedName("agro_ecological_zone") val agroEcologicalZone: String,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("average_rainfall") val averageRainfall: Int,
    @SerializedName("average_temperature") val averageTemperature: Double,
    val description: String,
    // This will be a JSON string like "[\"Samburu\",\"Turkana\"]", so convert it
    val communities: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
) {
    // Helper function to parse the communities string to a list
    fun getCommunitiesList(): List<String> {
        return try {
            // "[\"Samburu\",\"Turkana\"]" becomes [Samburu, Turkana]; "[]" gives an empty list
            // because blank pieces are filtered out.
            communities.removeSurrounding("[", "]")
                .split(",")
                .map { it.trim().replace("\"", "") }
                .filter { it.isNotEmpty() }
        } catch (e: Exception) {
            // Any exception thrown while parsing returns an empty list instead of propagating to
            // the caller.
            emptyList()
        }
    }
}
