/*
 * Body of a test GET request's reply: client IP, requested URL, and headers kept as a map with
 * untyped values.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class ResponseBodyGETTestRequestInfo200OK (
    @Json(name = "clientIp")
    val clientIp: String,
    @Json(name = "headers")
    val headers: Map<String, Any>,
    @Json(name = "url")
    val url: String
)
