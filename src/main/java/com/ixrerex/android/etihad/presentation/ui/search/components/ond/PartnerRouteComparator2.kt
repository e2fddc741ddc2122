/*
 * Keeps the EY Group comparator's order and breaks only its ties, ranking destinations flagged as
 * partner routes ahead of the others.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Breaks ties by putting partner routes first.
 */
class PartnerRouteComparator2(
    previousComparator: EyGroupDescendingComparator2
) : Comparator<Destination> {
    val previousComparator: Comparator<Destination> = previousComparator

    override fun compare(item1: Destination, item2: Destination): Int {
        val result = previousComparator.compare(item1, item2)
        return if (result == 0) {
            // Passing item2 before item1 reverses natural Boolean order, so true comes first.
            compareValues(item2.isPartnerRoute, item1.isPartnerRoute)
        } else result
    }
}
