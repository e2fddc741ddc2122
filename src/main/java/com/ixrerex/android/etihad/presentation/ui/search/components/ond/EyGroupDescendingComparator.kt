/*
 * Base of the airport comparator chain: the arguments are swapped, so EY group airports (true)
 * sort before the others (false).
 */
package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Airport

class EyGroupDescendingComparator : Comparator<Airport> {
    override fun compare(left: Airport, right: Airport): Int =
        compareValues(right.isEyGroup, left.isEyGroup)
}
