/*
 * Shows a trip's legs in a vertical RecyclerView, loading them through the view model with three
 * ids taken from the fragment's arguments. The view model sends back navigation events and lists
 * of row models, and the activity-scoped shared view model sends a flag; each of these is observed
 * against the view lifecycle. The legs adapter's click callbacks either navigate to other
 * destinations with a bundle or open a page through mainActivity's goTo. A click on an upgrade
 * offer first builds and sends an analytics action from the current itinerary and trip, then opens
 * the offer page.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.plusgrade.UpgradeDataTypes
import com.ixrerex.android.etihad.databinding.FragmentTripDetailsBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.countAdults
import com.ixrerex.android.etihad.freamwork.extensions.countChildren
import com.ixrerex.android.etihad.freamwork.extensions.countInfants
import com.ixrerex.android.etihad.freamwork.extensions.getCurrentTrip
import com.ixrerex.android.etihad.freamwork.extensions.getFirstLegDate
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getTripKey
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TripDetailsFragment: BaseFragment<TripDetailsViewModel, FragmentTripDetailsBinding>() {

    override val layoutId: Int = R.layout.fragment_trip_details
    /**
     * Reloads the itinerary with the stored ids. These lateinit fields are assigned only in
     * onViewCreated, so a call before that throws UninitializedPropertyAccessException.
     */
    override fun stopRefreshing() {
        viewModel.refreshItinerary(pnrId, flightId, pnr)
    }

    override val viewModel by viewModel<TripDetailsViewModel>()
    /**
     * Koin's sharedViewModel gives the instance scoped to the host activity, so other screens in
     * that activity can raise its flag to make this one reload.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()
    /**
     * The three ids are filled from the arguments on each onViewCreated and reused by every fetch,
     * the refresh and the navigation bundles.
     */
    private lateinit var pnr: String
    private lateinit var pnrId: String
    private lateinit var flightId: String

    /**
     * Assigned in onViewCreated and read by refreshTripItemsInLegAdapter, so it must be set before
     * any row models are applied.
     */
    private var legsRvAdapter by autoClearedValue<RvAdapterLegs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string rather than failing, and the fetch still runs
        // with that value.
        pnr = arguments?.getString("pnr") ?: ""
        pnrId = arguments?.getString("pnrId") ?: ""
        flightId = arguments?.getString("flightId") ?: ""

        // Only NAVIGATE_UP is acted on. Any other value, including null content, is ignored.
        viewModel.directionEvents.observe(viewLifecycleOwner) { onTouristEvent ->
            when (onTouristEvent.getContentIfNotHandled()) {
                BackNavigation.NAVIGATE_UP -> {
                    navigateBack()
                }
                else -> {}
            }
        }
        // A fetch starts every time the view is created, so returning to this screen after its
        // view is destroyed loads the data again.
        viewModel.fetchDetails(pnrId, pnr, flightId)

        // LiveData delivers only once the view lifecycle is started, which is after onViewCreated
        // returns. By then the adapter assigned below is in place when the list is applied.
        viewModel.rvModelsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                refreshTripItemsInLegAdapter(it)
            }
        }

        // Any non-null flag content causes a full refetch with the same three ids. The value
        // itself is not read.
        sharedViewModel.flag.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                viewModel.fetchDetails(pnrId, pnr, flightId)
            }
        })
        legsRvAdapter = RvAdapterLegs().apply {
            // Forwards only this fragment's hideBottomNav argument, which defaults to false, so
            // the next screen keeps the same bottom-navigation setting.
            onAircraftTitleClick = { _ ->
                findNavController().navigate(
                    R.id.action_nav_tripDetailsFragment_to_nav_flight_details_fragment,
                    bundleOf(
                        "hideBottomNav" to arguments?.getBoolean("hideBottomNav", false)
                    ), null
                )
            }
            // Passes the stored pnr under the key "flightPnr", together with flightId and the
            // hideBottomNav flag.
            onFlightLoadClick = { _ ->
                findNavController().navigate(
                    R.id.action_nav_tripDetailsFragment_to_nav_staff_travel_fragment,
                    bundleOf(
                        "flightId" to flightId,
                        "flightPnr" to pnr,
                        "hideBottomNav" to arguments?.getBoolean("hideBottomNav", false)
                    ), null
                )
            }
            onCheckInClick = { title, url ->
                mainActivity?.goTo(title, url)
            }

            onBoardingPassClick = { title, url ->
                mainActivity?.goTo(title, url)
            }
            // Analytics are sent only when both the type and viewModel.itinerary are non-null. In
            // every case the page still opens with isOffer = true.
            onPairClick = { title, url, type ->
                // Report the upgrade link click before opening the offer page
                if (type != null) {
                    viewModel.itinerary?.let { itinerary ->
                        val anType = itinerary.getFlightType()
                        AnalyticsTask.Builder().also {
                            it.setPageType(AnalyticsTask.PageType.WEB)
                            it.setFlowType(AnalyticsTask.FlowType.TRIPS)
                            it.setLinkName(
                                when (type) {
                                    UpgradeDataTypes.BID_FOR_UPGRADE -> {
                                        AnalyticsTask.LinkName.MANAGE_MY_BID
                                    }
                                    UpgradeDataTypes.SEAT_BLOCKER -> {
                                        AnalyticsTask.LinkName.SEAT_BLOCKER
                                    }
                                }
                            )
                            it.setLinkPage(
                                when (type) {
                                    UpgradeDataTypes.BID_FOR_UPGRADE -> {
                                        AnalyticsTask.LinkPage.MANAGE_MY_BID
                                    }
                                    UpgradeDataTypes.SEAT_BLOCKER -> {
                                        AnalyticsTask.LinkPage.SEAT_BLOCKER
                                    }
                                }
                            )
                            it.linkClick = "1"
                            it.setFlightTripDates(itinerary.getFirstLegDate())
                            // The cabin class is looked up from the trip's first leg. A trip with
                            // no legs passes null to the lookup.
                            val cabinClass = viewModel.cabinClassRepository.getNullableLegCabinClassLabel(
                                viewModel.trip?.legs?.firstOrNull(),
                                false
                            )
                            // The route runs from the first leg's origin to the last leg's
                            // resolved airport. For legs AUH→LHR and LHR→JFK, the route is AUH to
                            // JFK. A missing code becomes an empty string.
                            val origin = viewModel.trip?.legs?.firstOrNull()?.origin?.iata ?: ""
                            val destination = viewModel.trip?.legs?.lastOrNull()?.resolveAirport()?.iata ?: ""
                            it.setFlightSearchOnD(
                                cabinClass,
                                anType,
                                listOf(origin to destination)
                            )
                            // The dates are the local dates of the first leg's scheduled departure
                            // and the last leg's scheduled arrival. Either one is null when the
                            // trip or leg data is absent.
                            val travelDateIn = viewModel.trip?.legs?.firstOrNull()?.departure?.getScheduleDateTime()?.toLocalDate()
                            val travelDateOut = viewModel.trip?.legs?.lastOrNull()?.arrival?.getScheduleDateTime()?.toLocalDate()
                            it.setDnRDates(anType,travelDateIn,travelDateOut)
                            it.setPaxType(
                                itinerary.countAdults(),
                                itinerary.countChildren(),
                                itinerary.countInfants()
                            )
                            it.setCheckinState(
                                CheckinStateUtils.resolveCheckinState(
                                    viewModel.trip,
                                    itinerary.getNextUpcomingLeg(),
                                    viewModel.statusTypesRepository,
                                    viewModel.cabinClassRepository
                                )
                            )
                            it.setPnr(itinerary.pnr)
                            it.setTicketNumber(itinerary.joinPassengerKeys())
                            it.flightNumber = itinerary.getTripKey()
                            // The flight counts as connecting whenever the leg count is not
                            // exactly 1. Two legs give true, and a null current trip also gives
                            // true because null != 1.
                            val isMulti = itinerary.getCurrentTrip()?.legs?.size != 1
                            it.setConnecting(isMulti)
                            it.setFlightSearchType(itinerary.getFlightType())
                        }.build().apply {
                            trackAction(
                                when (type) {
                                    UpgradeDataTypes.BID_FOR_UPGRADE -> {
                                        AnalyticsTask.Action.TRIP_DETAILS_MANAGE_MY_BID
                                    }
                                    UpgradeDataTypes.SEAT_BLOCKER -> {
                                        AnalyticsTask.Action.TRIP_DETAILS_ITINERARY_SEAT_BLOCKER
                                    }
                                }
                            )
                        }
                    }
                }
                mainActivity?.goTo(title, url, isOffer = true)
            }
            onDefaultClick = { title, url ->
                mainActivity?.goTo(title, url)
            }
        }
        binding.recyclerView.adapter = legsRvAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration =
            DividerItemDecoration(context, RecyclerView.VERTICAL)
        val divider: Drawable? = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_10dp
        )
        // Throws NullPointerException if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(divider!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Replaces the whole list and redraws every row, with no item-level diffing.
     */
    private fun refreshTripItemsInLegAdapter(items: ArrayList<RvModelBase>) {
        legsRvAdapter.items = items
        legsRvAdapter.notifyDataSetChanged()
    }

    companion object
}
