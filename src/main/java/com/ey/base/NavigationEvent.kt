/*
 * Navigation requests, where OpenWebView carries a URL, an optional flow type and optional post
 * data.
 */
package com.ey.base

sealed class NavigationEvent {
    data class OpenWebView(val url: String?, val flowType: FlowType? = null, val postData: String? = null) : NavigationEvent()
}
