/*
 * Optional client details for a session request: the client and operating system names and
 * versions, two tokens and a background-data flag.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class CreateSessionRequestBodyContext(
    @Json(name = "clientName")
    val clientName: String? = null,
    @Json(name = "clientVersion")
    val clientVersion: String? = null,
    @Json(name = "firebaseToken")
    val firebaseToken: String? = null,
    @Json(name = "adobeToken")
    val adobeToken: String? = null,
    @Json(name = "operatingSystemName")
    val operatingSystemName: String? = null,
    @Json(name = "operatingSystemVersion")
    val operatingSystemVersion: String? = null,
    @Json(name = "backgroundDataEnabled")
    val backgroundDataEnabled: Boolean? = null,
)
