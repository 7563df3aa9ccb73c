package org.calrotro.indigenousseedsbank.utils

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    /**
     * Offline carries the cached data, or null when nothing is cached.
     */
    class Offline<T>(data: T?) : Resource<T>(data)
}
