package org.calrotro.indigenousseedsbank.data.repository

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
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

    // Guardian operations
    fun getGuardian(guardianId: Long): Flow<Resource<Guardian>> = flow {
        // A collector can receive Loading, then a cached Success, then a fresh Success, so it must
        // accept more than one value.
        emit(Resource.Loading())

        // First try to get from cache
        var hasCachedData = false
        try {
            val cached = guardianDao.getGuardianById(guardianId)
            if (cached != null) {
                hasCachedData = true
                emit(Resource.Success(cached.toModel()))
            }
        } catch (e: Exception) {
            // Cache failures fall through to the network fetch
        }

        // Check network connectivity before making API call
        if (!isNetworkAvailable()) {
            // Errors are emitted only when no cached Success went out, so a cached guardian
            // already shown is never followed by an error.
            if (!hasCachedData) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
            return@flow
        }

        // Fetch from network
        try {
            val response = apiService.getGuardian(guardianId)
            if (response.isSuccessful && response.body()?.success == true) {
                // The non-null assertion relies on the body check on the line above.
                val guardian = response.body()!!.data.toGuardian()
                // Storing before emitting lets the next call read this guardian from cache; if the
                // insert throws, the generic catch below runs instead of emitting Success.
                guardianDao.insertGuardian(guardian.toEntity())
                emit(Resource.Success(guardian))
            } else {
                if (!hasCachedData) {
                    emit(Resource.Error("Failed to fetch guardian"))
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
    }

}
