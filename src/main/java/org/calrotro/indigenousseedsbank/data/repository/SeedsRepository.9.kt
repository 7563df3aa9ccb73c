package org.calrotro.indigenousseedsbank.data.repository

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.Resource

@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val guardianDao: GuardianDao
) {
    /**
     * Emits Loading, then the cached list if any, then the network list or an Error; a collector
     * can receive two Success values. The cache read takes no location or radius.
     */
    fun getNearbyGuardians(latitude: Double, longitude: Double, radiusKm: Int): Flow<Resource<List<Guardian>>> = flow {
        emit(Resource.Loading())

        // Always try to get cached guardians first
        var hasCachedData = false
        try {
            // first() takes one snapshot, so the flow completes instead of observing the table.
            val cachedGuardians = guardianDao.getGuardiansWithLocation().first()
            if (cachedGuardians.isNotEmpty()) {
                hasCachedData = true
                emit(Resource.Success(cachedGuardians.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // Cache read failed; fall through to the network
        }

        // Try network if available
        if (isNetworkAvailable()) {
            try {
                val response = apiService.getNearbyGuardians(latitude, longitude, radiusKm)
                if (response.isSuccessful && response.body()?.success == true) {
                    val guardians = response.body()!!.data
                    // Stored before emitting, so the next call's cache read already returns this
                    // list.
                    guardianDao.insertGuardians(guardians.map { it.toEntity() })
                    emit(Resource.Success(guardians))
                } else {
                    // Once cached data has been emitted, failures stay silent so the cached
                    // Success remains the last state.
                    if (!hasCachedData) {
                        emit(Resource.Error("Failed to fetch nearby guardians"))
                    }
                }
            } catch (e: UnknownHostException) {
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
            if (!hasCachedData) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        }
    }

}
