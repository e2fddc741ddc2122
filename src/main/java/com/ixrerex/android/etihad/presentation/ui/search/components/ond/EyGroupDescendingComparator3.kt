package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Orders destinations of the EY Group before the others.
 */
class EyGroupDescendingComparator3 : Comparator<Destination> {
    /**
     * Swapping the arguments reverses natural Boolean order, so true sorts ahead of false.
     */
    override fun compare(item1: Destination, item2: Destination): Int {
        return compareValues(item2.isEyGroup, item1.isEyGroup)
    }
}
