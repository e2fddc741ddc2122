/*
 * Row model for the multicity search button, tagged with the Search view type. enabled defaults to
 * false unless passed, and the class has no id field.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticitySearch(
    var enabled: Boolean = false,
    var searchButtonText: String?
) : RvModelBase(RvAdapterTypes.Multicity.Search.value)
