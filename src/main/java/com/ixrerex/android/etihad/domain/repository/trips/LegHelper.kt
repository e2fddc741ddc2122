/*
 * Finds chronological neighbour legs inside a trip segment, selects the stopover detail for a leg,
 * builds stopover and layover labels from ResourceKit text, and checks the first leg's operating
 * airline. Both neighbour lookups sort the segment's legs by departure date, then departure time,
 * so "next" and "previous" follow that order rather than list order. The label builders suspend on
 * ResourceKit lookups and return null when no ResourceKit or label is available.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.common.extentions.StringExtensions.formatWithArgs
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.Segment
import com.ey.model.feature.trips.response.StopOverDetail
import com.ey.model.feature.trips.response.Trip
import com.ey.resources.ResourceKit

object LegHelper {
    fun getNextLegIfAny(legId: String?, segmentId: String?, trip: Trip?): Leg? {
        // compareBy orders null dates or times before non-null ones; a null trip, an unmatched
        // segmentId or null legs falls through to null.
        trip?.segments?.find { s -> s.segmentId == segmentId }?.legs?.sortedWith(
            compareBy({ leg: Leg -> leg.departureDate }, { leg: Leg ->
                leg.departureTime
            })
        )?.let { legs ->
            legs.indexOfFirst { leg -> (leg.id == legId) }.let { index ->
                if (index >= 0 && index < legs.size - 1) {
                    return legs[index + 1]
                }
            }
        }
        return null
    }

    fun getPreviousLeg(legId: String?, segmentId: String?, trip: Trip?): Leg? {
        trip?.segments?.find { s -> s.segmentId == segmentId }?.legs?.sortedWith(
            compareBy({ leg: Leg -> leg.departureDate }, { leg: Leg ->
                leg.departureTime
            })
        )?.let { legs ->
            legs.indexOfFirst { leg -> (leg.id == legId) }.let { index ->
                if (index > 0) {
                    return legs[index - 1]
                }
            }
        }
        return null
    }

    suspend fun getFormattedStopOver(
        connectionAirportCode: String? = null, resourceKit: ResourceKit?,
        connectionDuration: Pair<Int, Int>
    ): String? {
        val connectionDurationHours = connectionDuration.first
        val connectionDurationMinutes = connectionDuration.second
        // Zero minutes picks the hours-only label, so Pair(2, 0) formats "stopover_hours" with
        // args ["2", city].
        return if (connectionDurationMinutes != 0) {
            val formatedString = resourceKit?.getLabel("stopover_hours_min") ?: return null
            val args = arrayOf(
                connectionDurationHours.toString(),
                connectionDurationMinutes.toString(), ""
            )
            // The city argument stays empty when the lookup returns null; a null airport code is
            // looked up as an empty string.
            resourceKit.getCityNameByCode(connectionAirportCode.orEmpty())?.let { args[2] = it }
            formatedString.formatWithArgs(args.toList())
        } else {
            val formatedString = resourceKit?.getLabel("stopover_hours") ?: return null
            val args = arrayOf(
                connectionDurationHours.toString(),
                ""
            )
            resourceKit.getCityNameByCode(connectionAirportCode.orEmpty())?.let { args[1] = it }
            formatedString.formatWithArgs(args.toList())
        }
    }

    suspend fun getFormattedLayover(
        connectionAirportCode: String? = null,
        resourceKit: ResourceKit?,
        connectionDuration: Pair<Int, Int>
    ): String? {
        val connectionDurationHours = connectionDuration.first
        val connectionDurationMinutes = connectionDuration.second
        // Mirrors getFormattedStopOver, differing only in the label keys.
        return if (connectionDurationMinutes != 0) {
            val formatedString = resourceKit?.getLabel("layover_hours_min") ?: return null
            val args = arrayOf(
                connectionDurationHours.toString(),
                connectionDurationMinutes.toString(), ""
            )
            resourceKit.getCityNameByCode(connectionAirportCode.orEmpty())?.let { args[2] = it }
            formatedString.formatWithArgs(args.toList())
        } else {
            val formatedString = resourceKit?.getLabel("layover_hours") ?: return null
            val args = arrayOf(
                connectionDurationHours.toString(),
                ""
            )
            resourceKit.getCityNameByCode(connectionAirportCode.orEmpty())?.let { args[1] = it }
            formatedString.formatWithArgs(args.toList())
        }
    }

    fun getStopOverData(
        legId: String,
        stopOverDetails: MutableList<StopOverDetail>?
    ): StopOverDetail? {
        if (stopOverDetails.isNullOrEmpty()) {
            return null
        }
        // Entries without stopOverFlag set to true are ignored; among the rest, the first whose
        // stopOverBoundDepartureFlight contains legId is returned.
        val stopOverDetailsList = stopOverDetails
            .filter { it.stopOverFlag == true }
        val data = stopOverDetailsList.firstOrNull {
            it.stopOverBoundDepartureFlight?.contains(legId) == true
        }
        return data
    }

    fun isFirstLegIsNonEY(segment: Segment?): Boolean {
        // Uses the first leg in list order, unsorted; a null segment or null or empty legs counts
        // as non-EY.
        return segment?.legs?.firstOrNull()?.let {
            it.operatingAirlineCode != "EY"
        } ?: true
    }
}
