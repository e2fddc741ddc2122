/*
 * Groups ConsentOption entries under a type string. The options list is required and may be empty.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class ConsentProfile(
    @Json(name = "type")
    val type: String,
    @Json(name = "options")
    val options: List<ConsentOption>,
)
