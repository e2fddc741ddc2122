/*
 * Keeps the order of the given partner-route comparator and, where it reports a tie, moves
 * destinations whose airport code contains the query, case ignored, in front.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose airport code contains the query first.
 */
class AirportCodeQueryComparator3(
    previousComparator: PartnerRouteComparator3,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // The negated match turns a hit into false, which compareValues ranks lower, so hits
            // come first; a missing code never counts as a hit.
            compareValues(
                item1.airportCode?.contains(query, ignoreCase = true) != true,
                item2.airportCode?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
