package org.calrotro.indigenousseedsbank.data.repository

import android.net.ConnectivityManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.remote.PaginatedGuardians
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.Resource

@Singleton
class SeedsRepository @Inject constructor(
    private val apiService: ApiService,
    private val seedDao: SeedDao,
    private val guardianDao: org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao,
    private val contributionDao: org.calrotro.indigenousseedsbank.data.local.dao.ContributionDao,
    private val communityPostDao: org.calrotro.indigenousseedsbank.data.local.dao.CommunityPostDao,
    private val communityCommentDao: org.calrotro.indigenousseedsbank.data.local.dao.CommunityCommentDao,
    private val authRepository: AuthRepository,
    private val connectivityManager: ConnectivityManager
) {

    /**
     * Can emit Success twice: first the non-empty cached list, then the server list, which
     * replaces it.
     */
    fun getSeedCategories(): Flow<Resource<List<String>>> = flow {
        emit(Resource.Loading())

        // Once cached categories were emitted, later errors are not reported
        var localDataFound = false
        // A failing cache read counts as no cache, so the network path still runs and can report
        // errors.
        try {
            val local = seedDao.getAllCropTypes()
            if (local.isNotEmpty()) {
                localDataFound = true
                emit(Resource.Success(local))
            }
        } catch (_: Exception) {
        }

        // Offline with a cached list, the flow ends after that Success, with no Error.
        if (!isNetworkAvailable()) {
            if (!localDataFound) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
            return@flow
        }

        try {
            val response = apiService.getSeedCategories()
            if (response.isSuccessful && response.body()?.success == true) {
                // The check on the line above ensures body() is non-null here. Entries with a null
                // cropType are dropped, and the fetched list is not written back to seedDao.
                val categories = response.body()!!.data
                    .mapNotNull { it.cropType }
                emit(Resource.Success(categories))
            } else {
                if (!localDataFound) {
                    emit(Resource.Error("Failed to fetch categories"))
                }
            }
        } catch (e: UnknownHostException) {
            if (!localDataFound) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        } catch (e: ConnectException) {
            if (!localDataFound) {
                emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
            }
        } catch (e: SocketTimeoutException) {
            if (!localDataFound) {
                emit(Resource.Error("Connection timeout. Please try again."))
            }
        } catch (e: Exception) {
            if (!localDataFound) {
                emit(Resource.Error(e.message ?: "Unknown error"))
            }
        }
    }

    /**
     * Has no local fallback, so every failure reaches the collector as an Error.
     */
    fun getGuardians(
        type: String? = null,
        regionId: Long? = null,
        page: Int = 1,
        perPage: Int = 15,
        verified: Boolean? = null,
        seedsAvailable: Boolean? = null
    ): Flow<Resource<PaginatedGuardians>> = flow {
        emit(Resource.Loading())

        if (!isNetworkAvailable()) {
            emit(Resource.Error("No internet connection. Please check your network and try again."))
            return@flow
        }

        try {
            val response = apiService.getGuardians(type, regionId, page, perPage, verified, seedsAvailable)
            if (response.isSuccessful && response.body()?.success == true) {
                // A response can report success and still carry no data; that case is reported as
                // a failure.
                val paginated = response.body()?.data
                if (paginated != null) {
                    emit(Resource.Success(paginated))
                } else {
                    emit(Resource.Error("Failed to fetch guardians"))
                }
            } else {
                emit(Resource.Error("Failed to fetch guardians"))
            }
        } catch (e: UnknownHostException) {
            emit(Resource.Error("No internet connection. Please check your network and try again."))
        } catch (e: ConnectException) {
            emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
        } catch (e: SocketTimeoutException) {
            emit(Resource.Error("Connection timeout. Please try again."))
        } catch (e: Exception) {
            emit(Resource.Error(e.message ?: "Unknown error"))
        }
    }

}
