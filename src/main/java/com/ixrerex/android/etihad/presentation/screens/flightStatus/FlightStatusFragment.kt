/*
 * Drives a flight status screen: it builds a four-day date dropdown, lists tracked flights and
 * reacts to events from its own view model and from a shared view model. The chosen date index and
 * the chosen airport code are kept in FlightStatusValueHolder, outside the fragment, so they are
 * read back on each resume and when the destination picker opens. Navigation requests arrive as
 * directionEvents and are mapped to nav actions. A successful flight search is handed to
 * SharedViewModel.flightInfoList before the results screen opens. Observers are registered in
 * onViewCreated against viewLifecycleOwner, while onResume rebuilds the dropdown and may refresh
 * tracked flights.
 */
package com.ixrerex.android.etihad.presentation.screens.flightStatus

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.FlightStatusNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentFlightStatusBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.entryPoint.EntryPointBaseFragment
import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class FlightStatusFragment : EntryPointBaseFragment<FlightStatusViewModel, FragmentFlightStatusBinding>() {
    override val layoutId = R.layout.fragment_flight_status
    override val viewModel by viewModel<FlightStatusViewModel>()

    private val sharedViewModel: SharedViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated; both click listeners and the trackedFlights observer use this
     * instance.
     */
    var adapter by autoClearedValue<RvAdapterFlightStatusTracker>()

    /**
     * Lazy so the labels are first built in onResume, once the fragment can resolve viewModel for
     * the locale, not when the fragment is constructed. The order is yesterday, today, tomorrow,
     * the day after; the dropdown position indexes this list.
     */
    private val calendarLabels: List<String> by lazy {
        listOf(
            stringProvider.getFormattedString(R.string.flight_status_yesterday, formatDateFromOffset(-1)),
            stringProvider.getFormattedString(R.string.flight_status_today, formatDateFromOffset(0)),
            stringProvider.getFormattedString(R.string.flight_status_tomorrow, formatDateFromOffset(1)),
            stringProvider.getFormattedString(R.string.flight_status_after_tomorrow, formatDateFromOffset(2))
        )
    }

    /**
     * Uses the same offsets in the same order as calendarLabels, so index i in both names the same
     * day. Unlike the labels, this list is evaluated when the fragment object is created.
     */
    private val dates: List<LocalDate> = listOf(
        dateFromOffset(-1),
        dateFromOffset(0),
        dateFromOffset(1),
        dateFromOffset(2)
    )

    /**
     * Counts days from the device's current date, e.g. -1 gives yesterday and 2 the day after
     * tomorrow.
     */
    fun dateFromOffset(offset: Long): LocalDate {
        return LocalDate.now().plusDays(offset)
    }

    /**
     * Formats with LABEL_DATE_PATTERN in the locale held in the view model's persisted storage,
     * not the system locale.
     */
    fun formatDateFromOffset(offset: Long): String {
        return dateFromOffset(offset).formatDateWithPattern(
            DateExtensions.LABEL_DATE_PATTERN,
            viewModel.appPersistedStorage.locale
        )
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume so the field shows the stored choice again after returning from
        // another screen.
        fun setupCalendar() {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_flight_status_date,
                calendarLabels
            )

            // The stored index must be 0 to 3, the size of calendarLabels; any other value throws
            // here.
            binding.flightNumberInput.setText(calendarLabels[FlightStatusValueHolder.flightStatusPickDate])
            binding.flightNumberInput.setAdapter(adapter)
            // With no key listener the keyboard cannot edit the text, so it changes only through a
            // dropdown pick.
            binding.flightNumberInput.keyListener = null
            // Stores the raw position, e.g. picking the third entry stores 2, meaning tomorrow.
            binding.flightNumberInput.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    FlightStatusValueHolder.flightStatusPickDate = position
                }
        }

        setupCalendar()

        // Reloads tracked flights on return, but only while the third radio button is selected.
        if (binding.radioButtonThree.isChecked) {
            viewModel.watchTrackedFlights()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tracked flights adapter
        adapter = RvAdapterFlightStatusTracker()
        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding.resultsList.itemAnimator = DefaultItemAnimator()
        val horizontalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)
        // Throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        binding.resultsList.addItemDecoration(dividerItemDecoration)

        // A row tap toggles tracking for that flight in the view model.
        adapter.onItemClickListener = {
            viewModel.switchFlightTrackState(it)
        }

        // Opens the detail screen for the flight's flightId.
        adapter.onTrackClickListener = {
            val toNavFlightStatusSearchResultFragment =
                FlightStatusFragmentDirections.ActionNavNavFlightStatusToNavFlightStatusDetail(it.flightId)
            findNavController().navigate(toNavFlightStatusSearchResultFragment)
        }

        // navigation handling
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            // A null from getContentIfNotHandled ends handling of this emission.
            val navigation = it.getContentIfNotHandled() ?: return@Observer
            when (navigation.direction) {
                FlightStatusNavigation.Direction.OPEN_NAV_DRAWER -> {
                    navigate(
                        FlightStatusFragmentDirections.actionToNavGraphHamburgerMenu()
                    )
                }

                FlightStatusNavigation.Direction.OPEN_ORIGIN_PICKER -> {

                    val direction =
                        FlightStatusFragmentDirections.actionNavFlightStatusFragmentToSearchBookingFragment(
                            1003,
                            "",
                            stringProvider.getString(R.string.flight_status_screen_choose_airport_from),
                            "",
                            "FLIGHT_STATUS",
                            stringProvider.getString(R.string.flight_status_route_placeholder_departure_airport)
                        )
                    findNavController().navigate(direction)
                }

                FlightStatusNavigation.Direction.OPEN_DESTINATION_PICKER -> {
                    // The destination picker opens only after an airport code has been stored;
                    // otherwise an alert with an empty title is shown.
                    if (FlightStatusValueHolder.selectedIata.isEmpty()) {
                        showInformationAlert(
                            "",
                            text = stringProvider.getString(R.string.flight_status_screen_please_select_origin_first)
                        )
                    } else {
                        val direction =
                            FlightStatusFragmentDirections.actionNavFlightStatusFragmentToSearchBookingFragment(
                                1004,
                                FlightStatusValueHolder.selectedIata,
                                stringProvider.getString(R.string.flight_status_screen_choose_airport_to),
                                "",
                                "FLIGHT_STATUS",
                                stringProvider.getString(R.string.flight_status_route_placeholder_destination_airport)
                            )
                        findNavController().navigate(direction)
                    }
                }

                FlightStatusNavigation.Direction.OPEN_WEB_VIEW -> {
                    val direction = FlightStatusFragmentDirections.actionToNavGraphWebView(
                        title = stringProvider.getString(R.string.trip_details_results),
                        url = navigation.bookingUrl
                    )
                    // The counter is raised before navigation, once per web view opening.
                    RateAppDialogFragment.incrementLaunchCount()
                    findNavController().navigate(direction)
                }

                FlightStatusNavigation.Direction.HIDE_KEYBOARD -> {
                    hideKeyboard()
                }

                FlightStatusNavigation.Direction.OPEN_NOTIFICATION_CENTER -> {
                    navigate(
                        FlightStatusFragmentDirections.actionToNavGraphNotificationMenu()
                    )
                }
                else -> Unit
            }
        })

        //tracked flights observer
        viewModel.trackedFlights.observe(viewLifecycleOwner, Observer {
            // A null list is ignored and the adapter keeps its current rows.
            val result = it ?: return@Observer
            adapter.setItems(result)
            // Redraws the whole list rather than animating single-row changes.
            adapter.notifyDataSetChanged()
        })

        //selected origin and destination code iata observer
        sharedViewModel.multiCityOriginIata.observe(viewLifecycleOwner, Observer {
            FlightStatusValueHolder.selectedIata = it?.getContentIfNotHandled()?.iata ?: return@Observer
        })

        sharedViewModel.multiCityDestinationIata.observe(viewLifecycleOwner, Observer {
            FlightStatusValueHolder.selectedIata = it?.getContentIfNotHandled()?.iata ?: return@Observer
        })

        // flight list result handling
        viewModel.flightListResult.observe(
            viewLifecycleOwner,
            Observer {
                val result = it.getContentIfNotHandled() ?: return@Observer
                // Every result, Loading included, goes through handleNetResult before the branches
                // below.
                viewModel.handleNetResult(result)

                // Success with data stops refreshing, publishes the data and navigates. Any other
                // non-Loading result is shown as a network error.
                if (result != NetResult.Loading) {
                    if (result is NetResult.Success) {
                        if (result.data != null) {
                            viewModel.isRefreshing.set( false)
                            sharedViewModel.flightInfoList.setValue(Event(result.data))
                            // isRouteSearch is read at navigation time and tells the results
                            // screen how the search was made.
                            findNavController().navigate(
                                FlightStatusFragmentDirections.actionNavNavFlightStatusToNavFlightStatusSearchResult(
                                    viewModel.isRouteSearch.get()
                                )
                            )
                        }
                    } else {
                        showNetworkError(result)
                    }
                }
                // Error also clears refreshing, after its error was already shown above.
                if (result is NetResult.Error) {
                    viewModel.isRefreshing.set( false)
                }
            }
        )

        // Errors from tracking actions are shown the same way as search errors.
        viewModel.trackerErrorEvent.observe(viewLifecycleOwner, Observer {
            val result = it.getContentIfNotHandled() ?: return@Observer
            showNetworkError(result)
        })
    }

    companion object
}
