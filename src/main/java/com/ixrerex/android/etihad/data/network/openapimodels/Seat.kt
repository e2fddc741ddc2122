/*
 * One seat with its number and its status and type codes, all kept as raw strings.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Seat (
    @Json(name = "number")
    val number: String,
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "typeCode")
    val typeCode: String
)
