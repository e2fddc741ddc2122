package com.ixrerex.android.etihad.presentation.screens.mytrips

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnDetach
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.liveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.repositories.requestRemoveItinerary
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.databinding.FragmentMyTripsBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import com.ixrerex.android.etihad.freamwork.extensions.handler
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet.TripOptionsFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.BundleFactory

/**
 * Shows one list of trips, active or past, chosen by the argument that newInstance stores. The
 * list data is observed from a view model shared with the parent fragment. The list reloads after
 * a pull-to-refresh, after an itinerary removal succeeds, or when a shared flag event arrives.
 */
class MyTripsFragment :
    BaseFragment<MyTripsViewModel, FragmentMyTripsBinding>() {

    override val viewModel: MyTripsViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    override val layoutId: Int = R.layout.fragment_my_trips

    /**
     * Clears the refresh spinner at once and then asks the pager view model to reload, so the
     * spinner does not wait for the fetch to finish.
     */
    override fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
        pagerViewModel.fetchItems()
    }

    /**
     * Scoped to the parent fragment's store, so sibling list fragments under the same parent share
     * one instance and its activeTrips and pastTrips data. The cast throws if the parent is null
     * or is not a ViewModelStoreOwner.
     */
    private val pagerViewModel: MyTripsPagerViewModel by sharedViewModel(ownerProducer = {
        parentFragment as ViewModelStoreOwner
    })


    private val extraNavViewModel: SharedExtraNavViewModel by sharedViewModel()
    /**
     * Assigned in onViewCreated, which runs before onResume reads itemCount from it.
     */
    private var rvAdapter: RvAdapter by autoClearedValue()

    /**
     * Parameter order is pnrId first and pnr second, so callers that hold the values the other way
     * round must swap them, as the onTripClick handler does.
     */
    private fun navigateToTripSummary(pnrId: String, pnr: String) {
        findNavController().navigate(
            R.id.global_action_trip_summery,
            bundleOf("pnr" to pnr, "pnrId" to pnrId)
        )
    }

    companion object {
        /**
         * The type is stored as a Serializable under "ARG_ITINERARY_TYPE". onViewCreated reads it
         * back and falls back to Active when it is absent.
         */
        fun newInstance(tripType: TripType) = MyTripsFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putSerializable("ARG_ITINERARY_TYPE", tripType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkLoginState()
        AnalyticsTask.Builder().apply {
            setPageType(AnalyticsTask.PageType.APP)
            setFlowType(AnalyticsTask.FlowType.TRIPS)
            // pastVisible is true for the Active list, so that list fills the two upcoming fields
            // and leaves pastFlights null. For example, 3 active trips give upcomingFlights=3,
            // upcomingTrips=3, pastFlights=null and the state MY_TRIPS_UPCOMING. The past list
            // gives the reverse.
            upcomingFlights = if (viewModel.pastVisible.get()) rvAdapter.itemCount else null
            upcomingTrips = if (viewModel.pastVisible.get()) rvAdapter.itemCount else null
            pastFlights = if (!viewModel.pastVisible.get()) rvAdapter.itemCount else null
        }.build().trackState(
            if (viewModel.pastVisible.get())
                AnalyticsTask.State.MY_TRIPS_UPCOMING
            else
                AnalyticsTask.State.MY_TRIPS_PAST
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        extraNavViewModel.navEvents.observe(viewLifecycleOwner, Observer {
            // peekContent reads the type without consuming the event, so events of other types
            // stay unhandled for other observers. Only TRIP_DETAILS events are consumed.
            when (it.peekContent().type) {
                SharedExtraNavViewModel.NavEventType.TRIP_DETAILS -> {
                    it.getContentIfNotHandled()?.let { event ->
                        val pnr = event.bundle?.getString("EXTRA_ARG_PNR") ?: return@Observer
                        val pnrId = event.bundle.getString("EXTRA_ARG_PNR_ID") ?: return@Observer
                        navigateToTripSummary(pnrId, pnr)
                    }
                }
                else -> Unit
            }
        })


        // The safe cast yields null for a missing or mistyped argument, which falls back to
        // Active.
        val itineraryType =
            arguments?.getSerializable("ARG_ITINERARY_TYPE") as? TripType ?: TripType.Active
        rvAdapter = RvAdapter().also {
            // pastVisible is set true for the Active list and false for any other type, and
            // onResume relies on it to pick the analytics fields and state.
            if (itineraryType == TripType.Active) {
                viewModel.pastVisible.set(true)
            } else {
                viewModel.pastVisible.set(false)
            }
            it.onTripClick = { pnr, tripId ->
                navigateToTripSummary(tripId, pnr)
            }
            // Each selection builds a new liveData block that runs the removal request for that
            // pnrId. Its results feed notificationEvents, each wrapped in an Event so that it is
            // handled only once.
            it.onTripSelect = { pnrId ->
                val liveData = liveData { requestRemoveItinerary(viewModel.itineraryRepository, pnrId) }
                viewModel.notificationEvents.addSource(liveData) {
                    viewModel.notificationEvents.value = Event(it)
                }

            }
            // Here it is the pnrId, passed to the bottom sheet under "PNR_ID".
            it.onOptionsClick = {
                TripOptionsFragment().also { optionsFragment ->
                    optionsFragment.arguments = BundleFactory.create("PNR_ID", it)
                }.show((binding.root.context as FragmentActivity).supportFragmentManager, null)
            }
        }
        viewModel.notificationEvents.observe(viewLifecycleOwner, Observer { notification ->
            notification.getContentIfNotHandled()?.let {
                // Every result goes through handleNetResult first. After that, Loading is ignored,
                // Success reloads the shared lists, and any other result shows a network error.
                viewModel.handleNetResult(it)
                when (it) {
                    NetResult.Loading -> {
                        // no-op
                    }
                    is NetResult.Success -> pagerViewModel.fetchItems()
                    else -> showNetworkError(it)
                }
            }
        })

        sharedViewModel.flag.observe(viewLifecycleOwner, Observer {
            // Any unhandled flag event triggers a reload. The content of the event is not used.
            if (it.getContentIfNotHandled() != null) {
                pagerViewModel.fetchItems()
            }
        })
        binding.tripsRecyclerView.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(
                this@MyTripsFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            val dividerItemDecoration =
                DividerItemDecoration(this@MyTripsFragment.context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)!!
            )
            addItemDecoration(dividerItemDecoration)
        }

        val data =
            if (itineraryType == TripType.Active) pagerViewModel.activeTrips else pagerViewModel.pastTrips
        data.observe(viewLifecycleOwner) { trips ->
            rvAdapter.trips = ArrayList(trips)
            viewModel.isEmpty.set(trips.isEmpty())
            rvAdapter.notifyDataSetChanged()
        }

        binding.loginButton.apply {
            // Clicks are re-enabled on detach and 750 ms after each accepted click
            doOnDetach { clickEnabled.set(true) }
            setOnClickListener {
                // Comparing with true treats a null value as disabled. The flag is cleared before
                // the analytics and navigation steps, so repeat taps are ignored until it is
                // re-enabled.
                if (clickEnabled.get() == true) {
                    clickEnabled.set(false)

                    AnalyticsTask.Builder().apply {
                        setPageType(AnalyticsTask.PageType.APP)
                        setFlowType(AnalyticsTask.FlowType.TRIPS)
                        setLinkPage(AnalyticsTask.LinkPage.MY_TRIPS)
                        setLinkName(AnalyticsTask.LinkName.MY_TRIPS_LOGIN)
                        linkClick = "1"
                    }.build()
                        .trackAction(AnalyticsTask.Action.MY_TRIPS_LOGIN)


                    // Navigation happens before the delayed re-enable is posted, so the 750 ms
                    // window starts after the navigate call.
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_trip_to_nav_login))
                    handler.postDelayed(
                        { clickEnabled.set(true) },
                        750L
                    )
                }
            }
        }
    }
}
