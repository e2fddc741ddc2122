/*
 * Applies a destination airport chosen in the picker to the flight row whose id matches the
 * IataHolder, then redraws that row. If the airport code is unknown or no row matches, nothing is
 * written and changedIndex stays -1.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import com.ixrerex.android.etihad.data.booking.IataHolder
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD

internal fun MulticityBookingFragment.applyDestinationSelection( iataHolder: IataHolder) {
    var changedIndex = -1
    val adapter = rvAdapter

    viewModel.let {vm ->
        val airport = vm.findAirport(iataHolder.iata)
        if(airport != null) {
            val title = "${airport.cityName}, ${airport.code}"
            for ((index, item) in vm.items.withIndex()) {
                if(item is RvModelMulticityOnD) {
                    if(item.id == iataHolder.id) {
                        item.destination = airport
                        item.destinationTitle = title
                        changedIndex = index
                        break
                    }
                }
            }
        }
        adapter.notifyItemChanged(changedIndex)

        // After checkDuplicateRoutes warns about a repeated route, clearDeparture receives the
        // same holder.
        if (MulticityBookingFragment.checkDuplicateRoutes(this)) {
            viewModel.clearDeparture(iataHolder)
        }

    }
}
