/*
 * Request body in which clientId is required and context defaults to null. By default, Moshi
 * leaves null fields out of the JSON.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class CreateSessionRequestBody(
    @Json(name = "clientId")
    val clientId: String,
    @Json(name = "context")
    val context: CreateSessionRequestBodyContext? = null,
)
