/*
 * Shows the details of one flight as a single-item list and keeps the shared flight list's watched
 * flag in step with it. Setup builds the adapter and the list's layout and divider, then wires the
 * adapter's track callback and the view model's three observers. Only after that does it request
 * the flight with the identifier from the navigation arguments. Each detail result replaces the
 * list and writes its watched value into the matching entry of the shared list.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusDetail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.databinding.FragmentFlightStatusDetailBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.flightStatus.rvModels.RvModelFlightStatusDetail
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FlightStatusDetailFragment : BaseFragment<FlightStatusDetailViewModel, FragmentFlightStatusDetailBinding>() {

    override val layoutId: Int = R.layout.fragment_flight_status_detail

    override val viewModel: FlightStatusDetailViewModel by viewModel()
    private val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val navArgs by navArgs<FlightStatusDetailFragmentArgs>()
    /**
     * Assigned a fresh adapter on every onViewCreated rather than kept across views.
     */
    private var adapter by autoClearedValue<RvAdapterFlightStatusDetail>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RvAdapterFlightStatusDetail()

        with(binding.detailsList) {
            // The label is needed because inside with(binding.detailsList) a bare adapter resolves
            // to the RecyclerView's own property.
            adapter = this@FlightStatusDetailFragment.adapter
            layoutManager = LinearLayoutManager(this@FlightStatusDetailFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            binding.detailsList.itemAnimator = DefaultItemAnimator()
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)!!)
            binding.detailsList.addItemDecoration(this)
        }

        adapter.apply {
            // Passes the adapter's track-change value straight to the view model.
            onTrackChanged = { viewModel.switchFlightTrackState(it) }
        }
        viewModel.apply {
            // Only NAVIGATE_UP leads to navigateBack; any other value, or an event already
            // handled, is ignored.
            directionEvents.observe(viewLifecycleOwner) { event: Event<BackNavigation> ->
                if (event.getContentIfNotHandled() == BackNavigation.NAVIGATE_UP) {
                    navigateBack()
                }
            }
            detailLiveData.observe(viewLifecycleOwner) { frUi: Event<RvModelFlightStatusDetail> ->
                frUi.getContentIfNotHandled()?.let { item ->
                    adapter.replaceItems(listOf(item))
                    // Edits a mutable copy of the shared list, and does nothing if that list has
                    // no value yet. Example: entries with ids A, B, C and item.flightId B put a
                    // copy of B carrying item.watched at position 1. With no match, indexOfFirst
                    // gives -1, nothing is replaced, and the copy is still posted as a new Event.
                    sharedViewModel.flightInfoList.value?.peekContent()?.let { list ->
                        list.toMutableList().apply {
                            indexOfFirst { it.id == item.flightId }.takeIf { it > -1 }?.let { position ->
                                set(position, get(position).copy(watched = item.watched))
                            }
                            sharedViewModel.flightInfoList.value = Event(this)
                        }
                    }
                }
            }
            resultLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { showNetworkError(it) }
            }
        }
        // Called after the adapter and all observers are attached.
        viewModel.getFlight(navArgs.identifier)
    }
}
