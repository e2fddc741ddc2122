/*
 * Carries the title and description of a home travel-updates row, whose view type comes from
 * RvAdapterTypes.Home.AUH_TRAVEL_UPDATES.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelAuhTravelUpdates(
    var title: String,
    var description: String
) : RvModelBase(RvAdapterTypes.Home.AUH_TRAVEL_UPDATES.value)
