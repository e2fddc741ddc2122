/*
 * Extends a previous airport ordering and settles its ties by whether the country name contains
 * the query, ignoring case.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Airport

class CountryNameQueryComparator(
    private val previous: Comparator<Airport>,
    private val query: String
) : Comparator<Airport> {
    // On a tie, airports whose country name contains the query come first.
    override fun compare(left: Airport, right: Airport): Int =
        previous.compare(left, right).let { result ->
            if (result == 0) compareValues(
                left.countryName?.contains(query, ignoreCase = true) != true,
                right.countryName?.contains(query, ignoreCase = true) != true
            ) else result
        }
}
