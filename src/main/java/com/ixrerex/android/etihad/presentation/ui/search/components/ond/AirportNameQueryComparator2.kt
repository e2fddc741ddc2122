/*
 * Sorts destinations with the previous comparator first; only when it returns 0 does a
 * case-insensitive match of the query in the airport name break the tie.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose airport name contains the query first.
 */
class AirportNameQueryComparator2(
    previousComparator: CountryNameQueryComparator2,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // False sorts before true, so a matching name gives false and comes first; a null name
            // counts as not matching, e.g. match versus null gives -1.
            compareValues(
                item1.airportName?.contains(query, ignoreCase = true) != true,
                item2.airportName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
