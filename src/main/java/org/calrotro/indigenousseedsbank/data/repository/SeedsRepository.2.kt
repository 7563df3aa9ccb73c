package org.calrotro.indigenousseedsbank.data.repository

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.remote.PaginatedSeeds
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.isNetworkAvailable
import org.calrotro.indigenousseedsbank.utils.Resource

@Singleton
class SeedsRepository @Inject constructor(
    internal val apiService: ApiService,
    internal val seedDao: SeedDao,
    internal val guardianDao: GuardianDao,
    private val context: Context
) {
    internal fun isNetworkAvailable(): Boolean = isNetworkAvailable(context)
    /**
     * Retrieves a paginated flow of seeds, optionally filtered and searched.
     */
    fun getSeeds(
        page: Int = 1,
        perPage: Int = 15,
        cropType: String? = null,
        conservationStatus: String? = null,
        droughtTolerance: String? = null,
        search: String? = null
    ): Flow<Resource<PaginatedSeeds>> {
        // Turns every result, including thrown exceptions, into a Resource, so the flow itself
        // does not fail.
        val separateSearchFetcher: suspend (Int) -> org.calrotro.indigenousseedsbank.utils.Resource<PaginatedSeeds>? = { newPage ->
            try {
                val response = apiService.getSeeds(
                    page = newPage,
                    perPage = perPage,
                    cropType = cropType,
                    conservationStatus = conservationStatus,
                    droughtTolerance = droughtTolerance
                )

                if (!response.success) {
                    // An empty server message falls back to a default text.
                    org.calrotro.indigenousseedsbank.utils.Resource.Error(response.message.ifEmpty { "Failed to fetch seeds" })
                } else {
                    val data = response.data
                    // A successful response with null data is still reported as an Error.
                    if (data != null) {
                        org.calrotro.indigenousseedsbank.utils.Resource.Success(data)
                    } else {
                        org.calrotro.indigenousseedsbank.utils.Resource.Error("Missing data in response")
                    }
                }
            } catch (e: Exception) {
                // A 403 gets a fixed token message; any other exception keeps its own message, or
                // a generic one when that is null.
                if (e is retrofit2.HttpException && e.code() == 403) {
                    org.calrotro.indigenousseedsbank.utils.Resource.Error("403 Forbidden: API Token Required", e)
                } else {
                    org.calrotro.indigenousseedsbank.utils.Resource.Error(e.message ?: "An unknown error occurred", e)
                }
            }
        }

        // The body runs only when the flow is collected, so each collection checks connectivity
        // again and refetches the page.
        return flow {
            // When offline, the flow emits a single Error and completes without ever emitting
            // Loading.
            if (!isNetworkAvailable()) {
                emit(Resource.Error("403 Forbidden: Offline Mode"))
                return@flow
            }

            emit(Resource.Loading)
            if (isNetworkAvailable()) {
                val response = separateSearchFetcher(page)
                response?.let { emit(it) }
            }
        }
    }

}
