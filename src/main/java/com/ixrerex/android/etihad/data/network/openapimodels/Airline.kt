/*
 * Moshi-mapped airline with a required IATA code and name.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Airline (
    @Json(name = "iata") val iata: String,
    @Json(name = "name") val name: String
)
