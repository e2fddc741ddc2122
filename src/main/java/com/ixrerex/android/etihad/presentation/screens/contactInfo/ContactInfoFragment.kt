/*
 * Drives the contact-info screen, which has a masked phone field whose input goes to the view
 * model for validation. Shared itinerary data is copied into the screen's view model. The fragment
 * reacts to one-shot navigation events and to network results. When loading an itinerary succeeds,
 * it posts a trip-details event to the activity-scoped navigation model and then moves to my
 * trips.
 */
package com.ixrerex.android.etihad.presentation.screens.contactInfo

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.ContactInfoNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentContactInfoBinding
import com.ixrerex.android.etihad.freamwork.extensions.installPhoneMask
import com.ixrerex.android.etihad.freamwork.utils.MaskedWatcher
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactInfoFragment : BaseFragment<ContactInfoViewModel, FragmentContactInfoBinding>() {

    override val viewModel: ContactInfoViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_contact_info

    companion object {
    }

    private val sharedExtraNavViewModel by sharedViewModel<SharedExtraNavViewModel>()
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps viewModel.itinerary current, because the success branch below reads its pnr and id
        // when building the bundle.
        sharedViewModel.itinerary.observe(viewLifecycleOwner, Observer { viewModel.itinerary = it })
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { directionsEvent ->
            val direction = directionsEvent.getContentIfNotHandled()
            if (direction != null) {
                when(direction) {
                    ContactInfoNavigation.NAVIGATE_UP -> navigateBack()
                    ContactInfoNavigation.OPEN_MT_TRIPS_FRAGMENT -> findNavController().navigate(R.id.action_nav_contact_info_to_nav_my_trips)
                    ContactInfoNavigation.HIDE_KEYBOARD -> hideKeyboard()
                    else -> {
                    }
                }
            }
        })

        // Update results only go to the view model; no navigation or error dialog is triggered
        // from here.
        viewModel.updateResult.observe(viewLifecycleOwner, Observer { viewModel.handleNetResult(it) })
        viewModel.itineraryResult.observe(viewLifecycleOwner, Observer {
            val event = it.getContentIfNotHandled()
            event?.let {
                val netResult = event
                viewModel.handleNetResult(netResult)
                // Success posts the event, then navigates. Loading is ignored, and any other
                // result is shown as a network error.
                if (netResult is NetResult.Success) {
                    // Both bundle values come from the copied itinerary and are null if none has
                    // arrived yet.
                    sharedExtraNavViewModel.postNavEvent(SharedExtraNavViewModel.NavEvent(SharedExtraNavViewModel.NavEventType.TRIP_DETAILS,
                            bundleOf("EXTRA_ARG_PNR" to viewModel.itinerary?.pnr,
                                    "EXTRA_ARG_PNR_ID" to viewModel.itinerary?.id)))
                    findNavController().navigate(R.id.action_nav_contact_info_to_nav_my_trips)
                }
                else if (netResult != NetResult.Loading) {
                    showNetworkError(netResult)
                }
            }
        })

        binding.phoneEditText.installPhoneMask(MaskedWatcher.PhoneNumberMask.SIMPLE_PHONE) {
            // Only "+" is removed before validation; for example "+12 345" is stored as "12 345".
            viewModel.phoneNumber = it.replace("+", "")
            viewModel.validatePhoneNumber()
        }
    }

}
