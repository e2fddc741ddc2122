/*
 * Flight update body whose only field, watched, is nullable and null by default.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class UpdateFlightRequestBody (
    @Json(name = "watched")
    val watched: Boolean? = null
)
