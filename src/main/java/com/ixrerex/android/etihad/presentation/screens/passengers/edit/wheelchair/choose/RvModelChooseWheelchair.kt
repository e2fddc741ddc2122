package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose

import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.WheelchairDataHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * isSelected and wheelchairDataHolder are var, yet part of equals and hashCode, so mutating them
 * changes equality.
 */
data class RvModelChooseWheelchair(
    val text: String,
    var isSelected: Boolean,
    var wheelchairDataHolder: WheelchairDataHolder = WheelchairDataHolder("","","")
) : RvModelBase(
    RvAdapterTypes.ChooseMeal.Default.value
) {
}
