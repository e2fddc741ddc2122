/*
 * Holds the web view screen's navigation arguments, rebuilt from a Bundle by fromBundle. title and
 * url are required and must be non-null, otherwise an IllegalArgumentException is thrown.
 * appendVisitorInfo and editPnr are optional.
 */
package com.ixrerex.android.etihad.presentation.screens.webView

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val title: String,
    val url: String,
    val appendVisitorInfo: Boolean = true,
    val editPnr: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // title is checked before url, so if both are missing the error names title.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            } else {
                val title = bundle.getString("title")
                title ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("url")) {
                    throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
                } else {
                    val url = bundle.getString("url")
                    url ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                    // Absent keys fall back to the constructor defaults: a bundle holding only
                    // title and url gives appendVisitorInfo true and editPnr false.
                    val appendVisitorInfo = if (bundle.containsKey("appendVisitorInfo")) bundle.getBoolean("appendVisitorInfo") else true
                    val editPnr = if (bundle.containsKey("editPnr")) bundle.getBoolean("editPnr") else false
                    return WebViewFragmentArgs(title, url, appendVisitorInfo, editPnr)
                }
            }
        }
    }
}
