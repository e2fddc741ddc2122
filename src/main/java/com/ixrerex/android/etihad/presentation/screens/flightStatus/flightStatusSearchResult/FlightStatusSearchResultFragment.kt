/*
 * Shows flight status search results as a vertical list with 10dp dividers, reading the flights
 * from a view model shared across screens. Each new shared list is handed to this screen's view
 * model, and the rows it publishes in flightStatusList are loaded into the adapter. A track switch
 * on a row goes to the view model. Its trackerEvent then writes the changed watched flag into a
 * copy of the shared list and publishes that copy, so the list passes through the same path again.
 * Error events show a network error, direction events may navigate back, and tapping a row opens
 * the detail screen.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus.flightStatusSearchResult

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.databinding.FragmentFlightStatusSearchResultBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlightStatusSearchResultFragment() :
    BaseFragment<FlightStatusSearchResultViewModel, FragmentFlightStatusSearchResultBinding>() {

    override val layoutId: Int = R.layout.fragment_flight_status_search_result

    override val viewModel: FlightStatusSearchResultViewModel by viewModel()

    private val sharedViewModel by sharedViewModel<SharedViewModel>()

    private val navArgs: FlightStatusSearchResultFragmentArgs by navArgs()


    /**
     * Created again in onViewCreated, so the list and its callbacks are set up anew for each view.
     */
    private var adapter by autoClearedValue<RvAdapterFlightStatusSearchResult>()



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RvAdapterFlightStatusSearchResult()
        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.resultsList.itemAnimator = DefaultItemAnimator()
        // The !! throws if the divider drawable cannot be loaded, so the resource must exist.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)!!)
        binding.resultsList.addItemDecoration(dividerItemDecoration)
        // The subtitle suggests the other search mode: a route search suggests flight numbers, and
        // a flight number search suggests routes.
        if (navArgs.triggeredByRoute) {
            viewModel.subtitle.set(stringProvider.getString(R.string.flight_status_try_searching_by_flight_number))
        } else {
            viewModel.subtitle.set(stringProvider.getString(R.string.flight_status_try_searching_by_route))
        }

        // Only content returned by getContentIfNotHandled is used. An empty list only sets loading
        // to false and leaves the rows already shown in place.
        sharedViewModel.flightInfoList.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {flightInfoList ->
                if (flightInfoList.isEmpty()) {
                    viewModel.loading.set(false)
                } else {
                    viewModel.loading.set(true)
                    viewModel.setFlightStatusList(flightInfoList)
                }
            }
        })
        viewModel.flightStatusList.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            // setItems replaces the items, and notifyDataSetChanged then redraws every row.
            adapter.notifyDataSetChanged()
        }

        viewModel.trackerEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let { model ->
                val list = sharedViewModel.flightInfoList.value?.peekContent()?.toMutableList()
                list?.let {
                    // Example: if the flight matching model.flightId is at index 2, only element 2
                    // gets the new watched value. With no match (-1), the copy is published
                    // unchanged.
                    val indexOfUpdatedItem = it.indexOfFirst { item -> item.id == model.flightId }
                    if (indexOfUpdatedItem > -1) {
                        // The data class copy changes only watched and keeps every other field
                        // of the item.
                        list[indexOfUpdatedItem] = list[indexOfUpdatedItem].copy(
                            watched = model.watched)
                    }
                    // Runs whenever the shared list exists, match or not. The new Event reaches
                    // the observer above, which passes the list to setFlightStatusList again.
                    // setValue must be called on the main thread.
                    sharedViewModel.flightInfoList.setValue(Event(it))
                }
            }


        })

        viewModel.errorEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let { it ->
                showNetworkError(it)
            }
        })


        viewModel.directionEvents.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                // Only NAVIGATE_UP acts; every other direction is ignored.
                when (it) {
                    BackNavigation.NAVIGATE_UP -> {
                        navigateBack()
                    }
                    else -> {}
                }
            }

        })

        adapter.onTrackSwitchChanged = { rvModel ->
            viewModel.switchFlightTrackState(rvModel)
        }

        // The row's flightId becomes the detail screen's identifier argument.
        adapter.onTrackFlightClick = { rvModel ->
            val action = FlightStatusSearchResultFragmentDirections
                .actionNavNavFlightStatusSearchResultToNavFlightStatusDetail(
                    rvModel.flightId
                )
            findNavController().navigate(action)

        }
    }

}
