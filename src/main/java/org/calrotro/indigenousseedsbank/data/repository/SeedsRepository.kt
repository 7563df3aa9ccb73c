/*
 * Turns local DAO reads and ApiService calls into cold Flows of Resource states for seeds and
 * guardians. Most read methods share one shape: emit Loading, emit any cached rows, check
 * connectivity, call the API, write the results back through the DAO and emit them. They report an
 * error only if nothing was emitted from the cache. getSeedsOnline and getGuardiansOnline skip the
 * cache and report every failure, and getSeedCategories does not write remote results back. Each
 * body runs inside a flow builder, so cache reads, connectivity checks and network calls repeat on
 * every collection. The extension functions at the end convert API detail objects into the models
 * that get cached.
 */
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
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.GuardianDetail
import org.calrotro.indigenousseedsbank.data.remote.PaginatedGuardians
import org.calrotro.indigenousseedsbank.data.remote.PaginatedSeeds
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.data.remote.SeedDetail
import org.calrotro.indigenousseedsbank.network.ApiService
import org.calrotro.indigenousseedsbank.utils.isNetworkAvailable
import org.calrotro.indigenousseedsbank.utils.Resource
import retrofit2.HttpException

/**
 * Repository for seeds and guardians, backed by the local cache and the remote API.
 * Clears cached seeds and guardians older than seven days and converts remote and local
 * records into detail objects.
 */
