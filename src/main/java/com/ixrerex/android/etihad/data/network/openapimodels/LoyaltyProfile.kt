/*
 * Moshi model of a loyalty member's profile, combining identity fields with tier, miles and
 * transaction history, each of which is parsed by its own model.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDateTime

/**
 * memberSince parses to a ThreeTen LocalDateTime, so the Moshi instance needs an adapter for that
 * type, while dateOfBirth stays a raw string; only gender and status are optional, and every other
 * field must be present.
 */
data class LoyaltyProfile(
    @Json(name = "cardNumber")
    val cardNumber: String,
    @Json(name = "firstName")
    val firstName: String,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "dateOfBirth")
    val dateOfBirth: String,
    @Json(name = "memberSince")
    val memberSince: LocalDateTime,
    @Json(name = "tier")
    val tier: LoyaltyTierLevel,
    @Json(name = "miles")
    val miles: LoyaltyProfileMiles,
    @Json(name = "transactions")
    val transactions: List<LoyaltyTransaction>,
    @Json(name = "isHeadOfHousehold")
    val isHeadOfHousehold: Boolean,
    @Json(name = "isBusinessConnect")
    val isBusinessConnect: Boolean,
    @Json(name = "isMilesExpirationExtendable")
    val isMilesExpirationExtendable: Boolean,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "status")
    val status: String? = null
)
