/*
 * Holds the same code and name as Cabin, plus a required seats field of type Load.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class CabinWithLoad(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "seats")
    val seats: Load,
)
