/*
 * Holds one row of plain description text, marked with the Description view type for the
 * preferences adapter.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelPreferenceDescription(val description: String) : RvModelBase(
    RvAdapterTypes.Preferences.Description.value
)
