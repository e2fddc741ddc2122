/*
 * Supplies a ViewPager2 with two trip pages: position 0 shows active trips, and every other
 * position shows past trips.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Fixed at two pages, matching the two TripType values used below.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            MyTripsFragment.newInstance(TripType.Active)
        else
            MyTripsFragment.newInstance(TripType.Past)
    }
}
