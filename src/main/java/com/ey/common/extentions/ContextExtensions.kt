package com.ey.common.extentions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Connectivity and link helpers on a Context, for Java-style calls
 * (`ContextExtensions.isNetworkAvailable(context)`); the same checks exist as extensions below.
 */
object ContextExtensions {

    /** True when the active network can reach the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network)
        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkConnected(context: Context): Boolean = isNetworkAvailable(context)

    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    /**
     * Opens [url] in the app that handles it; when none does, shows the [errorMessage] string as
     * a toast.
     */
    fun openUrl(@StringRes errorMessage: Int, context: Context, url: String) {
        try {
            context.startActivity(viewIntent(url))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    internal fun viewIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun Context.isNetworkAvailable(): Boolean = ContextExtensions.isNetworkAvailable(this)

fun Context.isConnected(): Boolean = ContextExtensions.isNetworkAvailable(this)

fun Context.isOnline(): Boolean = ContextExtensions.isNetworkAvailable(this)

/**
 * Opens [url] in the browser. [toolbarColor] is the colour the page's toolbar should take where
 * the browser supports it (sent as the custom-tabs toolbar colour extra). Throws
 * ActivityNotFoundException when nothing can open the link.
 */
fun Context.openUrl(url: String, @ColorInt toolbarColor: Int) {
    startActivity(
        ContextExtensions.viewIntent(url)
            .putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
    )
}

/** False for a missing context or one whose activity is finishing or destroyed. */
fun isContextValid(context: Context?): Boolean {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return !current.isFinishing && !current.isDestroyed
        current = current.baseContext
    }
    return current != null
}
