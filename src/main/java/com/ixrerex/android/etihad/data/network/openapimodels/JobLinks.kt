/*
 * Moshi-mapped link pair for a job, where result defaults to null.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class JobLinks(
    @Json(name = "self")
    val self: String,
    @Json(name = "result")
    val result: String? = null
)
