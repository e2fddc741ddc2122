/*
 * Carries the labels, hour and minute values and their visibility flags for a row tagged with the
 * Home QUEUE_TIMES type value.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Generated equality and hash cover all eight fields, including the flags.
 */
data class RvModelQueueTimes(
        var titleLabel: String,
        var checkinTitle: String,
        var hourValue: String,
        var hourText: String,
        var hourVisibility: Boolean,
        var minuteValue: String,
        var minuteText: String,
        var minuteVisibility: Boolean
): RvModelBase(RvAdapterTypes.Home.QUEUE_TIMES.value)
