package com.ey.base.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Contract for WebViewClient events delegated to a handler.
 */
abstract class WebViewClientDelegate {
    /**
     * @return true if URL is handled externally
     */
    abstract fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean

    /**
     * onPageFinished receives no URL; only onPageStarted is told which page is loading.
     */
    abstract fun onPageFinished()
    abstract fun onPageStarted(url: String?)

    open fun onLoadResource(url: String?) {}
    open fun onReceivedError() {}
}
