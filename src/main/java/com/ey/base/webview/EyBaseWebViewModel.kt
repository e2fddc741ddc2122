package com.ey.base.webview

import android.webkit.CookieManager
import android.webkit.WebView

import com.ey.base.EyBaseViewModel
import com.ey.common.files.FileManager

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.CookieHandler

import javax.inject.Inject

@HiltViewModel
open class EyBaseWebViewModel @Inject constructor(private val fileManager: FileManager): EyBaseViewModel() {

    var currentUrl: String? = null
    var requestUrl: String? = null
    var postData: String? = null

    /**
     * Constructing this view model enables WebView cookies and replaces the process-wide java.net
     * CookieHandler default with a new manager.
     */
    val cookieManager: CookieManager = CookieManager.getInstance().apply {
        val javaNetManager = java.net.CookieManager()
        setAcceptCookie(true)
        CookieHandler.setDefault(javaNetManager)
    }

    fun getFileManager(): FileManager {
        return fileManager
    }

    /** Injects the native bridge script (assets/nativeBridge.js) into the loaded page. */
    fun loadJavascript(view: WebView) {
        NativeBridgeLoader(this, view).load()
    }

    companion object {

        /**
         * Builds a copy of the given mobile URL where:
         *  - Query params (hash + normal) are extracted
         *  - All params merges into a −−> one query string
         *  - Always includes &mobileApp=true
         *  - Final URL = /path?params#hash
         */
        fun buildMobileUrl(model: EyBaseWebViewModel, url: String): String {

            /** Split path + hash */
            var (pathAndQuery, hashPart) = url.split("#", limit = 2)
                .let { it[0] to it.getOrNull(1) }

            /** Extract path + normal query */
            val pathQuery = pathAndQuery.split("?", limit = 2)
            // Example: "/p?x=1#/h?y=2" becomes "/p?x=1&y=2&mobileApp=true#/h"; "/p" becomes
            // "/p?mobileApp=true".
            var basePath = pathQuery[0]
            val normalQuery = pathQuery.getOrNull(1) // may be null

            /** Extract hash path + hash query */
            val hashParts = hashPart?.split("?", limit = 2)
            // A query inside the hash is moved before the hash; a hash without '?' is kept whole,
            // and an empty hash still yields a trailing "#".
            val finalHash = hashParts?.getOrNull(0)
            val hashQuery = hashParts?.getOrNull(1) // may be null

            /** Merge all query params into one list */
            val mergedQuery = listOfNotNull(normalQuery, hashQuery)

            /** Join everything (don't add & / ? yet) */
            var finalQuery = mergedQuery.joinToString("&")

            /** Always add mobileApp=true */
            finalQuery = if (finalQuery.isEmpty()) "mobileApp=true" else "$finalQuery&mobileApp=true"

            /** Build final URL */
            var result = "$basePath?$finalQuery"

            /** Add hash only if it exists */
            if (finalHash != null) result += "#$finalHash"

            return result
        }
    }
}
