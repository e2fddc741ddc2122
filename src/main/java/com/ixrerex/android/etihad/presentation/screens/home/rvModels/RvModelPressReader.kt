/*
 * Carries a token and text for a row tagged with the Home PRESS_READER type value.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Generated equality compares only token and text.
 */
data class RvModelPressReader(
        var token: String,
        var text: String
): RvModelBase(RvAdapterTypes.Home.PRESS_READER.value)
