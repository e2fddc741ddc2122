package com.ey.base.webview

/** How the web view loads its start URL: GET, or POST with the intent's parameters as body. */
enum class RequestMethod {
    GET,
    POST
}
