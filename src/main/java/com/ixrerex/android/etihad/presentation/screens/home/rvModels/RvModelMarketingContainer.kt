package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo

/**
 * Holds the widgets shown under the MARKETING_CONTAINER view type; the list can be swapped later
 * since the property is a var.
 */
class RvModelMarketingContainer(
        markingWidgets: ArrayList<RvModelProfileInfo>
) : RvModelBase(RvAdapterTypes.Home.MARKETING_CONTAINER.value) {
    var marketingWidgets = markingWidgets

    /**
     * Two containers with empty lists are equal; lists of different sizes never are.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RvModelMarketingContainer)
            return false
        if (marketingWidgets.size != other.marketingWidgets.size)
            return false

        // Only the first widget is compared against the other container's first widget
        marketingWidgets.forEach { marketingModel ->
            val otherFirst = other.marketingWidgets.getOrNull(0) ?: return false
            // This returns from equals itself, so the loop never reaches a second element.
            return otherFirst == marketingModel
        }
        return true
    }

    override fun hashCode(): Int {
        return marketingWidgets.hashCode()
    }
}
