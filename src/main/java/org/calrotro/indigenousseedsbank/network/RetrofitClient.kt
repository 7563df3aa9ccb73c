/*
 * Builds the ApiService for the seed bank API. create sets up a Gson with lenient adapters for
 * seeds, guardians and loosely typed lists and maps, then binds Retrofit to the OkHttp client from
 * createOkHttpClient. Every request passes through three interceptors in the order they are added:
 * auth adds headers, logging records the exchange, and error handling turns transport failures
 * into NetworkException. The only state shared with callers is the PreferencesManager, which is
 * read for the token on each request.
 */
package org.calrotro.indigenousseedsbank.network

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.calrotro.indigenousseedsbank.BuildConfig
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.utils.PreferencesManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

object RetrofitClient {
    private const val BASE_URL = "https://seedbank-api.example/api/v1/"

    fun create(preferencesManager: PreferencesManager): ApiService {
        // Gson matches these adapters by exact declared type. Seed? and Guardian? erase to Seed
        // and Guardian, so they also cover non-null fields; the collection tokens suppress the
        // wildcards Kotlin would write, so they match List<String> and Map<String, ...> fields.
        val gson = GsonBuilder()
            .registerTypeAdapter(
                object : TypeToken<Seed?>() {}.type,
                SeedDeserializer()
            )
            .registerTypeAdapter(
                object : TypeToken<Guardian?>() {}.type,
                GuardianDeserializer()
            )
            .registerTypeAdapter(
                object : TypeToken<List<@JvmSuppressWildcards String>>() {}.type,
                StringListDeserializer()
            )
            .registerTypeAdapter(
                object : TypeToken<Map<String, @JvmSuppressWildcards String>>() {}.type,
                StringMapDeserializer()
            )
            .registerTypeAdapter(
                object : TypeToken<Map<String, @JvmSuppressWildcards Any>>() {}.type,
                AnyMapDeserializer()
            )
            .create()

        // A JVM system property named api.base.url replaces the built-in address when set;
        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: BASE_URL)
            .client(createOkHttpClient(preferencesManager))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Application interceptors run outermost first, so the error step sits closest to the network
     * and its exceptions pass back out through logging and auth; each 30-second timeout applies
     * separately to connect, read and write.
     */
    private fun createOkHttpClient(preferencesManager: PreferencesManager): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(createAuthInterceptor(preferencesManager))
            .addInterceptor(createLoggingInterceptor())
            .addInterceptor(createErrorHandlingInterceptor()) // Add global error handler
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private fun createAuthInterceptor(preferencesManager: PreferencesManager): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // The token is read on each request rather than captured once, so a sign-in or
            // sign-out takes effect on the next call without rebuilding the client.
            val token = preferencesManager.getAuthToken()

            // header() replaces any Authorization or Accept value already set on the request;
            // without a token only Accept is added.
            val newRequest = if (token != null) {
                request.newBuilder()
                    .header("Authorization", "Bearer $token")
                    .header("Accept", "application/json")
                    .build()
            } else {
                request.newBuilder()
                    .header("Accept", "application/json")
                    .build()
            }

            // The same exception is rethrown after printing, so callers still receive the
            // NetworkException produced further in.
            try {
                chain.proceed(newRequest)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Catch order matters: ConnectException is a subclass of SocketException, and all the specific
     * types are IOExceptions, so putting a broader clause first would hide the more specific
     * messages.
     */
    private fun createErrorHandlingInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            
            try {
                chain.proceed(request)
            } catch (e: UnknownHostException) {
                throw NetworkException("No internet connection. Please check your network and try again.", e)
            } catch (e: ConnectException) {
                throw NetworkException("Cannot connect to server. Please check your internet connection.", e)
            } catch (e: SocketTimeoutException) {
                throw NetworkException("Connection timeout. Please try again.", e)
            } catch (e: SocketException) {
                throw NetworkException("Connection interrupted. Please check your network connection.", e)
            } catch (e: IOException) {
                throw NetworkException("Network error: ${e.message ?: "Unknown IO error"}", e)
            } catch (e: Exception) {
                // Non-I/O failures are wrapped as well, so because NetworkException extends
                // IOException the Retrofit call always fails with an IOException.
                throw NetworkException("An error occurred: ${e.javaClass.simpleName}", e)
            }
        }
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs headers and full bodies in debug builds; release builds log nothing.
            level = if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            // Keep the bearer token out of the logs
            redactHeader("Authorization")
        }
    }
}
