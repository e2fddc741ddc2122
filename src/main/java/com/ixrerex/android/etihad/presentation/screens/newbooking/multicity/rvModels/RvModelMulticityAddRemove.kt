/*
 * Row model for the multi-city list's add/clear row. It carries the row's two labels and whether
 * adding is enabled, and takes its view type from RvAdapterTypes.Multicity.AddRemove.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticityAddRemove constructor(
        var addFlightText: String?,
        var clearAllText: String?,
        var enableAddButton: Boolean
) : RvModelBase(RvAdapterTypes.Multicity.AddRemove.value)
