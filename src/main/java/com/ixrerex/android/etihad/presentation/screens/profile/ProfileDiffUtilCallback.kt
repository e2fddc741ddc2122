/*
 * Decides, for the shared diff base, when two profile rows are the same row and when their
 * contents changed.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import com.ixrerex.android.etihad.presentation.screens.base.BaseDiffUtilCallback
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class ProfileDiffUtilCallback (
    newItems: ArrayList<RvModelBase>,
    oldItems: List<RvModelBase>
) : BaseDiffUtilCallback<RvModelBase>(oldItems, newItems) {

    /**
     * Rows match by item type alone, so the two lists' rows of one type pair up.
     */
    override fun compareItems(oldItem: RvModelBase, newItem: RvModelBase) = oldItem.itemType == newItem.itemType

    override fun compareContents(oldItem: RvModelBase, newItem: RvModelBase) = oldItem == newItem

}
