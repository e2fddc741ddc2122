/*
 * Carries a title and description for a row tagged with the Home YOUR_FEEDBACK type value.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Generated equality compares title and description.
 */
data class RvModelYourFeedback(
        var title: String,
        var description: String
): RvModelBase(RvAdapterTypes.Home.YOUR_FEEDBACK.value)
