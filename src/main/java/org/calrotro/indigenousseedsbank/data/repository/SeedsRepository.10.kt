package org.calrotro.indigenousseedsbank.data.repository

import android.content.Context
import java.io.IOException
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
import retrofit2.HttpException

@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val context: Context,
    private val guardianDao: GuardianDao
) {


    /**
     * Emits Loading, then the cached list if there is one, then either fresh data or an Error; an
     * Error is emitted only when no cached list was shown.
     */
    fun getGuardiansBySeed(seedId: Long): Flow<Resource<List<Guardian>>> = flow {
        emit(Resource.Loading())

        // Try to load from local database first
        var hasCachedData = false
        try {
            // first() takes a single snapshot of the table instead of observing later changes.
            val cachedGuardians = guardianDao.getAllGuardians().first()
            if (cachedGuardians.isNotEmpty()) {
                hasCachedData = true
                emit(Resource.Success(cachedGuardians.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // Cache failures fall through to the network fetch
        }

        // Try to fetch from network if available
        if (isNetworkAvailable()) {
            try {
                val response = apiService.getGuardiansBySeed(seedId)
                // Both conditions must hold, and the body null check here is what the !! below
                // relies on.
                if (response.isSuccessful && response.body()?.success == true) {
                    val guardians = response.body()!!.data
                    // Save to local database
                    guardianDao.insertGuardians(guardians.map { it.toEntity() })
                    // Can follow the cached Success, so collectors may receive two lists in a row.
                    emit(Resource.Success(guardians))
                } else if (!hasCachedData) {
                    emit(Resource.Error("Failed to fetch guardians"))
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
            } catch (e: HttpException) {
                if (!hasCachedData) {
                    emit(Resource.Error("Network error: ${e.message()}"))
                }
            } catch (e: IOException) {
                if (!hasCachedData) {
                    emit(Resource.Error("Network error. Please check your connection."))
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
