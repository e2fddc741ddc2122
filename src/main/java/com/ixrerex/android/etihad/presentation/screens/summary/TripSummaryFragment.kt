/*
 * Shows one booking's trip summary list, loading it by the pnrId navigation argument and reloading
 * it on refresh or when the shared view model's flag fires. View model LiveData drives the screen:
 * summaryItems fill the adapter, direction events navigate up or open the insurance web view, and
 * an error event sends a fragment result and leaves. Tapping a flight opens trip details with the
 * booking ids and the chosen flightId.
 */
package com.ixrerex.android.etihad.presentation.screens.summary

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.TripSummaryNavigation
import com.ixrerex.android.etihad.databinding.FragmentTripSummaryBinding
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TripSummaryFragment: BaseFragment<TripSummaryViewModel, FragmentTripSummaryBinding>() {
    override val layoutId = R.layout.fragment_trip_summary
    override val viewModel by viewModel<TripSummaryViewModel> ()
    private val sharedViewModel by sharedViewModel<SharedViewModel>()
    /**
     * Reloads the booking by pnrId whenever the base class calls this.
     */
    override fun stopRefreshing() {
        viewModel.refreshPnr(navArgs.pnrId)
    }

    var adapter by autoClearedValue<RvAdapter> ()
    private val navArgs by navArgs<TripSummaryFragmentArgs> ()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { navigation ->
                when (navigation) {
                    TripSummaryNavigation.NAVIGATE_UP -> findNavController().navigateUp()
                    TripSummaryNavigation.OPEN_WEB_VIEW -> mainActivity?.let {
                        it.openWebView(stringProvider.getString(R.string.my_trips_insurance_button), stringProvider.getString(R.string.my_trips_insurance_url))
                    }
                    else -> {}
                }
            }
        })
        viewModel.loadItinerary(navArgs.pnrId)
        // The adapter is only assigned further down. This works because LiveData delivers to
        // viewLifecycleOwner only once it is started, which is after onViewCreated returns. The
        // list is replaced whole, hence notifyDataSetChanged.
        viewModel.summaryItems.observe(viewLifecycleOwner) { items ->
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Sends an empty result under this key before going back, so a listener on the
                // previous screen can react to the missing trip.
                setFragmentResult("noTripForNotification", bundleOf())
                navigateBack()
            }
        })
        sharedViewModel.flag.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.refreshPnr(navArgs.pnrId)
            }
        })
        adapter = RvAdapter().apply {
                // hideBottomNav is read from the raw arguments with false as the default. It is
                // passed on with pnr and pnrId so trip details gets the same booking context.
                onFlightSelected = { flightId ->
                    val bundle = bundleOf("pnr" to navArgs.pnr,"flightId" to flightId, "pnrId" to navArgs.pnrId, "hideBottomNav" to arguments?.getBoolean("hideBottomNav", false))
                    findNavController().navigate(R.id.global_action_trip_details, bundle)
                }
        }
        binding.recyclerView.apply {
            adapter = this@TripSummaryFragment.adapter
            layoutManager = LinearLayoutManager(this@TripSummaryFragment.context,RecyclerView.VERTICAL,false)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(this@TripSummaryFragment.context,androidx.recyclerview.widget.DividerItemDecoration.VERTICAL).also {
                // The !! throws if the divider drawable cannot be resolved.
                it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)!!)
            })
        }
    }
}