@Singleton
class SeedsRepository @Inject constructor(
    internal val apiService: ApiService,
    internal val seedDao: SeedDao,
    internal val guardianDao: GuardianDao,
    private val context: Context
) {
    /**
     * Delegates to the shared utility with the injected context. Every flow below calls it while
     * it is being collected, so the answer reflects the moment of collection rather than the
     * moment the flow was created.
     */
    internal fun isNetworkAvailable(): Boolean = isNetworkAvailable(context)
    /**
     * Retrieves a paginated flow of seeds, optionally filtered; the search argument is not sent.
     */
    fun getSeedsOnline(
        page: Int = 1,
        perPage: Int = 15,
        cropType: String? = null,
        conservationStatus: String? = null,
        droughtTolerance: String? = null,
        search: String? = null
    ): Flow<Resource<PaginatedSeeds>> {
        // Captures perPage and the filters so that only the page number varies per call. It turns
        // every outcome, including thrown exceptions, into a Resource instead of letting it escape
        // the flow.
        val fetchPage: suspend (Int) -> Resource<PaginatedSeeds>? = { newPage ->
            try {
                val response = apiService.getSeeds(
                    page = newPage,
                    perPage = perPage,
                    cropType = cropType,
                    conservationStatus = conservationStatus,
                    droughtTolerance = droughtTolerance
                )

                // Both the HTTP status and the body's success flag must pass. A 200 whose body
                // says success false, or whose body is missing, takes the error branch.
                if (!response.isSuccessful || response.body()?.success != true) {
                    // The error body text is preferred over the HTTP reason phrase, and the fixed
                    // text is used only when the chosen one is empty. Example: a 500 with an empty
                    // error body and an empty message gives "Failed to fetch seeds". Calling
                    // string() consumes the error body, so it can be read only once.
                    Resource.Error((response.errorBody()?.string() ?: response.message()).ifEmpty { "Failed to fetch seeds" })
                } else {
                    // A successful envelope can still carry null data; that case gets its own
                    // message, distinct from HTTP failures.
                    val data = response.body()?.data
                    if (data != null) {
                        Resource.Success(data)
                    } else {
                        Resource.Error("Missing data in response")
                    }
                }
            } catch (e: Exception) {
                // Only an HttpException with code 403 gets the token message. Every other
                // exception, including other HTTP codes, reports its own message or the generic
                // fallback.
                if (e is HttpException && e.code() == 403) {
                    Resource.Error("403 Forbidden: API Token Required")
                } else {
                    Resource.Error(e.message ?: "An unknown error occurred")
                }
            }
        }

        return flow {
            // When offline, the flow emits this single error and ends without a Loading state, so
            // collectors here cannot assume Loading comes first.
            if (!isNetworkAvailable()) {
                emit(Resource.Error("403 Forbidden: Offline Mode"))
                return@flow
            }

            // Loading is emitted only after the offline check has passed.
            emit(Resource.Loading())
            // Connectivity is checked a second time after Loading. If it dropped in between, the
            // flow ends after Loading with neither a result nor an error.
            if (isNetworkAvailable()) {
                fetchPage(page)?.let { emit(it) }
            }
        }
    }

    // Emits a loading state, then any cached seed, then the remote seed or an error.
    fun getSeed(seedId: Long): Flow<Resource<SeedDetail>> = flow {
        emit(Resource.Loading())

        // Try to load cached data
        var hasCache = false
        try {
            // A cached Seed is widened through convertToSeedDetail, so the first Success carries
            // null in the two fields that helper leaves empty, until the network result replaces
            // it.
            val cachedSeed = seedDao.getSeedById(seedId)
            if (cachedSeed != null) {
                // From here on, hasCache silences every later error: once cached data is on
                // screen, network failures leave it in place without reporting anything.
                hasCache = true
                emit(Resource.Success(convertToSeedDetail(cachedSeed.toModel())))
            }
        } catch (e: Exception) {
            // Ignore cache errors
        }

        // Check network availability
        if (!isNetworkAvailable()) {
            // When offline with a cache hit, the flow ends quietly after the cached Success.
            if (!hasCache) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
            return@flow
        }

        // Try API if network available
        try {
            val response = apiService.getSeed(seedId)
            if (response.isSuccessful && response.body()?.success == true) {
                // The !! relies on the condition above, which already required a non-null body
                // with success true.
                val seedData = response.body()!!.data

                // Convert to Seed and save to cache
                val seed = seedData.toSeed()
                // What goes into the cache is the toSeed conversion. A later cache read therefore
                // returns only the fields Seed keeps, with isPublished set to true.
                seedDao.insertSeed(seed.toEntity())

                // The emitted value is the full remote SeedDetail, not the cached conversion. If
                // insertSeed throws, control jumps to the generic catch and this Success is not
                // emitted.
                emit(Resource.Success(seedData))
            } else if (!hasCache) {
                emit(Resource.Error("Failed to fetch seed details"))
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException, ConnectException and SocketTimeoutException are all
            // IOException subclasses. Their catches must stay ahead of the IOException catch,
            // because Kotlin takes the first matching clause and their specific messages would
            // otherwise never be chosen.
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
                // The message uses HttpException.message(), the HTTP status message, without the
                // numeric code.
                emit(Resource.Error("Network error: ${e.message()}"))
            }
        } catch (e: IOException) {
            if (!hasCache) {
                emit(Resource.Error("Network error. Please check your connection."))
            }
        } catch (e: Exception) {
            if (!hasCache) {
                // The catch-all also receives DAO write failures. Without a cache it shows the
                // exception message, or "Unknown error" when the exception has none.
                emit(Resource.Error(e.message ?: "Unknown error"))
            }
        }
    }

    // ===== Seeds Operations =====

    /**
     * Get popular seeds - uses Offline-First with Network-Bound Resource pattern:
     * 1. Load from cache: emit Loading state, emit the first 10 Seeds from the Room database.
     * 2. If the network is available, fetch popular Seeds, cache them in the Room database and emit them.
     * 3. Errors are only emitted when no cached Seeds were shown.
     */
    fun getPopularSeeds(): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        // Try cache first
        var hasCache = false
        try {
            val cachedSeedsList =
                seedDao
                    .getAllSeeds()
                    .first()
                    .take(10)
            if (cachedSeedsList.isNotEmpty()) {
                hasCache = true
                emit(Resource.Success(cachedSeedsList.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // Cache errors are ignored; the network result decides what is shown
        }

        if(isNetworkAvailable()) {
            try {
                val response = apiService.getPopularSeeds()
                // A non-successful status, or a body whose success flag is not true, falls through
                // to the fallback error check below instead of returning.
                if (response.isSuccessful) {
                    if (response.body()?.success == true) {
                        val popularSeeds = response.body()!!.data
                        // The fetched seeds are written back before they are emitted, so the next
                        // cache read can include them. A failing write lands in the generic catch.
                        seedDao.insertSeeds(popularSeeds.map { it.toEntity() })
                        emit(Resource.Success(popularSeeds))
                        // Returning here skips the fallback error, which is reached only when the
                        // response was rejected.
                        return@flow
                    }
                }
                if (!hasCache) {
                    emit(Resource.Error("Failed to fetch popular seeds"))
                }
            } catch (exception: UnknownHostException) {
                if (!hasCache) {
                    emit(Resource.Error("No internet connection. Please check your network and try again."))
                }
            } catch (exception: ConnectException) {
                if (!hasCache) {
                    emit(Resource.Error("Cannot connect to server. Please check your internet connection."))
                }
            } catch (exception: SocketTimeoutException) {
                if (!hasCache) {
                    emit(Resource.Error("Connection timeout. Please try again."))
                }
            } catch (exception: Exception) {
                // This clause also catches failures from insertSeeds. A failed cache write after a
                // good response therefore shows as an error only when nothing came from the cache.
                if (!hasCache) {
                    emit(Resource.Error(exception.message ?: "Unknown error"))
                }
            }
        } else {
            if (!hasCache) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        }
    }

    /**
     * Get rare seeds
     */
    fun getRareSeeds(): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        // This flag alone decides whether later network failures are reported. It becomes true
        // only after a non-empty cached list has been emitted.
        var hasCachedData = false

        // Try to get from cache first
        try {
            // Reads one snapshot of the DAO's rare-seed flow rather than observing it.
            val cachedSeeds = seedDao.getRareSeeds().first()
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

                if (response.isSuccessful && response.body()?.success == true) {
                    val seeds = response.body()!!.data
                    // Save to cache
                    seedDao.insertSeeds(seeds.map { it.toEntity() })

                    // A successful fetch always emits, even an empty list, and replaces whatever
                    // cached list was shown before.
                    emit(Resource.Success(seeds))
                } else if (!hasCachedData) {
                    emit(Resource.Error("Failed to fetch rare seeds"))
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

    /**
     * Emits Loading, then the locally stored crop types, then the crop types from the API. Unlike
     * the other cached reads, the remote categories are never written back, so the local list only
     * changes through other writes.
     */
    fun getSeedCategories(): Flow<Resource<List<String>>> = flow {
        emit(Resource.Loading())

        // Once cached categories were emitted, later errors are not reported
        var localDataFound = false
        try {
            // An empty local list counts as no cache, so errors stay visible until at least one
            // crop type is stored.
            val local = seedDao.getAllCropTypes()
            if (local.isNotEmpty()) {
                localDataFound = true
                emit(Resource.Success(local))
            }
        } catch (_: Exception) {
        }

        if (!isNetworkAvailable()) {
            if (!localDataFound) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
            return@flow
        }

        try {
            val response = apiService.getSeedCategories()
            if (response.isSuccessful && response.body()?.success == true) {
                val categories = response.body()!!.data
                    .mapNotNull { it.cropType }
                // The remote list is emitted even when it is empty, replacing any local categories
                // already shown.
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
     * Offline-first guardians page; see [emitGuardians].
     */
    fun getGuardians(
        type: String? = null,
        regionId: Long? = null,
        page: Int = 1,
        perPage: Int = 15,
        verified: Boolean? = null,
        seedsAvailable: Boolean? = null
    ): Flow<Resource<PaginatedGuardians>> = flow {
        // Arguments go positionally in the order page, type, perPage, regionId, verified,
        // seedsAvailable, which differs from this function's own parameter order. They must stay
        // aligned with emitGuardians's parameter order, or the filters would be misrouted.
        emitGuardians(this@SeedsRepository, page, type, perPage, regionId, verified, seedsAvailable)
    }

    /**
     * Network-only counterpart of getGuardians. No cache is read or written, and every failure,
     * including being offline, emits an error after Loading.
     */
    fun getGuardiansOnline(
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
            // Every filter is forwarded by name, so null filters reach ApiService as null.
            val response = apiService.getGuardians(page = page, perPage = perPage, type = type, regionId = regionId, verified = verified, seedsAvailable = seedsAvailable)
            if (response.isSuccessful && response.body()?.success == true) {
                val paginated = response.body()?.data
                // A successful envelope with null data gets the same message as an HTTP failure,
                // so the two cases cannot be told apart by their text.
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

    // Guardian operations
    fun getGuardian(guardianId: Long): Flow<Resource<Guardian>> = flow {
        emit(Resource.Loading())

        // First try to get from cache
        var hasCachedData = false
        try {
            // The cached entity is mapped with toModel. The first Success therefore holds the
            // cached Guardian, and a second one the fresh copy.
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
            if (!hasCachedData) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
            return@flow
        }

        // Fetch from network
        try {
            val response = apiService.getGuardian(guardianId)
            if (response.isSuccessful && response.body()?.success == true) {
                // The API returns a detail object, which is reduced through toGuardian. That same
                // Guardian is both cached and emitted, so the cache and the screen agree.
                val guardian = response.body()!!.data.toGuardian()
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

    /**
     * Get guardian details with offline support
     */
    fun getGuardianDetail(guardianId: Long): Flow<Resource<GuardianDetail>> = flow {
        emit(Resource.Loading())

        // First emit cached data if available
        var cachedGuardian: GuardianEntity? = null
        try {
            // cachedGuardian doubles as the cache flag: null below means nothing was emitted from
            // the cache, including the case where the read itself threw.
            cachedGuardian = guardianDao.getGuardianById(guardianId)
            if (cachedGuardian != null) {
                // toDetail fills only the fields the entity holds, and the remaining
                // GuardianDetail parameters take their declared defaults. The cached detail is
                // therefore thinner than the network one that may follow.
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
                    // The full detail is emitted exactly as received, while only its Guardian
                    // conversion is cached. A later offline read returns the reduced toDetail
                    // form.
                    val guardianDetail = response.body()!!.data

                    // Convert to Guardian and cache
                    val guardian = guardianDetail.toGuardian()
                    guardianDao.insertGuardian(guardian.toEntity())

                    emit(Resource.Success(guardianDetail))
                } else if (cachedGuardian == null) {
                    emit(Resource.Error("Failed to fetch guardian details"))
                }
            } catch (e: UnknownHostException) {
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
            } catch (e: HttpException) {
                // As in getSeed, the HttpException and IOException catches come after the more
                // specific network exceptions, so those keep their own messages.
                if (cachedGuardian == null) {
                    emit(Resource.Error("Network error: ${e.message()}"))
                }
            } catch (e: IOException) {
                if (cachedGuardian == null) {
                    emit(Resource.Error("Network error. Please check your connection."))
                }
            } catch (e: Exception) {
                if (cachedGuardian == null) {
                    emit(Resource.Error(e.message ?: "Unknown error"))
                }
            }
        } else if (cachedGuardian == null) {
            // Offline without a cache, this error is emitted. Offline with a cache, the flow ends
            // after the cached Success.
            emit(Resource.Error("No internet connection. Please check your network and try again."))
        }
    }

    /**
     * Emits Loading, then the getGuardiansWithLocation snapshot from the DAO, then the API's
     * nearby list for the given point and radius, writing that list back to the cache.
     */
    fun getNearbyGuardians(latitude: Double, longitude: Double, radiusKm: Int): Flow<Resource<List<Guardian>>> = flow {
        emit(Resource.Loading())

        // Always try to get cached guardians first
        var hasCachedData = false
        try {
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
                // The coordinates and radius are passed to the API unchanged; this method applies
                // no range check to them.
                val response = apiService.getNearbyGuardians(latitude, longitude, radiusKm)
                if (response.isSuccessful && response.body()?.success == true) {
                    val guardians = response.body()!!.data
                    // Storing the returned guardians lets the next collection's cached snapshot
                    // include them.
                    guardianDao.insertGuardians(guardians.map { it.toEntity() })
                    emit(Resource.Success(guardians))
                } else {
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

    /**
     * Emits Loading, then a cached guardian snapshot, then the API's guardians for seedId, caching
     * them with insertGuardians.
     */
    fun getGuardiansBySeed(seedId: Long): Flow<Resource<List<Guardian>>> = flow {
        emit(Resource.Loading())

        // Try to load from local database first
        var hasCachedData = false
        try {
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
                if (response.isSuccessful && response.body()?.success == true) {
                    val guardians = response.body()!!.data
                    // Save to local database
                    guardianDao.insertGuardians(guardians.map { it.toEntity() })
                    // This emits even an empty list, which then replaces the cached list shown
                    // before.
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

    /**
     * Emits Loading, then matches from the local search, then the results of the dedicated API
     * search, which are also cached.
     */
    fun searchSeedsWithDedicatedEndpoint(query: String): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        // Emit cached search results instantly for immediate UI response
        var cacheHadData = false
        try {
            // The same query string goes to the DAO and to the API unchanged. An empty or blank
            // query is not rejected here.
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
                    val freshResults = response.body()!!.data
                    // The fresh results are cached, so later local searches can include seeds that
                    // came back from the server.
                    seedDao.insertSeeds(freshResults.map { it.toEntity() })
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
            } catch (e: SocketTimeoutException) {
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

    /**
     * Get seeds by climate zone with offline-first strategy
     * Always returns cached data if available, fetches fresh data if online
     */
    fun getSeedsByClimateZone(climateZone: String): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        // First, try to get cached data; if we have any, emit it immediately
        var hasCachedData = false
        try {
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
            try {
                // The climate zone string is sent unchanged to getSeedsByRegion.
                val response = apiService.getSeedsByRegion(climateZone)

                if (response.isSuccessful && response.body()?.success == true) {
                    val seeds = response.body()!!.data

                    // Cache the new data
                    seedDao.insertSeeds(seeds.map { it.toEntity() })
                    emit(Resource.Success(seeds))
                } else {
                    // API error - only emit error if we don't have cached data
                    if (!hasCachedData) {
                        // The zone is embedded as given. Example: zone "arid" yields "Failed to
                        // fetch seeds for region: arid".
                        emit(Resource.Error("Failed to fetch seeds for region: $climateZone"))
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
            // No network - only show error if no cached data
            if (!hasCachedData) {
                emit(Resource.Error("No internet connection. Please check your network and try again."))
            }
        }
    }

    // Emits cached seeds first, then refreshes from the network; errors are only
    // reported when nothing was served from the cache.
    fun getSeedsBySeasonDedicated(season: String?): Flow<Resource<List<Seed>>> = flow {
        emit(Resource.Loading())

        var hasCachedData = false
        try {
            val cachedSeeds = seedDao.getAllSeeds().first()
            if (cachedSeeds.isNotEmpty()) {
                hasCachedData = true
                emit(Resource.Success(cachedSeeds.map { it.toModel() }))
            }
        } catch (e: Exception) {
            // A failed cache read falls through to the network fetch.
        }

        if (isNetworkAvailable()) {
            try {
                // A null season is passed to the API as null, not replaced by a default.
                val response = apiService.getSeedsBySeason(season)
                if (response.isSuccessful && response.body()?.success == true) {
                    val seeds = response.body()!!.data
                    seedDao.insertSeeds(seeds.map { it.toEntity() })
                    emit(Resource.Success(seeds))
                } else {
                    if (!hasCachedData) {
                        // A null season shows as "all" in the message. Example: a rejected
                        // response for null gives "Failed to fetch seeds for season: all".
                        emit(Resource.Error("Failed to fetch seeds for season: ${season ?: "all"}"))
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

    // ==================== LOCAL CACHE OPERATIONS ====================

    suspend fun clearOldCache() {
        // The week is computed in Int milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000, which
        // is below Int.MAX_VALUE. It is then subtracted from the Long clock, giving the epoch
        // millisecond exactly seven days before the call. As a suspend function, this must run in
        // a coroutine.
        val oneWeekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
        // One cutoff is shared by both deletes, so seeds and guardians are aged against the same
        // instant. What counts as older than the cutoff is decided by each DAO query.
        seedDao.deleteOldSeeds(oneWeekAgo)
        guardianDao.deleteOldGuardians(oneWeekAgo)
    }

    // ==================== CONVERSION HELPERS ====================

    private fun convertToSeedDetail(seed: Seed): SeedDetail {
        // Copies a cached Seed into a SeedDetail for getSeed's cache path. Seed fields with no
        // counterpart here, such as pestResistance, are dropped. The two unnamed nulls fill, by
        // position, the two constructor parameters after viewCount, so reordering SeedDetail's
        // parameters would shift them.
        return SeedDetail(
            id = seed.id,
            commonName = seed.commonName,
            scientificName = seed.scientificName,
            localNames = seed.localNames,
            cropType = seed.cropType,
            variety = seed.variety,
            description = seed.description,
            originRegion = seed.originRegion,
            family = seed.family,
            maturityDays = seed.maturityDays,
            growingSeason = seed.growingSeason,
            climateZones = seed.climateZones,
            minRainfall = seed.minRainfall,
            maxRainfall = seed.maxRainfall,
            droughtTolerance = seed.droughtTolerance,
            conservationStatus = seed.conservationStatus,
            images = seed.images,
            viewCount = seed.viewCount,
            null,
            null,
            createdAt = seed.createdAt,
            updatedAt = seed.updatedAt
        )
    }

    /**
     * Builds the offline GuardianDetail for getGuardianDetail. createdAt becomes text through
     * toString, so its format comes from the entity's createdAt type. Every parameter not listed
     * takes GuardianDetail's default.
     */
    private fun GuardianEntity.toDetail(): GuardianDetail {
        return GuardianDetail(
            id = id,
            name = name,
            type = type,
            contactPerson = contactPerson,
            phone = phone,
            email = email,
            whatsapp = whatsapp,
            specificLocation = specificLocation,
            latitude = latitude,
            longitude = longitude,
            bio = bio,
            yearsExperience = yearsExperience,
            languagesSpoken = languagesSpoken,
            photo = photo,
            seedsAvailableForExchange = seedsAvailableForExchange,
            createdAt = this.createdAt.toString()
        )
    }
}

/**
 * Converts a [GuardianDetail] API response into a domain [Guardian] model.
 */
fun GuardianDetail.toGuardian(): Guardian =
    Guardian(
        id = id,
        name = name,
        type = type,
        contactPerson = contactPerson,
        phone = phone,
        email = email,
        whatsapp = whatsapp,
        regionId = region?.id?.toLong(),
        specificLocation = specificLocation,
        latitude = latitude,
        longitude = longitude,
        location = specificLocation,
        bio = bio,
        farmingPractices = farmingPractices,
        yearsExperience = yearsExperience,
        languagesSpoken = languagesSpoken,
        photo = photo,
        seedsAvailableForExchange = seedsAvailableForExchange,
        exchangeTerms = exchangeTerms,
        isActive = isActive,
        isVerified = isVerified,
        seedsCount = seedsCount,
        exchangeListingsCount = exchangeListingsCount,
        mentorshipsAsMentorCount = mentorshipsAsMentorCount,
        region = region,
        createdAt = createdAt
    )

/**
 * Converts a [SeedDetail] API response into a domain [Seed] model.
 *
 * Fields of [Seed] that [SeedDetail] does not carry are passed as null.
 */
fun SeedDetail.toSeed(): Seed =
    Seed(
        id = id,
        commonName = commonName,
        scientificName = scientificName,
        localNames = localNames,
        cropType = cropType,
        variety = variety,
        description = description,
        originRegion = originRegion,
        family = family,
        maturityDays = maturityDays,
        growingSeason = growingSeason,
        climateZones = climateZones,
        droughtTolerance = droughtTolerance,
        pestResistance = null,
        conservationStatus = conservationStatus,
        images = images,
        culturalSignificance = null,
        isPublished = true,
        viewCount = viewCount,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
