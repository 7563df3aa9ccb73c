package org.calrotro.indigenousseedsbank.data.remote

/**
 * Paginated guardians response
 */
data class GuardiansResponse(
    val success: Boolean,
    val data: PaginatedGuardians
)
