/*
 * Pairs a cabin code with a name. Both are required, non-null strings.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class Cabin(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
)
