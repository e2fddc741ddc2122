/*
 * Holds one toggle row: its title, a type string reported on toggle, a mutable checked state and
 * optional text.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelPreferenceDefault(
    val title: String,
    val type: String,
    var checked: Boolean,
    val text: String? = null,
    val textAvailable: Boolean = text.isNullOrBlank()
) : RvModelBase(RvAdapterTypes.Preferences.Default.value)
