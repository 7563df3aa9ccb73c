package org.calrotro.indigenousseedsbank.data.repository

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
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
class SeedsRepository(
    private val apiService: ApiService,
    private val seedDao: SeedDao
) {

    /**
     * Get seeds by climate zone with offline-first strategy
     * Always returns cached data if available, fetches fresh data if online
     */
    fun getSeedsByClimateZone(climateZone: String): Flow<Resource<List<Seed>>> = flow {
        // Loading is always emitted first; a collector may then get two Success values, the cached
        // list and then the fresh one.
        emit(Resource.Loading())

        // First, try to get cached data; if we have any, emit it immediately
        var hasCachedData = false
        try {
            // first() takes a single snapshot instead of observing the table, so the flow can
            // complete after the network step.
            val cachedSeeds = seedDao.getAllSeeds().first()
            if (cachedSeeds.isNotEmpty()) {
                hasCachedData = true
                emit(Resource.Success(cachedSeeds.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // Cache failures are ignored; the network is tried next
        }

        // If device is online, try to fetch fresh data
        if (isNetworkAvailable()) {
            // The specific network exceptions must stay ahead of the general Exception catch so
            // each keeps its own message.
            try {
                val response = apiService.getSeedsByRegion(climateZone)

                // A successful HTTP status alone is not enough; the body's success flag must also
                // be true.
                if (response.isSuccessful && response.body()?.success == true) {
                    // The list is cached before it is emitted; if insertSeeds throws, the catches
                    // below handle it and nothing fresh is emitted.
                    val seeds = response.body()!!.data

                    // Cache the new data
                    seedDao.insertSeeds(seeds.map { it.toEntity() })
                    emit(Resource.Success(seeds))
                } else {
                    // API error - only emit error if we don't have cached data
                    if (!hasCachedData) {
                        emit(Resource.Error("Failed to fetch seeds for region: $climateZone"))
                    }
                }

            } catch (e: UnknownHostException) {
                // Once cached data was emitted, failures are silent and the cached Success stays
                // the last value.
                if (!hasCachedData) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (e: ConnectException) {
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
            // No network - only show error if no cached data
            if (!hasCachedData) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        }
    }

}
