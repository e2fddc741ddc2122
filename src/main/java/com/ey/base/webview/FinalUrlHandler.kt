/*
 * For each URL it is given, posts to the web view's message queue a Runnable built from the model,
 * the request method, the view and the URL.
 */
package com.ey.base.webview

import android.webkit.WebView

import androidx.work.impl.d

internal class FinalUrlHandler(private val webView: WebView, private val model: EyBaseWebViewModel, private val method: RequestMethod) : (String) -> Unit {
    override fun invoke(url: String) {
        webView.post(d(model, method, webView, url, 1))
    }
}
