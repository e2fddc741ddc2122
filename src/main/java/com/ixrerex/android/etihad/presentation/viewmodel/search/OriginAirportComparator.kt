/*
 * Sorts Destination objects by where their trimmed airport code first appears in the view model's
 * originAirportOptions list.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.routemap.Destination

class OriginAirportComparator(
    private val viewModel: OnDSearchViewModel
) : Comparator< Destination> {

    override fun compare(o1:  Destination?, o2:  Destination?): Int {
        // A code absent from originAirportOptions gets index -1 and sorts first; a null
        // destination or code throws.
        return compareValues(
            viewModel.originAirportOptions.indexOf(o1!!.airportCode!!.trim()),
            viewModel.originAirportOptions.indexOf(o2!!.airportCode!!.trim())
        )
    }

}
