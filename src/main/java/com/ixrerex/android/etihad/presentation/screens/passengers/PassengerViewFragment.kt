/*
 * Shows one passenger's details for a flight. onViewCreated reads the booking, flight and
 * passenger identifiers from the fragment arguments into fields, asks the view model to load the
 * details, and then reacts to events. Navigation events from the view model go back or open the
 * edit, meal, wheelchair or priority access screens. A flag from the shared view model triggers a
 * reload with the same identifiers. onViewCreated must set the fields before stopRefreshing or
 * createNavigationArgs run, since both read them.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.PassengerViewNavigation
import com.ixrerex.android.etihad.databinding.FragmentPassengerViewBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Objects

import kotlin.ExperimentalStdlibApi
import kotlin.properties.Delegates

class PassengerViewFragment : BaseFragment<PassengerViewViewModel, FragmentPassengerViewBinding>() {

    override val layoutId: Int = R.layout.fragment_passenger_view

    override val viewModel: PassengerViewViewModel by viewModel()

    private val sharedViewModel: SharedViewModel by sharedViewModel()

    /**
     * These are set once in onViewCreated and reused for every reload, refresh and forwarded
     * bundle, so reading them any earlier throws.
     */
    private lateinit var pnr: String
    private lateinit var pnrId: String
    private lateinit var flightId: String
    private lateinit var paxId: String
    private var hideToolbar: Boolean by Delegates.notNull()

    @ExperimentalStdlibApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Objects.requireNonNull(arguments, "Arguments are missing !")
        pnr = requireNotNull(arguments?.getString("pnr")) { "Argument \"PNR\" is missing" }
        pnrId = requireNotNull(arguments?.getString("pnrId")) { "Argument \"PNR_ID\" is missing" }
        flightId = requireNotNull(arguments?.getString("flightId")) { "Argument \"FLIGHT_ID\" is missing" }
        paxId = requireNotNull(arguments?.getString("paxId")) { "Argument \"PAX_ID\" is missing" }
        // getBoolean returns false for an absent key, so a missing hideToolbar reads as false here
        // rather than failing.
        hideToolbar = requireNotNull(arguments?.getBoolean("hideToolbar")) { "Argument \"HIDE_TOOLBAR\" is missing" }

        // tabIndex receives a View visibility constant: GONE when the toolbar is to be hidden,
        // otherwise VISIBLE.
        viewModel.tabIndex.set(if (hideToolbar) View.GONE else View.VISIBLE)

        viewModel.loadPassengerDetails(pnrId, flightId, paxId)

        viewModel.directionEvents.observe(viewLifecycleOwner) { witEvent ->
            witEvent.getContentIfNotHandled()?.let {
                when (it) {
                    PassengerViewNavigation.NAVIGATE_UP ->
                        navigateBack()
                    PassengerViewNavigation.NAVIGATE_EDIT_INFO ->
                        findNavController().navigate(R.id.action_open_passenger_details_fragment, createNavigationArgs(), null)
                    // The meal and wheelchair screens get the common arguments plus one extra
                    // selected-code entry each.
                    PassengerViewNavigation.NAVIGATE_ADD_MEAL ->
                        findNavController().navigate(R.id.action_open_choose_meal_fragment, createNavigationArgs().also { bundle -> bundle.putString("selectedMealCode", "") }, null)
                    PassengerViewNavigation.NAVIGATE_ADD_WHEELCHAIR ->
                        findNavController().navigate(R.id.action_open_choose_wheelchair_fragment, createNavigationArgs().also { bundle -> bundle.putString("selectedWheelchairCode", "") }, null)
                    // Priority access is opened without any arguments, unlike the other
                    // destinations.
                    PassengerViewNavigation.NAVIGATE_PRIORITY_ACCESS ->
                        findNavController().navigate(R.id.action_open_priority_access_fragment, null, null)
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        sharedViewModel.flag.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // This reloads with the same three identifiers, and pnr itself is not passed to
                // the view model.
                viewModel.loadPassengerDetails(pnrId, flightId, paxId)
            }
        }

        // The sheet is shown through childFragmentManager, so it belongs to this fragment rather
        // than to the activity.
        binding!!.baggageInfo.onClickDebounce {
            HandBaggageInfoBottomSheetFragment()
                .show(childFragmentManager, null)
        }
    }

    @ExperimentalStdlibApi
    override fun stopRefreshing() {
        // The refresh uses only pnrId and flightId, not paxId.
        viewModel.refreshItinerary(pnrId, flightId)
    }

    /**
     * Builds the bundle shared by the edit, meal and wheelchair destinations. hideBottomNav is
     * copied from this fragment's own arguments, while hideToolbar is not forwarded.
     */
    private fun createNavigationArgs() = bundleOf(
        "flightId" to flightId,
        "pnr" to pnr,
        "pnrId" to pnrId,
        "paxId" to paxId,
        "hideBottomNav" to arguments?.getBoolean("hideBottomNav")
    )

    companion object
}
