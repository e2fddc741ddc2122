/*
 * Adds a tie-breaker to a previous airport ordering that places partner routes first.
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Airport

class PartnerRouteDescendingComparator(
    private val previous: Comparator<Airport>
) : Comparator<Airport> {
    /**
     * Right and left are swapped, so true sorts before false, as in EyGroupDescendingComparator.
     */
    override fun compare(left: Airport, right: Airport): Int =
        previous.compare(left, right).let { result ->
            if (result == 0) compareValues(
                right.isPartnerRoute,
                left.isPartnerRoute
            ) else result
        }
}
