/*
 * Describes one destination card, and every field may be null; RvAdapterDestinationContainer
 * reports iataCode on tap, turning a null code into an empty string.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelDestination(
    var imageRes: Int? = null,
    var imageUrl: String? = null,
    var city: String? = null,
    var iataCode: String? = null,
    var actionUrl: String? = null
) : RvModelBase(RvAdapterTypes.Home.DESTINATION.value)
