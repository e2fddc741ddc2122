/*
 * Moshi model of one passenger on a leg, in which only id and status are required and every other
 * field defaults to null when absent.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Seat, wheelchair and hand-bag data use their own models, and extraBagAllowance is a list that
 * may itself be null rather than empty.
 */
data class LegPassenger(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: LegPassengerStatus,
    @Json(name = "seat")
    val seat: Seat? = null,
    @Json(name = "specialMealRequest")
    val specialMealRequest: String? = null,
    @Json(name = "wheelchairRequest")
    val wheelchairRequest: WheelchairRequest? = null,
    @Json(name = "bagAllowance")
    val bagAllowance: String? = null,
    @Json(name = "extraBagAllowance")
    val extraBagAllowance: List<ExtraBag>? = null,
    @Json(name = "handBagAllowance")
    val handBagAllowance: HandBagAllowance? = null,
    @Json(name = "hasPriorityAccess")
    val hasPriorityAccess: Boolean? = null
)
