/*
 * Converts a KnowledgeEntryUi back into a KnowledgeEntity field for field, reversing
 * KnowledgeEntity.toUiModel.
 */
@file:JvmName("KnowledgeEntityKt")

package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryUi

/**
 * Java callers reach this as KnowledgeEntityKt.toEntity because of the file's JvmName.
 */
fun KnowledgeEntryUi.toEntity(): KnowledgeEntity{
    return KnowledgeEntity(
        id = id,
        title = title,
        type = type,
        seedName = seedName,
        community = community,
        excerpt = excerpt
    )
}
