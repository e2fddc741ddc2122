/*
 * Hosts the two-tab trip pager. When the view is created, it asks the view model to fetch details
 * for the route's pnrId and flightId, and it observes two event streams that can close the screen.
 * It then builds the adapter from the locally stored itinerary, passing a passenger id only when
 * that itinerary has exactly one passenger. A TabLayoutMediator links the tabs to the pages; it is
 * created with each view and released in onDestroyView along with the adapter.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.databinding.FragmentTripDetailsPagerBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class TripDetailsPagerFragment :
    BaseFragment<TripDetailsPagerViewModel, FragmentTripDetailsPagerBinding>() {

    override val layoutId = R.layout.fragment_trip_details_pager

    override val viewModel by viewModel<TripDetailsPagerViewModel>()

    val args by navArgs<TripDetailsPagerFragmentArgs>()

    private var tabLayoutMediator: TabLayoutMediator? = null

    private val itineraryRepository by inject<ItineraryRepository>()

    /**
     * onViewCreated builds a new adapter and mediator every time the view is recreated, so the old
     * ones are detached and cleared here before super.onDestroyView().
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch runs in the view lifecycle's scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.fetchDetails(args.pnrId, args.flightId) }

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer<Event<BackNavigation>> { event ->
            event.getContentIfNotHandled()?.let { direction ->
                when (direction) {
                    // Only NAVIGATE_UP acts here; every other BackNavigation value is ignored.
                    BackNavigation.NAVIGATE_UP -> navigateBack()
                    else -> Unit
                }
            }
        })

        viewModel.events.observe(viewLifecycleOwner, Observer<Event<Unit>> { event ->
            event.getContentIfNotHandled()?.let {
                // Tell the caller that no trip was found, then leave
                setFragmentResult("noTripForNotification", bundleOf())
                navigateBack()
            }
        })

        // This is read directly from the repository and does not wait for the fetch launched
        // above.
        val itinerary = itineraryRepository.findLocalItinerary(args.pnrId)

        val singlePass = itinerary?.passengers?.let {
            // One passenger yields its id. Two or more passengers, or a null itinerary or
            // passenger list, yield null, so the second tab shows the picker.
            if (it.size == 1) it.firstOrNull()?.id else null
        }

        binding.viewPager.adapter = TripDetailsPagerAdapter(
            this,
            args.pnr,
            args.pnrId,
            args.flightId,
            singlePaxId = singlePass
        )
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        tabLayoutMediator = TabLayoutMediator(
            binding.tabs,
            binding.viewPager
        ) { tab, position -> tab.setCustomView(R.layout.view_trip_tabs_custom_view) }.also {
            it.attach()
        }
    }
}
