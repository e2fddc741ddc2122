/*
 * Hosts the retrieve-booking form. It focuses the pnr field with the keyboard open, then reacts to
 * two view-model streams. Navigation events hide the keyboard or go back. Each booking result
 * first goes to the view model's handleNetResult. A successful itinerary is then put into the
 * shared view model before moving to contact info, and failures show a network error.
 */
package com.ixrerex.android.etihad.presentation.screens.retrieveBooking

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.RetrieveBookingNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentRetrieveBookingBinding
import com.ixrerex.android.etihad.freamwork.extensions.showKeyboard
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RetrieveBookingFragment :
    BaseFragment<RetrieveBookingViewModel, FragmentRetrieveBookingBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_retrieve_booking

    override val viewModel: RetrieveBookingViewModel by viewModel()

    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so the itinerary stored here is
     * still there for the next screen.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested before showKeyboard so the keyboard opens for this field.
        binding.pnrEditText.requestFocus()
        binding.pnrEditText.showKeyboard()

        viewModel.directionEvents.observe(viewLifecycleOwner) {
           // Read through getContentIfNotHandled() so an event already acted on is skipped when the
           // view observes again.
           it.getContentIfNotHandled()?.let { navigation ->
               when(navigation) {
                   RetrieveBookingNavigation.HIDE_KEYBOARD -> hideKeyboard()
                   // Other navigation values are ignored here.
                   RetrieveBookingNavigation.NAVIGATE_UP -> navigateBack()
                   else -> Unit
               }
           }
        }

        viewModel.bookingResult.observe(viewLifecycleOwner) {
            // Each result is acted on once, so a Success is not replayed into a second navigation
            // when the view observes again.
            it.getContentIfNotHandled()?.let { itineraryResult ->
                viewModel.handleNetResult(itineraryResult)
                when(itineraryResult) {
                    is NetResult.Loading -> Unit
                    is NetResult.Success -> {
                        // A Success with null data neither stores anything nor navigates.
                        itineraryResult.data?.let {
                            // The itinerary is set before navigating so the contact-info screen
                            // can read it from the shared view model.
                            sharedViewModel.itinerary.value = it
                            findNavController().navigate(
                                ActionOnlyNavDirections(R.id.action_nav_retrieve_booking_to_nav_contact_info)
                            )
                        }
                    }
                    else -> showNetworkError(itineraryResult)
                }
            }
        }
    }
}
