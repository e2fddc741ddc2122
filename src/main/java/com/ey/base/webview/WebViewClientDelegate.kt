package com.ey.base.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Contract for WebViewClient events delegated to a handler.
 */
interface WebViewClientDelegate {
    /**
     * @return true if URL is handled externally
     */
    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean

    /**
     * onPageFinished receives no URL; only onPageStarted is told which page is loading.
     */
    fun onPageFinished()
    fun onPageStarted(url: String)
}
