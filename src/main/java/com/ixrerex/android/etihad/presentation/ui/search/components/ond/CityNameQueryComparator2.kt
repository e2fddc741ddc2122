/*
 * Takes the airport-code comparator's result as is and, only on a tie, puts destinations whose
 * city name holds the query in any letter case first.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose city name contains the query first.
 */
class CityNameQueryComparator2(
    previousComparator: AirportCodeQueryComparator2,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // Two matches, or two misses, give equal booleans and return zero, so the tie passes
            // unchanged to any later comparator.
            compareValues(
                item1.cityName?.contains(query, ignoreCase = true) != true,
                item2.cityName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
