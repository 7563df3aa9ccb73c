package org.calrotro.indigenousseedsbank.data.repository

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.GuardianDetail
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.Resource

@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val guardianDao: GuardianDao
) {

    /**
     * Get guardian details with offline support
     */
    fun getGuardianDetail(guardianId: Long): Flow<Resource<GuardianDetail>> = flow {
        emit(Resource.Loading())

        // First emit cached data if available
        var cachedGuardian: GuardianEntity? = null
        try {
            cachedGuardian = guardianDao.getGuardianById(guardianId)
            if (cachedGuardian != null) {
                emit(Resource.Success(cachedGuardian.toDetail()))
            }
        } catch (e: Exception) {
            // A failed cache read falls through to the network fetch
        }

        // Then try to fetch from API
        if (isNetworkAvailable()) {
            try {
                val response = apiService.getGuardian(guardianId)
                if (response.isSuccessful && response.body()?.success == true) {
                    // The non-null assertion holds because the check above requires a non-null
                    // body whose success is true.
                    val guardianDetail = response.body()!!.data

                    // Convert to Guardian and cache
                    val guardian = guardianDetail.toGuardian()
                    // The cache is written before emitting, so a later offline call finds this
                    // detail.
                    guardianDao.insertGuardian(guardian.toEntity())

                    // When a cached copy was emitted earlier, collectors receive a second Success
                    // here with the fresh data.
                    emit(Resource.Success(guardianDetail))
                } else if (cachedGuardian == null) {
                    emit(Resource.Error("Failed to fetch guardian details"))
                }
            } catch (e: UnknownHostException) {
                // Errors are emitted only when nothing was cached, so a collector already holding
                // cached data keeps it instead of being switched to an error state.
                if (cachedGuardian == null) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (e: ConnectException) {
                if (cachedGuardian == null) {
                    emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
                }
            } catch (e: SocketTimeoutException) {
                if (cachedGuardian == null) {
                    emit(Resource.Error("Connection timeout. Please try again."))
                }
            } catch (e: retrofit2.HttpException) {
                if (cachedGuardian == null) {
                    emit(Resource.Error("Network error: ${e.message()}"))
                }
            } catch (e: IOException) {
                // UnknownHostException, ConnectException and SocketTimeoutException extend
                // IOException, so their catches must stay above this one or they would never be
                // reached.
                if (cachedGuardian == null) {
                    emit(Resource.Error("Network error. Please check your connection."))
                }
            } catch (e: Exception) {
                if (cachedGuardian == null) {
                    emit(Resource.Error(e.message ?: "Unknown error"))
                }
            }
        } else if (cachedGuardian == null) {
            // Offline with no cached copy is the only case that ends without any Success.
            emit(Resource.Error("No internet connection. Please check your network and try again."))
        }
    }
}
