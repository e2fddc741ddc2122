package com.ixrerex.android.etihad.presentation.ui.search.components.ond

import com.ey.model.routemap.Destination
import kotlin.comparisons.compareValues

/**
 * Orders destinations of the EY Group before the others.
 */
class EyGroupDescendingComparator1 : Comparator<Destination> {
    /**
     * Arguments are swapped because false sorts before true, so EY Group destinations come first.
     */
    override fun compare(item1: Destination, item2: Destination): Int {
        return compareValues(item2.isEyGroup, item1.isEyGroup)
    }
}
