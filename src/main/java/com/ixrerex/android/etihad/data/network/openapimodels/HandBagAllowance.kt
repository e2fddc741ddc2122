package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Allowance information for bags and personal items
 */
data class HandBagAllowance(
        @Json(name = "bags") val bags: Bags? = null,
        @Json(name = "personalItems") val personalItems: PersonalItems? = null
)
