package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Airport terminal; the name may be absent.
 */
data class Terminal(
    @Json(name = "name")
    val name: String? = null
)
