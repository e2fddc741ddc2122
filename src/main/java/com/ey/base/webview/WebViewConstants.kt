package com.ey.base.webview

/**
 * Declares an empty class that carries no members or behaviour.
 */
class WebViewConstants
