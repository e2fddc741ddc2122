/*
 * Applies an origin airport chosen in the picker to the flight row whose id matches the
 * IataHolder, redraws that row and calls clearDeparture. It calls clearArrival when
 * checkDuplicateRoutes reports a repeated route. It also warns and calls clearArrival when the
 * first flight's origin code appears as another row's origin.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.booking.IataHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD

internal fun MulticityBookingFragment.applyOriginSelection( iataHolder: IataHolder  ) {
    val adapter = rvAdapter
    var changedIndex = -1

    viewModel.let {vm ->
        val airport = vm.findAirport(iataHolder.iata)
        if(airport != null) {
            val title = "${airport.cityName}, ${airport.code}"
            for ((index, item) in vm.items.withIndex()) {
                if(item is RvModelMulticityOnD) {
                    if(item.id == iataHolder.id) {
                        item.origin = airport
                        item.originTitle = title
                        changedIndex = index
                        break
                    }
                }
            }
        }
        adapter.notifyItemChanged(changedIndex)

        viewModel.clearDeparture(iataHolder)

        if (MulticityBookingFragment.checkDuplicateRoutes(this)) {
            viewModel.clearArrival(iataHolder)
        }

        // the first flight's origin must not be chosen again for another flight
        val firstRow = vm.items[0] as RvModelMulticityOnD
        val otherRows = vm.items.drop(1).filterIsInstance<RvModelMulticityOnD>()

        var duplicateData = false
        if(otherRows.isNotEmpty()) {
            otherRows.forEach { route ->
                if(firstRow.origin?.code != null && firstRow.origin?.code == route.origin?.code) {
                    duplicateData = true
                    // return@forEach only ends this element's lambda, so the scan goes on; the
                    // flag can only turn true.
                    return@forEach
                }
            }
        }

        if(firstRow.id != iataHolder.id || duplicateData) {
            // Example: the first row's origin is AAA and row 2 is picked as AAA; the scan matched,
            // the ids differ and the codes are equal, so the warning shows.
            duplicateData = firstRow.origin?.code == iataHolder.iata
        } else {
            duplicateData = false
        }

        if(duplicateData) {
            val message = stringProvider.getString(R.string.error_message_multi_city_booking_duplicate_origin)
            showWarningAlert("", message)
            viewModel.clearArrival(iataHolder)
        }
    }
}
