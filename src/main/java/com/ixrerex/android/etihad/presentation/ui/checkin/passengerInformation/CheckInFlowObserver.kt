/*
 * Sends the user to the next check-in stage named by a ProcessCheckInFlow value.
 * CheckInResponseCollector hands an instance to checkInViewModel.handleProcessCheckInResponse on a
 * successful result. Each call first records the check-in success analytics event. Depending on
 * the value, it then opens the seat map, ancillaries, payment or confirmation, or asks for unpaid
 * items. Any other value only sets the event.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ey.adobe.model.AdobeEventName
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager

class CheckInFlowObserver(private val fragment: PassengerInformationFragment) :
    (CheckInManager.ProcessCheckInFlow) -> Unit {

    override fun invoke(flow: CheckInManager.ProcessCheckInFlow) {
        // Set before branching, so values with no branch still record the success event.
        fragment.checkInViewModel.currentAdobeEvent =
            AdobeEventName.CHECKIN_SUCCESS.eventName

        when (flow) {
            CheckInManager.ProcessCheckInFlow.SEAT_MAP -> {
                // Pending selections go onto the shared ViewModel before navigation, so they are
                // in place when the seat map opens.
                fragment.sharedViewModel.selectionMap = fragment.checkInViewModel.pendingSelections
                val bundle = Bundle().apply {
                    // The destination reads the journey under the key journeyId.
                    putString("journeyId", fragment.checkInViewModel.selectedJourneyId)
                }
                fragment.findNavController().navigate(R.id.chooseSeatMapFragment, bundle)
            }

            CheckInManager.ProcessCheckInFlow.ANCILLARIES -> {
                fragment.navController.navigate(R.id.action_fragment_ancillaries)
            }

            CheckInManager.ProcessCheckInFlow.PAYMENT -> {
                fragment.navigateToPaymentPage(fragment.checkInViewModel.selectedJourneyId)
            }

            CheckInManager.ProcessCheckInFlow.UNPAIDAPICALL -> {
                // No navigation here; the view model is only asked for unpaid items of the
                // selected journey.
                fragment.checkInViewModel.getUnpaid(
                    fragment.checkInViewModel.selectedJourneyId
                )
            }

            CheckInManager.ProcessCheckInFlow.CONFIRMATION -> {
                fragment.navigateToConfirmation()
            }

            else -> {}
        }
    }
}
