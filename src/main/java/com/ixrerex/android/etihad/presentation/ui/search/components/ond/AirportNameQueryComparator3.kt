/*
 * Follows the country-name comparator and, only on its ties, ranks destinations whose airport name
 * contains the query, in any letter case, before the others.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose airport name contains the query first.
 */
class AirportNameQueryComparator3(
    previousComparator: CountryNameQueryComparator3,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // Hits map to false and sort first; a null name is never a hit, and equal outcomes
            // return zero, so the tie stands.
            compareValues(
                item1.airportName?.contains(query, ignoreCase = true) != true,
                item2.airportName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
