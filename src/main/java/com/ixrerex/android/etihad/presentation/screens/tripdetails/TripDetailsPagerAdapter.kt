/*
 * Builds the two pages of the trip pager. The first page always shows trip details. The second
 * page shows either a passenger picker or one passenger's view, depending on whether a single
 * passenger id was given. Each page receives its arguments in a Bundle keyed "pnr", "pnrId" and
 * "flightId", and the single-passenger page also gets "paxId" and "hideToolbar".
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrerex.android.etihad.presentation.screens.passengers.PassengerViewFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax.SelectPassengersFragment

class TripDetailsPagerAdapter(
    fragment: Fragment,
    val pnr: String,
    val pnrId: String,
    val flightId: String,
    val singlePaxId: String?
) : FragmentStateAdapter(fragment) {
    /**
     * The count is fixed at two because createFragment treats every position other than 0 as the
     * passenger page.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TripDetailsFragment().apply {
                arguments = bundleOf("pnr" to pnr, "pnrId" to pnrId, "flightId" to flightId)
            }
            else -> {
                // Both null and empty ids fall back to the picker. For example, a trip with two
                // passengers arrives here as null from TripDetailsPagerFragment.
                if (singlePaxId.isNullOrEmpty())
                    SelectPassengersFragment().apply {
                        arguments = bundleOf(
                            "pnr" to pnr,
                            "pnrId" to pnrId,
                            "flightId" to flightId
                        )
                    }
                else PassengerViewFragment().apply {
                    arguments = bundleOf(
                        "pnr" to pnr,
                        "pnrId" to pnrId,
                        "flightId" to flightId,
                        "paxId" to singlePaxId,
                        "hideToolbar" to true
                    )
                }
            }
        }
    }
}
