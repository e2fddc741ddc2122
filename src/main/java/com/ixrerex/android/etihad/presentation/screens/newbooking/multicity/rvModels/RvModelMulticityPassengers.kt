/*
 * Row model for the multicity passengers field, tagged with the Pax view type through RvModelBase.
 * Every field except id is nullable, so the row can exist before a PassengerHolder is set.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelMulticityPassengers(
    val id: String,
    var hint: String?,
    var text: String?,
    var paxHolder: PassengerHolder?
) : RvModelBase(RvAdapterTypes.Multicity.Pax.value) {

    companion object
}
