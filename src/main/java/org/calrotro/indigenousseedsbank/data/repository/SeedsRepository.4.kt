package org.calrotro.indigenousseedsbank.data.repository

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.Resource

// ===== Seeds Operations =====

@Singleton
class SeedsRepository @Inject constructor(
    val apiService: ApiService,
    val seedDao: SeedDao
){

    /**
     * Get popular seeds - uses Offline-First with Network-Bound Resource pattern:
     * 1. Load from cache: emit Loading state, emit the first 10 Seeds from the Room database.
     * 2. If the network is available, fetch popular Seeds, cache them in the Room database and emit them.
     * 3. Errors are only emitted when no cached Seeds were shown.
     */
    fun getPopularSeeds(): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        // Try cache first
        var hasCache = false
        try {
            val cachedSeedsList =
                seedDao
                    .getAllSeeds()
                    .first()
                    .take(10)
            if (cachedSeedsList.isNotEmpty()) {
                hasCache = true
                emit(Resource.Success(cachedSeedsList.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // Cache errors are ignored; the network result decides what is shown
        }

        if(isNetworkAvailable()) {
            try {
                val response = apiService.getPopularSeeds()
                if (response.isSuccessful) {
                    if (response.body()?.success == true) {
                        val popularSeeds = response.body()!!.data
                        // The cache is written before emitting, so if the insert throws, the
                        // generic catch runs and the fresh list is never emitted.
                        seedDao.insertSeeds(popularSeeds.map { it.toEntity() })
                        emit(Resource.Success(popularSeeds))
                        // Ending here keeps the failure branches below from running, so collectors
                        // see Loading, an optional cached Success, then this fresh Success.
                        return@flow
                    }
                }
                // Reached when the HTTP call fails or the body is null or its success flag isn't
                // true.
                if (!hasCache) {
                    emit(Resource.Error("Failed to fetch popular seeds"))
                }
            } catch (exception: UnknownHostException) {
                if (!hasCache) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (exception: ConnectException) {
                if (!hasCache) {
                    emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
                }
            } catch (exception: SocketTimeoutException) {
                if (!hasCache) {
                    emit(Resource.Error("Connection timeout. Please try again."))
                }
            } catch (exception: Exception) {
                if (!hasCache) {
                    emit(Resource.Error(exception.message ?: "Unknown error"))
                }
            }
        } else {
            // When offline with cached seeds, the flow ends after the cached Success.
            if (!hasCache) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        }
    }
}
