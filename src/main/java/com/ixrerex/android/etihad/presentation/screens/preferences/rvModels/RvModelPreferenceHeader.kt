/*
 * Holds one section header string, marked with the Header view type so the adapter builds a header
 * row.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelPreferenceHeader(
    val header: String
) : RvModelBase(RvAdapterTypes.Preferences.Header.value)
