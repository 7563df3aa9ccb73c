/*
 * Retrofit interface listing the REST calls the app makes: login, logout and the current user,
 * then seeds, guardians, regions, gallery, knowledge entries and a health check. Every method is a
 * suspend function returning retrofit2 Response, so a non-2xx status does not throw; callers must
 * check isSuccessful and read body or errorBody themselves. Retrofit leaves out any @Query whose
 * value is null, so filters that default to null are only sent when set, while page and per_page
 * always go out (1 and 15 unless given). The health path begins with "../", so it resolves one
 * level above the base URL's path rather than under it.
 */
package org.calrotro.indigenousseedsbank.network

import org.calrotro.indigenousseedsbank.data.remote.AuthResponse
import org.calrotro.indigenousseedsbank.data.remote.BaseResponse
import org.calrotro.indigenousseedsbank.data.remote.CategoriesResponse
import org.calrotro.indigenousseedsbank.data.remote.CountiesResponse
import org.calrotro.indigenousseedsbank.data.remote.GalleryResponse
import org.calrotro.indigenousseedsbank.data.remote.GuardianResponse
import org.calrotro.indigenousseedsbank.data.remote.GuardianStatisticsResponse
import org.calrotro.indigenousseedsbank.data.remote.GuardiansListResponse
import org.calrotro.indigenousseedsbank.data.remote.GuardiansResponse
import org.calrotro.indigenousseedsbank.data.remote.HealthResponse
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeByTypeResponse
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryResponse
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeResponse
import org.calrotro.indigenousseedsbank.data.remote.KnowledgeTypesResponse
import org.calrotro.indigenousseedsbank.data.remote.NearbyGuardiansResponse
import org.calrotro.indigenousseedsbank.data.remote.RegionResponse
import org.calrotro.indigenousseedsbank.data.remote.SeasonalSeedsResponse
import org.calrotro.indigenousseedsbank.data.remote.SeedResponse
import org.calrotro.indigenousseedsbank.data.remote.SeedsListResponse
import org.calrotro.indigenousseedsbank.data.remote.SeedsResponse
import org.calrotro.indigenousseedsbank.data.remote.SingleRegionResponse
import org.calrotro.indigenousseedsbank.data.remote.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit creates the implementation at runtime. None of the paths has a leading slash, so each
 * is resolved under the base URL's path instead of replacing it.
 */
interface ApiService {

    /**
     * Authentication
     */

    @POST("login")
    suspend fun login(
        @Body credentials: LoginRequest
    ): Response<AuthResponse>

    /**
     * logout and getUser take no parameters, so nothing here identifies the user; the request
     * carries only what the HTTP client adds.
     */
    @POST("logout")
    suspend fun logout(): Response<BaseResponse>

    @GET("user")
    suspend fun getUser(): Response<UserResponse>


    /**
     * Seeds
     */

    @GET("seeds")
    suspend fun getSeeds(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 15,
        @Query("crop_type") cropType: String? = null,
        @Query("conservation_status") conservationStatus: String? = null,
        @Query("drought_tolerance") droughtTolerance: String? = null,
        @Query("climate_zone") climateZone: String? = null,
        @Query("season") season: String? = null,
        @Query("search") search: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_order") sortOrder: String? = null
    ): Response<SeedsResponse>

    /**
     * The Long fills the path segment, e.g. getSeed(42) requests seeds/42.
     */
    @GET("seeds/{id}")
    suspend fun getSeed(
        @Path("id") id: Long
    ): Response<SeedResponse>

    @GET("seeds/categories")
    suspend fun getSeedCategories(): Response<CategoriesResponse>

    /**
     * climateZone is non-null here, so climate_zone is always sent, unlike the optional filter of
     * the same name on getSeeds.
     */
    @GET("seeds/by-region")
    suspend fun getSeedsByRegion(
        @Query("climate_zone") climateZone: String
    ): Response<SeedsListResponse>

    /**
     * With the default null, no season parameter is sent and the request is plain seeds/by-season.
     */
    @GET("seeds/by-season")
    suspend fun getSeedsBySeason(
        @Query("season") season: String? = null
    ): Response<SeasonalSeedsResponse>

    @GET("seeds/popular")
    suspend fun getPopularSeeds(): Response<SeedsListResponse>

    @GET("seeds/rare")
    suspend fun getRareSeeds(): Response<SeedsListResponse>

    /**
     * This endpoint takes its text as "query", while getSeeds uses "search"; the two parameter
     * names must not be swapped.
     */
    @GET("seeds/search")
    suspend fun searchSeeds(
        @Query("query") query: String
    ): Response<SeedsListResponse>


    /**
     * Guardians
     */

    @GET("guardians")
    suspend fun getGuardians(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 15,
        @Query("type") type: String? = null,
        @Query("region_id") regionId: Long? = null,
        @Query("verified") verified: Boolean? = null,
        @Query("seeds_available") seedsAvailable: Boolean? = null
    ): Response<GuardiansResponse>

    /**
     * Same pattern as getSeed: getGuardian(5) requests guardians/5.
     */
    @GET("guardians/{id}")
    suspend fun getGuardian(
        @Path("id") id: Long
    ): Response<GuardianResponse>

    @GET("guardians/statistics")
    suspend fun getGuardianStatistics(): Response<GuardianStatisticsResponse>

    /**
     * The seed id is a path segment, e.g. getGuardiansBySeed(7) requests guardians/by-seed/7.
     */
    @GET("guardians/by-seed/{seedId}")
    suspend fun getGuardiansBySeed(
        @Path("seedId") seedId: Long
    ): Response<GuardiansListResponse>

    /**
     * Both coordinates are required, and radius is always sent. With the default, (1.5, 2.5)
     * requests guardians/nearby?latitude=1.5&longitude=2.5&radius=50.
     */
    @GET("guardians/nearby")
    suspend fun getNearbyGuardians(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int = 50
    ): Response<NearbyGuardiansResponse>


    /**
     * Regions
     */

    @GET("regions")
    suspend fun getRegions(): Response<RegionResponse>

    @GET("regions/counties")
    suspend fun getCounties(): Response<CountiesResponse>

    /**
     * Fixed paths like regions/counties are declared as separate methods, so they never go through
     * this {id} form.
     */
    @GET("regions/{id}")
    suspend fun getRegion(
        @Path("id") id: Long
    ): Response<SingleRegionResponse>


    /**
     * Gallery
     */

    @GET("gallery")
    suspend fun getGallery(): Response<GalleryResponse>


    /**
     * Knowledge
     */

    @GET("knowledge")
    suspend fun getKnowledge(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 15,
        @Query("type") type: String? = null,
        @Query("seed_id") seedId: Long? = null,
        @Query("region_id") regionId: Long? = null,
        @Query("search") search: String? = null
    ): Response<KnowledgeResponse>

    @GET("knowledge/{id}")
    suspend fun getKnowledgeEntry(
        @Path("id") id: Long
    ): Response<KnowledgeEntryResponse>

    /**
     * type goes into the path and Retrofit URL-encodes it, so a slash in the value is sent encoded
     * rather than adding a path segment.
     */
    @GET("knowledge/by-type/{type}")
    suspend fun getKnowledgeByType(
        @Path("type") type: String
    ): Response<KnowledgeByTypeResponse>

    /**
     * Takes no parameters; it returns the type values that getKnowledgeByType and the type filter
     * of getKnowledge accept.
     */
    @GET("knowledge/types")
    suspend fun getKnowledgeTypes(): Response<KnowledgeTypesResponse>


    /**
     * Health
     */

    @GET("../health")
    suspend fun healthCheck(): Response<HealthResponse>
}
