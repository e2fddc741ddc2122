package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Answer to an asynchronous request: links.self is where the result is polled.
 */
data class Job(
    @Json(name = "links")
    val links: JobLinks
)
