package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

// ================================
// Knowledge Entry Detail
// ================================
data class KnowledgeEntryDetail(
    val id: Long,
    val title: String,
    val type: String,
    val content: String? = null,
    @SerializedName("knowledge_holder_name")
    val knowledgeHolderName: String? = null,
    val community: String? = null,
    @SerializedName("region_id")
    val regionId: Long? = null,
    @SerializedName("documentation_date")
    val documentationDate: String? = null,
    @SerializedName("documented_by")
    val documentedBy: String? = null,
    val images: String? = null,
    val videos: String? = null,
    @SerializedName("audio_files")
    val audioFiles: String? = null,
    @SerializedName("view_count")
    val viewCount: Int = 0,
    @SerializedName("helpful_count")
    val helpfulCount: Int = 0,
    val language: String? = null,
    @SerializedName("cultural_context")
    val culturalContext: String? = null,
    @SerializedName("season_applicable")
    val seasonApplicable: String? = null,
    @SerializedName("difficulty_level")
    val difficultyLevel: String? = null,
    @SerializedName("estimated_duration")
    val estimatedDuration: String? = null,
    @SerializedName("materials_needed")
    val materialsNeeded: String? = null,
    val tags: String? = null,
    val seed: SeedBrief? = null,
    val region: Region? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)
