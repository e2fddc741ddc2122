/*
 * Answers questions about one leg: which airport it resolves to, and whether its scheduled
 * departure or arrival is already past the current UTC time.
 */
@file:JvmName("LegExtentionsKt")

package com.ixrerex.android.etihad.freamwork.extensions

import com.ixrerex.android.etihad.data.network.openapimodels.AirportInformation
import com.ixrerex.android.etihad.data.network.openapimodels.Leg
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Routing airport if present, otherwise the destination
fun Leg.resolveAirport(): AirportInformation {
    return routing ?: destination
}

fun Leg.hasArrived(): Boolean {
    // The check is strictly before now, so a time equal to now is not counted as arrived.
    return this.arrival.getScheduleDateTime().isBefore(LocalDateTime.now(ZoneOffset.UTC))
}

fun Leg.hasDeparted(): Boolean {
    return this.departure.getScheduleDateTime().isBefore(LocalDateTime.now(ZoneOffset.UTC))
}
