/*
 * Three eligibility flags mapped from same-named JSON keys. None of them is nullable or has a
 * default.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class BusinessRules(
    @Json(name = "eligibleForAxaInsurance")
    val eligibleForAxaInsurance: Boolean,
    @Json(name = "eligibleForExchange")
    val eligibleForExchange: Boolean,
    @Json(name = "eligibleForRefund")
    val eligibleForRefund: Boolean,
)
