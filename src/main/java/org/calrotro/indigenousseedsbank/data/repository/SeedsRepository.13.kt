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

@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val seedDao: SeedDao
) {




    // Emits cached seeds first, then refreshes from the network; errors are only
    // reported when nothing was served from the cache.
    fun getSeedsBySeasonDedicated(season: String?): Flow<Resource<List<Seed>>> = flow {
        // Collectors may see Loading, then cached Success, then fresh Success.
        emit(Resource.Loading())

        var hasCachedData = false
        try {
            // The cache read ignores season, so every stored seed is emitted first, whatever
            // season was requested.
            val cachedSeeds = seedDao.getAllSeeds().first()
            // An empty cache counts as no data, so later failures still emit an error.
            if (cachedSeeds.isNotEmpty()) {
                hasCachedData = true
                emit(Resource.Success(cachedSeeds.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // A failed cache read falls through to the network fetch.
        }

        if (isNetworkAvailable()) {
            try {
                val response = apiService.getSeedsBySeason(season)
                if (response.isSuccessful && response.body()?.success == true) {
                    // The success check above already proved body() non-null.
                    val seeds = response.body()!!.data
                    // Seeds are stored before being emitted; if the insert throws, the generic
                    // catch runs and the fetched list is never emitted.
                    seedDao.insertSeeds(seeds.map { it.toEntity() })
                    emit(Resource.Success(seeds))
                } else {
                    if (!hasCachedData) {
                        emit(Resource.Error("Failed to fetch seeds for season: ${season ?: "all"}"))
                    }
                }
            } catch (e: UnknownHostException) {
                if (!hasCachedData) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (e: java.net.ConnectException) {
                if (!hasCachedData) {
                    emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
                }
            } catch (e: SocketTimeoutException) {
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
