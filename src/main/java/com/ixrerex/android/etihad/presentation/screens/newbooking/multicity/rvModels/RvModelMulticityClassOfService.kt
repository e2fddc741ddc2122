/*
 * Row model for a multi-city class-of-service row. It is keyed by a fixed id and has mutable
 * display text, hint and selected ClassOfServiceType, any of which may be null.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticityClassOfService constructor(
        val id: String,
        var text: String?,
        var hint: String?,
        var classOfServiceType: ClassOfServiceType?
) : RvModelBase(RvAdapterTypes.Multicity.ClassOfService.value) {
    companion object
}
