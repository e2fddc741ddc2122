/*
 * Refines the airport-code ordering: when it returns zero, destinations whose city name contains
 * the query, ignoring case, come before those whose city name does not.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose city name contains the query first.
 */
class CityNameQueryComparator1(
    previousComparator: AirportCodeQueryComparator1,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // A match yields false, which sorts before true; a null city name yields true and so
            // sorts with the non-matches.
            compareValues(
                item1.cityName?.contains(query, ignoreCase = true) != true,
                item2.cityName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
