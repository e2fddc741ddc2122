package com.ey.common

import android.content.Context
import com.ey.common.extentions.ContextExtensions

/** Connectivity checks for the screens and the network layer, on the application context. */
class NetworkUtils(val context: Context) {

    fun isNetworkAvailable(): Boolean = ContextExtensions.isNetworkAvailable(context)

    fun isOnline(): Boolean = ContextExtensions.isNetworkAvailable(context)
}
