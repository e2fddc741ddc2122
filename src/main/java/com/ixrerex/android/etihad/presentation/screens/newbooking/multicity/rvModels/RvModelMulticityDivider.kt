/*
 * Row model for a divider in the multi-city list. The dummy field holds no data but is the one
 * constructor property a Kotlin data class requires.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticityDivider constructor(
        var dummy: Int = 0
) : RvModelBase(RvAdapterTypes.Multicity.Divider.value)
