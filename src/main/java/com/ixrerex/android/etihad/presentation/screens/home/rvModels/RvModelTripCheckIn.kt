/*
 * Carries a check-in row's title, link and open flag, plus day, hour and minute strings, each with
 * its own visibility flag.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Equality and hash come from all nine mutable fields.
 */
data class RvModelTripCheckIn(
        var title: String,
        var url: String,
        var checkInOpen: Boolean,
        var day: String,
        var hour: String,
        var min: String,
        var dayVisible: Boolean,
        var hourVisible: Boolean,
        var minuteVisible: Boolean
): RvModelBase(RvAdapterTypes.Home.CHECK_IN.value)
