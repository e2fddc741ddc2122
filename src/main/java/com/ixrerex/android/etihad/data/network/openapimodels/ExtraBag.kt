/*
 * Describes an extra bag by its code and weight, and both fields are required.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class ExtraBag(
    @Json(name = "code") val code: String,
    @Json(name = "weight") val weight: Int,
)
