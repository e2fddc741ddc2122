/*
 * Sorts Destination objects by where their trimmed airport code first appears in the view model's
 * airportSearchResults list, so sorted output follows that list's order.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.routemap.Destination

class DestinationAirportComparator(
    private val viewModel: OnDSearchViewModel
) : Comparator< Destination> {

    override fun compare(o1:  Destination?, o2:  Destination?): Int {
        // A code absent from airportSearchResults gets index -1 and sorts ahead of all listed
        // codes; a null destination or code throws.
        return compareValues(
            viewModel.airportSearchResults.indexOf(o1!!.airportCode!!.trim()),
            viewModel.airportSearchResults.indexOf(o2!!.airportCode!!.trim())
        )
    }

}
