/*
 * Wraps a destination list as one home row of type DESTINATION_CONTAINER, holding the same
 * RvModelDestination type that RvAdapterDestinationContainer displays.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelDestinationContainer(
    var destinations: ArrayList<RvModelDestination>
) : RvModelBase(RvAdapterTypes.Home.DESTINATION_CONTAINER.value)
