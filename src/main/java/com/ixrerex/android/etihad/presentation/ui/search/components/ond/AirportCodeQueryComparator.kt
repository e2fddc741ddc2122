/*
 * Extends a previous airport ordering and breaks its ties by whether the airport code contains the
 * query, ignoring case.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Airport

class AirportCodeQueryComparator(
    private val previous: Comparator<Airport>,
    private val query: String
) : Comparator<Airport> {
    // On a tie, airports whose code contains the query come first.
    override fun compare(left: Airport, right: Airport): Int =
        previous.compare(left, right).let { result ->
            if (result == 0) compareValues(
                left.airportCode?.contains(query, ignoreCase = true) != true,
                right.airportCode?.contains(query, ignoreCase = true) != true
            ) else result
        }
}
