/*
 * Keeps the order from the city-name query comparator and resolves only its ties by placing
 * destinations whose country name holds the query, in any letter case, first.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose country name contains the query first.
 */
class CountryNameQueryComparator2(
    previousComparator: CityNameQueryComparator2,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // The negated match makes a hit false, and compareValues ranks false before true, so
            // hits lead; a missing country name never counts as a hit.
            compareValues(
                item1.countryName?.contains(query, ignoreCase = true) != true,
                item2.countryName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
