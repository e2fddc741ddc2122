/*
 * Holds the update button's label and a mutable enabled flag, marked with the UpdateButton view
 * type for binding.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelPreferenceUpdateButton(
    val text: String,
    var enabled: Boolean,
) : RvModelBase(RvAdapterTypes.Preferences.UpdateButton.value)
