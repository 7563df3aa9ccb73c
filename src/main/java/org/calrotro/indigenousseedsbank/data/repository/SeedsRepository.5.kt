package org.calrotro.indigenousseedsbank.data.repository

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

/**
 * Repository for seeds, backed by the local cache and the remote API.
 */
@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val seedDao: SeedDao
) {
    /**
     * Get rare seeds
     */
    fun getRareSeeds(): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())
        
        // Once cached seeds are emitted, every later failure stays silent, so the collector keeps
        // showing the cached list instead of an error.
        var hasCachedData = false
        
        // Try to get from cache first
        try {
            // first() takes a single snapshot, so later cache changes are not emitted by this
            // flow.
            val cachedSeeds = seedDao.getRareSeeds().first()
            // An empty cache counts as no data, so a network failure after it still emits Error.
            if (cachedSeeds.isNotEmpty()) {
                hasCachedData = true
                emit(Resource.Success(cachedSeeds.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // Cache read failure, continue to network
        }
        
        // Try to fetch from API
        if (isNetworkAvailable()) {
            try {
                val response = apiService.getRareSeeds()
                
                // Both the HTTP status and the body's success flag must pass, which makes the !!
                // below non-null.
                if (response.isSuccessful && response.body()?.success == true) {
                    val seeds = response.body()!!.data
                    // Save to cache
                    seedDao.insertSeeds(seeds.map { it.toEntity() })
                    
                    // A second Success can follow the cached one. If saving to the cache throws,
                    // the generic catch handles it and these seeds are not emitted.
                    emit(Resource.Success(seeds))
                } else if (!hasCachedData) {
                    emit(Resource.Error("Failed to fetch rare seeds"))
                }
            } catch (e: java.net.UnknownHostException) {
                if (!hasCachedData) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (e: java.net.ConnectException) {
                if (!hasCachedData) {
                    emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
                }
            } catch (e: java.net.SocketTimeoutException) {
                if (!hasCachedData) {
                    emit(Resource.Error("Connection timeout. Please try again."))
                }
            } catch (e: Exception) {
                if (!hasCachedData) {
                    emit(Resource.Error(e.message ?: "Unknown error"))
                }
            }
        } else {
            if (!hasCachedData) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        }
    }
}
