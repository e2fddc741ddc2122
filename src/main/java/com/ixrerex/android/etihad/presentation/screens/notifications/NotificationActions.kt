/*
 * Lists the actions the notifications screen can trigger. Each constant is a single shared
 * instance, so its mutable arguments Bundle is shared by every use of that constant.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications

import android.os.Bundle

enum class NotificationActions {
    // No trip
    NO_TRIP,

    // clear all
    CLEAR_ALL,

    // Actions
    NAVIGATE_TRIP_SUMMERY,
    NAVIGATE_TRIP_DETAILS,
    NAVIGATE_FLIGHT_STATUS_TRACKER,
    NAVIGATE_PLUS_GRADE;

    var arguments:Bundle?=null
}
