/*
 * Hosts the My Trips screen, a ViewPager2 with one page per trip type, linked to a TabLayout.
 * onViewCreated observes navigation events and itinerary results, builds the pager and tabs, and
 * starts a fetch. onResume may fetch again, may send a logged-in user to the PIN screen, and
 * registers a listener for a missing-trip result. The mediator and the pager adapter are built for
 * each view and released in onDestroyView.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrerex.android.etihad.MyTripsDirections
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.MyTripsNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentMyTripsPagerBinding
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.entryPoint.EntryPointBaseFragment
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTripsPagerFragment : EntryPointBaseFragment<MyTripsPagerViewModel, FragmentMyTripsPagerBinding>() {
    override val layoutId = R.layout.fragment_my_trips_pager
    override val viewModel: MyTripsPagerViewModel by viewModel()
    private var adapter: PagerAdapter by autoClearedValue()
    /**
     * Nullable because it lives only as long as the view: it is created in onViewCreated, then
     * detached and dropped in onDestroyView.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Detaches the mediator and unsets the adapter before calling super, so the pager and tabs
     * keep no reference to objects built for this view.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is only read here, not cleared, so every resume while it stays set triggers
        // another fetch.
        if (viewModel.appPersistedStorage.enteredExchangeOrRefundTicket) {
            this.viewModel.fetchItems()
        }
        // Ask for the PIN once when a logged-in user is on the My Trips tab
        if (viewModel.appPersistedStorage.loggedIn && !PinCodeFragment.pinSucceeded && !PinCodeFragment.successNavigated && mainActivity?.isCurrentDestination(R.id.my_trips) == true) {
            // Set before navigating. The flag is shared on PinCodeFragment, so later resumes of
            // any instance skip this branch while it stays true.
            PinCodeFragment.successNavigated = true
            findNavController().navigate(MyTripsDirections.ActionToPinCodeFragment(false, true))
        }
        // Registered on every resume. A new listener for the same key replaces the previous one,
        // so each result shows the dialog once.
        setFragmentResultListener("noTripForNotification") { _, _ ->
            showInfoDialog(R.string.notifications_screen_no_trip_message) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { directionDestination ->
                when (directionDestination) {
                    MyTripsNavigation.OPEN_NAV_DRAWER -> navigate(ActionOnlyNavDirections(R.id.action_to_nav_graph_hamburger_menu))
                    MyTripsNavigation.NAVIGATE_UP -> navigateBack()
                    MyTripsNavigation.OPEN_RETRIEVE_BOOKING_FRAGMENT -> findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_nav_trip_overview_to_nav_retrieve_booking)
                    )

                    MyTripsNavigation.OPEN_NOTIFICATION_CENTER -> navigate(ActionOnlyNavDirections(R.id.action_to_nav_graph_notification_menu))
                    else -> {}
                }
            }
        })
        viewModel.itinerariesResult.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { item ->
                with(viewModel) {
                    handleNetResult(item)
                    // handleNetResult sees every result. Any result other than Loading or Success
                    // also shows the network error.
                    if (item != NetResult.Loading && item !is NetResult.Success) {
                        showNetworkError(item)
                    }
                }
            }
        })
        adapter = PagerAdapter(this)
        // Keeps two pages alive on each side of the current one. Orientation 0 is ViewPager2's
        // horizontal orientation.
        binding.viewPager.setOffscreenPageLimit(2)
        binding.viewPager.adapter = adapter
        binding.viewPager.setOrientation(0)
        // Must come after the adapter is set, because TabLayoutMediator.attach requires the pager
        // to have one.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Tab i shows the trips of TripType.values()[i], the same order PagerAdapter creates them in.
            tab.text = TripType.values()[position].name
        }.also { it.attach() }
        this.viewModel.fetchItems()
    }
}
