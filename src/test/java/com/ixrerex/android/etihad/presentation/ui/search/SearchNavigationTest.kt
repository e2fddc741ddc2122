package com.ixrerex.android.etihad.presentation.ui.search

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.ixrerex.android.etihad.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The book, search, calendar and multi-city screens as the home shell's graph joins them: the
 * ids the code navigates by lead to the screens that handle them.
 */
@RunWith(RobolectricTestRunner::class)
class SearchNavigationTest {
    private val graph = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().let { activity ->
        NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }.navInflater.inflate(R.navigation.nav_main)
    }

    private fun screen(id: Int) = (graph.findNode(id) as FragmentNavigator.Destination).className.substringAfterLast('.')

    private fun target(from: Int, actionId: Int) = screen(graph.findNode(from)!!.getAction(actionId)!!.destinationId)

    @Test
    fun theCodesNavigationIdsReachTheirScreens() {
        assertEquals("BookingFragment", screen(R.id.journeyHomeHostFragment))
        assertEquals("CalendarFragment", screen(R.id.calendarFragment))
        assertEquals("SearchFragment", screen(R.id.mapFragment))
        assertEquals("PaxClassFragment", screen(R.id.paxClassFragment))
        // The book tab's multi-city action, and the airport search's two ways on.
        assertEquals("MultiCityFragment", target(R.id.journeyHomeHostFragment, R.id.action_nav_booking_to_nav_book_tab))
        assertEquals("MultiCityFragment",
            target(R.id.mapFragment, SearchFragmentDirections.actionSearchFragmentToOndSearchFragment().actionId))
        assertEquals("SearchSummaryFragment", target(R.id.mapFragment, R.id.action_searchFragment_to_multiSearchFragment))
        // Confirmed calendar dates go on to the search summary.
        assertEquals("SearchSummaryFragment", target(R.id.calendarFragment, R.id.action_nav_search))
        // The home search card opens the airport search.
        assertEquals("SearchFragment", target(R.id.homeFragment, R.id.action_homeFragment_to_mapFragment))
    }
}
