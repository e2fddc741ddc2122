/*
 * Error response body mapped by Moshi, in which type, title and the numeric status are required,
 * while detail and instance default to null when they are absent.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Problem (
    @Json(name = "type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "detail")
    val detail: String? = null,
    @Json(name = "instance")
    val instance: String? = null
)
