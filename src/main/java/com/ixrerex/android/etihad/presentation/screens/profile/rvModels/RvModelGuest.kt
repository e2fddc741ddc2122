/*
 * Holds the values shown in one guest row of the profile list: image, name, member number, miles,
 * tier miles, tier segments, member-since text, tier level and a text-colour flag. The row passes
 * its GUEST adapter type to RvModelBase.
 */
package com.ixrerex.android.etihad.presentation.screens.profile.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

/**
 * Every field has a default (empty strings, 0 image, white text), so a row can be built empty and
 * filled field by field.
 */
data class RvModelGuest(
    var guestImage: Int = 0,
    var guestName: String = "",
    var guestNumberLabelText: String = "",
    var guestNumber: String = "",
    var milesExpireOnDateText: String = "",
    var guestMiles: String = "",
    var guestMilesLabelText: String = "",
    var tierMilesLabelText: String = "",
    var tierMiles: String = "",
    var tierSegmentsLabelText: String = "",
    var tierSegments: String = "",
    var guestMemberSince: String = "",
    var textColorWhite: Boolean = true,
    var guestTierLevel: String = ""
) : RvModelBase(RvAdapterTypes.Profile.GUEST.value)
