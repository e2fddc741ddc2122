package com.ixrerex.android.etihad.presentation.ui.checkin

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
 * The check-in screens as the home shell's graph joins them: the ids the check-in code (and the
 * home screen's check-in card) navigates by lead to the screens that handle them, in the order of
 * the flow: passengers, their details, seats, extras, payment's confirmation and thanks.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInNavigationTest {
    private val graph = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().let { activity ->
        NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }.navInflater.inflate(R.navigation.nav_main)
    }

    private fun screen(id: Int) = (graph.findNode(id) as FragmentNavigator.Destination).className.substringAfterLast('.')

    private fun action(actionId: Int) = screen(graph.getAction(actionId)!!.destinationId)

    @Test
    fun theFlowsNavigationIdsReachTheirScreens() {
        assertEquals("PassengerSelectionFragment", screen(R.id.checkinFragment))
        assertEquals("PassengerInformationFragment", screen(R.id.checkInFragment))
        assertEquals("SeatMappingFragment", screen(R.id.chooseSeatMapFragment))
        // Seats go on to the extras, and the extras back to the seat map to change a seat.
        assertEquals("AncillariesFragment", action(R.id.action_fragment_ancillaries))
        assertEquals("SeatMappingFragment", action(R.id.action_seatMapFragment))
        assertEquals("LoungeAccessFragment", screen(R.id.loungeAccessFragment))
        assertEquals("PriorityAccessFragment", action(R.id.action_ancillaryLanding_to_ancillaryPriorityListing))
        // The payment result, and the check-in without payment, end on the confirmation.
        assertEquals("ConfirmationFragment", screen(R.id.confirmationFragment))
        assertEquals("ConfirmationFragment", screen(R.id.checkInThanksFragment))
        assertEquals("ConfirmationFragment", screen(R.id.checkInSummaryFragment))
        assertEquals("CancelCheckInFragment", screen(R.id.tripItineraryFragment))
    }
}
