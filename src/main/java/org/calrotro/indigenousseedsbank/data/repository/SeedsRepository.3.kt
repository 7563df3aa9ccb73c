package org.calrotro.indigenousseedsbank.data.repository

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.SeedDetail
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.Resource
import retrofit2.HttpException

@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val seedDao: SeedDao
) {

    // Emits a loading state, then any cached seed, then the remote seed or an error.
    fun getSeed(seedId: Long): Flow<Resource<SeedDetail>> = flow {
        // Loading is always the first emission, even when the cache can answer at once.
        emit(Resource.Loading())

        // Try to load cached data
        var hasCache = false
        // A cache read that throws counts as a miss, so hasCache stays false and later network
        // errors are still shown.
        try {
            val cachedSeed = seedDao.getSeedById(seedId)
            if (cachedSeed != null) {
                hasCache = true
                // When the remote fetch also succeeds, collectors get two Success values: cached
                // first, then fresh.
                emit(Resource.Success(convertToSeedDetail(cachedSeed.toModel())))
            }
        } catch (e: Exception) {
            // Ignore cache errors
        }

        // Check network availability
        if (!isNetworkAvailable()) {
            // With a cached value already emitted, the flow ends quietly on it; errors appear only
            // when nothing was shown.
            if (!hasCache) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
            return@flow
        }

        // Try API if network available
        try {
            // UnknownHost, Connect and SocketTimeout exceptions are IOException subclasses, so
            // their catches must stay above the IOException one or their messages are never used.
            val response = apiService.getSeed(seedId)
            // A 2xx response whose body has success false is still treated as a failure.
            if (response.isSuccessful && response.body()?.success == true) {
                val seedData = response.body()!!.data
                
                // Convert to Seed and save to cache
                val seed = seedData.toSeed()
                seedDao.insertSeed(seed.toEntity())
                
                emit(Resource.Success(seedData))
            } else if (!hasCache) {
                emit(Resource.Error("Failed to fetch seed details"))
            }
        } catch (e: UnknownHostException) {
            if (!hasCache) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        } catch (e: ConnectException) {
            if (!hasCache) {
                emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
            }
        } catch (e: SocketTimeoutException) {
            if (!hasCache) {
                emit(Resource.Error("Connection timeout. Please try again."))
            }
        } catch (e: HttpException) {
            if (!hasCache) {
                emit(Resource.Error("Network error: ${e.message()}"))
            }
        } catch (e: IOException) {
            if (!hasCache) {
                emit(Resource.Error("Network error. Please check your connection."))
            }
        } catch (e: Exception) {
            if (!hasCache) {
                emit(Resource.Error(e.message ?: "Unknown error"))
            }
        }
    }

}
