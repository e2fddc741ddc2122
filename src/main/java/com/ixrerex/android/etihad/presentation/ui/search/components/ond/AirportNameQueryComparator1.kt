/*
 * Adds one more tie-breaker after the country-name comparator: when that comparator returns zero,
 * destinations whose airport name contains the query, ignoring case, are placed before those whose
 * name does not.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose airport name contains the query first.
 */
class AirportNameQueryComparator1(
    previousComparator: CountryNameQueryComparator1,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // A null airport name gives true here and sorts with the non-matches; an empty query
            // matches every non-null name, so it leaves the tie in place.
            compareValues(
                item1.airportName?.contains(query, ignoreCase = true) != true,
                item2.airportName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
