/*
 * Holds the icon, text and enabled state of one passenger row that RvAdapterSelectPassengers
 * binds, always tagged with the Default select-passenger view type.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelSelectPassengers(
    val paxId: String,
    var iconLeft: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var subtitleHighlighted: String = "",
    var enabled: Boolean = true
) : RvModelBase(RvAdapterTypes.EditInfoSelectPassenger.Default.value)
