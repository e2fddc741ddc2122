/*
 * One consent code with its Boolean value. The value is a var, so it can change after parsing.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class ConsentOption(
    @Json(name = "code")
    val code: String,
    @Json(name = "value")
    var value: Boolean,
)
