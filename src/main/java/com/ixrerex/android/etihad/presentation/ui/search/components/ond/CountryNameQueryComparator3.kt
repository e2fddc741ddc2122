/*
 * Extends the city-name query ordering: destinations that it leaves tied are split so those whose
 * country name contains the query, case ignored, come first.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting destinations whose country name contains the query first.
 */
class CountryNameQueryComparator3(
    previousComparator: CityNameQueryComparator3,
    val query: String
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // Equal outcomes on both sides return zero, so items still tied here stay in the order
            // the sort leaves them.
            compareValues(
                item1.countryName?.contains(query, ignoreCase = true) != true,
                item2.countryName?.contains(query, ignoreCase = true) != true
            )
        } else result
    }
}
