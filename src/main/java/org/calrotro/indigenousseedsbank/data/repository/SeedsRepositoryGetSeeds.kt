package org.calrotro.indigenousseedsbank.data.repository

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.PaginatedSeeds
import org.calrotro.indigenousseedsbank.utils.Resource
import retrofit2.HttpException

/**
 * Get paginated list of seeds as a Flow providing status updates.
 * Emits Loading first, then (on page 1) local data, if any, as Success, then tries a network update.
 * If the network call throws but local data exists, no error is emitted.
 * An unsuccessful network response always emits an Error.
 */
fun SeedsRepository.getSeeds(
    page: Int = 1,
    perPage: Int = 20,
    cropType: String? = null,
    conservationStatus: String? = null,
    droughtTolerance: String? = null,
    search: String? = null
): Flow<Resource<PaginatedSeeds>> = flow {
    emit(Resource.Loading())

    var hasLocal = false
    if (page == 1) {
        try {
            val localSeeds = when {
                // One query is chosen in this order: search, then crop type, then conservation
                // status; the filter below then applies every other filter to its rows.
                !search.isNullOrBlank() -> seedDao.searchSeeds(search).first()
                cropType != null -> seedDao.getSeedsByCropType(cropType).first()
                conservationStatus != null -> seedDao.getSeedsByConservationStatus(conservationStatus).first()
                else -> seedDao.getAllSeeds().first()
            }.filter {
                (cropType == null || it.cropType == cropType) &&
                    (conservationStatus == null || it.conservationStatus == conservationStatus) &&
                    (droughtTolerance == null || it.droughtTolerance == droughtTolerance)
            }

            // An empty cache leaves hasLocal false, so a later network failure still emits an
            // Error.
            if (localSeeds.isNotEmpty()) {
                hasLocal = true
                val mapped = localSeeds.map { it.toModel() }
                // The cache is reported as one page. For example, 35 cached rows give currentPage
                // 1, lastPage 1, total 35, from 1, to 35, whatever perPage is.
                val paginated = PaginatedSeeds(
                    data = mapped,
                    currentPage = 1,
                    lastPage = 1,
                    perPage = perPage,
                    total = localSeeds.size,
                    from = 1,
                    to = localSeeds.size
                )
                emit(Resource.Success(paginated))
            }
        } catch (e: Exception) {
            // ignore local retrieval error; network attempt will proceed
        }
    }

    // Attempt network update
    if (isNetworkAvailable()) {
        try {
            val response = apiService.getSeeds(
                page = page,
                perPage = perPage,
                cropType = cropType,
                conservationStatus = conservationStatus,
                droughtTolerance = droughtTolerance,
                search = search
            )

            if (response.isSuccessful && response.body()?.success == true) {
                // The body cannot be null here, because the condition above required success ==
                // true on it.
                val paginatedSeeds = response.body()!!.data
                val seedEntities = paginatedSeeds.data.map { it.toEntity() }
                // The cache is written before Success is emitted. If the insert throws, the
                // catch-all below handles it and no network Success is emitted.
                seedDao.insertSeeds(seedEntities)

                emit(Resource.Success(paginatedSeeds))
            } else {
                val errorMsg = response.errorBody()?.string()
                emit( Resource.Error(errorMsg ?: "Failed to fetch seeds") )
            }

        } catch (e: UnknownHostException) {
            if (!hasLocal) emit( Resource.Error("No internet connection. Please check your network and try again.") )
        } catch (e: ConnectException) {
            if (!hasLocal) emit( Resource.Error("Cannot connect to server. Please check your internet connection.") )
        } catch (e: SocketTimeoutException) {
            if (!hasLocal) emit( Resource.Error("Connection timeout. Please try again.") )
        } catch (e: HttpException) {
            // Only these four codes get fixed messages. Any other code falls back to the
            // exception's message.
            val errorMessage = when (e.code()) {
                401 -> "Authentication failed. Please log in again."
                403 -> "You don't have permission to access this resource."
                404 -> "Resource not found."
                500 -> "Server error. Please try again later."
                else -> "Network error: ${e.message()}"
            }
            if (!hasLocal) emit( Resource.Error(errorMessage) )
        } catch (e: IOException) {
            if (!hasLocal) emit( Resource.Error("Network error. Please check your connection.") )
        } catch (e: Exception) {
            if (!hasLocal) emit( Resource.Error("Unexpected error: ${e.message}") )
        }

    } else {
        // No network: local already emitted if available
        if (!hasLocal) {
            emit( Resource.Error("No internet connection. Please check your network and try again."))
        }
    }
}
