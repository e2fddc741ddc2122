package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

/**
 * id is private yet still counts in equals; only description may be absent.
 */
data class LoyaltyTransaction (
    /** Id of the loyalty transaction */
    @Json(name = "id") private val id: String,
    /** Transaction date */
    @Json(name = "date") val date: LocalDateTime,
    /** Miles of the transaction */
    @Json(name = "miles") val miles: Miles,
    /** Description of the transaction */
    @Json(name = "description") val description: String? = null
)
