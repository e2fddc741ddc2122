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

        // Each widget is compared against the widget at the same position in the other container
        marketingWidgets.forEachIndexed { index, marketingModel ->
            val otherWidget = other.marketingWidgets.getOrNull(index) ?: return false
            // A mismatch returns from equals itself, ending the loop early.
            if (otherWidget != marketingModel) return false
        }
        return true
    }

    override fun hashCode(): Int {
        return marketingWidgets.hashCode()
    }
}
