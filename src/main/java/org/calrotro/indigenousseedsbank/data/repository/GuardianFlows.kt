/*
 * Streams guardian pages to a flow collector in a fixed order: a Loading state, then possibly a
 * cached first page, then the network result. A hasCachedData flag links the two sources, so once
 * cached rows have been emitted, being offline or a failed fetch adds no Error. A successful fetch
 * stores its rows through the DAO before emitting them.
 */
package org.calrotro.indigenousseedsbank.data.repository

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.PaginatedGuardians
import org.calrotro.indigenousseedsbank.utils.Resource
import retrofit2.HttpException

internal suspend fun FlowCollector<Resource<PaginatedGuardians>>.emitGuardians(
    repository: SeedsRepository,
    page: Int,
    type: String?,
    perPage: Int,
    regionId: Long?,
    verified: Boolean?,
    seedsAvailable: Boolean?,
) {
    emit(Resource.Loading())

    var hasCachedData = false

    // Only the first page reads the cache; later pages always come from the network. Cached rows
    // hold no region or verified mark, so a request filtered by either skips the cache.
    if (page == 1 && regionId == null && verified == null) {
        try {
            val cached = if (type != null) {
                repository.guardianDao.getGuardiansByType(type).first()
            } else {
                repository.guardianDao.getAllGuardians().first()
            }.filter { seedsAvailable == null || it.seedsAvailableForExchange == seedsAvailable }
            if (cached.isNotEmpty()) {
                hasCachedData = true
                val models = cached.map { it.toModel() }
                // Cached rows are wrapped as page 1 of 1, with the total set to the filtered
                // count. For example, 7 matching rows give a total of 7.
                emit(Resource.Success(PaginatedGuardians(models, 1, 1, perPage, cached.size)))
            }
        } catch (e: Exception) {
            // Cache failures are ignored; the network fetch below still runs.
        }
    }

    if (!repository.isNetworkAvailable()) {
        if (!hasCachedData) {
            emit(Resource.Error("No internet connection. Please check your network and try again."))
        }
        // Returns without fetching, so the cached Success, if any, stays the last state.
        return
    }

    try {
        val response = repository.apiService.getGuardians(page, perPage, type, regionId, verified, seedsAvailable)
        // A 2xx response with success false still counts as a failure.
        if (response.isSuccessful && response.body()?.success == true) {
            val data = response.body()!!.data
            // The insert runs before the emit, so a DAO failure lands in the final catch and the
            // fetched page is never emitted.
            repository.guardianDao.insertGuardians(data.data.map { it.toEntity() })
            emit(Resource.Success(data))
        } else {
            if (!hasCachedData) emit(Resource.Error("Failed to fetch guardians"))
        }
    } catch (e: UnknownHostException) {
        if (!hasCachedData) emit(Resource.Error("No internet connection. Please check your network and try again."))
    } catch (e: ConnectException) {
        if (!hasCachedData) emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
    } catch (e: SocketTimeoutException) {
        if (!hasCachedData) emit(Resource.Error("Connection timeout. Please try again."))
    } catch (e: HttpException) {
        if (!hasCachedData) emit(Resource.Error("Network error: ${e.message()}"))
    } catch (e: IOException) {
        // These three earlier catches are IOException subclasses, so they must stay above this
        // catch.
        if (!hasCachedData) emit(Resource.Error("Network error. Please check your connection."))
    } catch (e: Exception) {
        if (!hasCachedData) emit(Resource.Error(e.message ?: "Unknown error"))
    }
}
