/*
 * Moshi-mapped aircraft details in which every field is nullable and defaults to null when absent.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Aircraft (
    @Json(name = "tailNumber") val tailNumber: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "configNumber") val configNumber: Int? = null,
    @Json(name = "seatConfig") val seatConfig: String? = null
)
