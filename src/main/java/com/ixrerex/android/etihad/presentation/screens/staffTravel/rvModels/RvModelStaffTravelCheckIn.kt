/*
 * Data for the staff-travel check-in prompt row: a staff name and two display labels, tagged with
 * the STAFF_TRAVEL_CHECK_IN view type.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * As a data class, its equals and hashCode cover all three properties, labels included.
 */
data class RvModelStaffTravelCheckIn(
    var staffName: String,
    val labelPleaseCheckIn: String,
    val labelArrow: String
) : RvModelBase(RvAdapterTypes.StaffTravel.STAFF_TRAVEL_CHECK_IN.value)
