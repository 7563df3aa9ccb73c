package org.calrotro.indigenousseedsbank.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the device has a connected active network.
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
