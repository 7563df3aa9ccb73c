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
    /**
     * Emits Loading, then cached matches if any, then fresh server results; an Error is emitted
     * only when no cached list was shown.
     */
    fun searchSeedsWithDedicatedEndpoint(query: String): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        // Emit cached search results instantly for immediate UI response
        var cacheHadData = false
        try {
            // first() takes one snapshot, so the flow does not keep observing the table.
            val cached = seedDao.searchSeeds(query).first()
            if (cached.isNotEmpty()) {
                cacheHadData = true
                emit(Resource.Success(cached.map { it.toModel() }))
            }
        } catch (e: Exception) { }

        // Refresh from the server; errors are only reported when no cached data was shown
        if (isNetworkAvailable()) {
            try {
                val response = apiService.searchSeeds(query)
                if (response.isSuccessful && response.body()?.success == true) {
                    // The non-null assertion relies on the check above having read a body with
                    // success true.
                    val freshResults = response.body()!!.data
                    // Fresh results are cached before being emitted, so later searches can show
                    // them instantly.
                    seedDao.insertSeeds(freshResults.map { it.toEntity() })
                    // Emitted even when empty, replacing any cached list shown earlier.
                    emit(Resource.Success(freshResults))
                } else if (!cacheHadData) {
                    emit(Resource.Error("Failed to search seeds"))
                }
            } catch (e: UnknownHostException) {
                if (!cacheHadData) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (e: ConnectException) {
                if (!cacheHadData) {
                    emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
                }
            } catch (e: java.net.SocketTimeoutException) {
                if (!cacheHadData) {
                    emit(Resource.Error("Connection timeout. Please try again."))
                }
            } catch (e: Exception) {
                if (!cacheHadData) {
                    emit(Resource.Error(e.message ?: "Unknown error"))
                }
            }
        } else if (!cacheHadData) {
            emit(Resource.Error("No internet connection. Please check your network and try again."))
        }
    }
}
