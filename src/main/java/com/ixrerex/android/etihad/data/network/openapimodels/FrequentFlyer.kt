package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Information for Frequent Flyer
 * @property supplier - Identifies the supplier of the loyalty program identifier
 * @property number - An alphanumeric identifier used to identify the loyalty program membership.
 * @property tierLevel - The tier level of the membership
 */
data class FrequentFlyer(
    @Json(name = "supplier")
    val supplier: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "tierLevel")
    val tierLevel: Int
)
