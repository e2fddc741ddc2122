/*
 * Row model for an info row in the multi-city list, with an info text and a more-button label,
 * both of which may be null.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticityInfo constructor(
        var infoText: String?,
        var moreButtonText: String?
) : RvModelBase(RvAdapterTypes.Multicity.Info.value)
