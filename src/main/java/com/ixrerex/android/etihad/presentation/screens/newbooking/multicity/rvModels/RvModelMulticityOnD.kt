/*
 * Row model for one origin-and-destination leg in the multicity list. Passing
 * RvAdapterTypes.Multicity.OnD.value to RvModelBase tags the row with its view type, and the var
 * fields let the row be edited in place.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels

import com.ixrerex.android.etihad.data.urlDataModels.data.AirportInfo
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import org.threeten.bp.LocalDate

data class RvModelMulticityOnD(
    val id: String,
    var removeButtonVisibility: Int,
    var origin: AirportInfo?,
    var originTitle: String,
    var originHint: String,
    var destination: AirportInfo?,
    var destinationTitle: String,
    var destinationHint: String,
    var dateStr: String?,
    var date: LocalDate?,
    var hasError: Boolean = false
) : RvModelBase(RvAdapterTypes.Multicity.OnD.value) {

    /**
     * An empty companion still lets extension functions be declared on
     * RvModelMulticityOnD.Companion.
     */
    companion object
}
