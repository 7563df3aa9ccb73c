/*
 * Holds one knowledge entry's fields as a plain data class and turns it into the KnowledgeEntryUi
 * shape with toUiModel.
 */
package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryUi

data class KnowledgeEntity(
    val id: Long,
    val title: String,
    val type: String,
    val seedName: String?,
    val community: String?,
    val excerpt: String
){
    /**
     * Copies each field by name with no conversion, so a null seedName or community stays null;
     * toEntity in the mappers file is its exact inverse.
     */
    fun toUiModel(): KnowledgeEntryUi =
        KnowledgeEntryUi(
            id = id,
            title = title,
            type = type,
            seedName = seedName,
            community = community,
            excerpt = excerpt
        )
}
