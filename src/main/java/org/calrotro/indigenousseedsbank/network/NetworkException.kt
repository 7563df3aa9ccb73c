package org.calrotro.indigenousseedsbank.network

import java.io.IOException

/**
 * Custom network exception for app-specific network errors
 */
class NetworkException(message: String, cause: Throwable? = null) : IOException(message, cause)
