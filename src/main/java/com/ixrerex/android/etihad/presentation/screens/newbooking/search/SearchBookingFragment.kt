/*
 * Shows a searchable airport list and passes the chosen airport back to the screen that opened it.
 * The navigation arguments set the toolbar title and search text and decide which airports the
 * view model loads. The loaded list is sorted into the adapter, and typed queries filter it. A tap
 * writes the choice into a shared view model field chosen by ownerId and then navigates back.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.search

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.booking.IataHolder
import com.ixrerex.android.etihad.data.navigation.SearchBookingNavigation
import com.ixrerex.android.etihad.databinding.FragmentBookingSearchBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchBookingFragment : BaseFragment<SearchBookingViewModel, FragmentBookingSearchBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_booking_search
    override val viewModel by viewModel<SearchBookingViewModel>()
    /**
     * Koin's sharedViewModel is scoped to the host activity, so values written here stay readable
     * after this fragment is popped.
     */
    private val sharedViewModel by sharedViewModel<SharedViewModel>()

    private val args by navArgs<SearchBookingFragmentArgs>()


    private var rvAdapter by autoClearedValue<RvAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toolbarHelper.title.set(args.toolbarTitleText)

        viewModel.searchText.set(args.searchHintText)

        // Only NAVIGATE_UP is handled, and only when getContentIfNotHandled returns content; every
        // other navigation value is ignored.
        viewModel.directionEvents.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { nav ->
                when (nav) {
                    SearchBookingNavigation.NAVIGATE_UP -> navigateBack()
                    else -> Unit
                }
            }
        }

        // LiveData delivers to this observer only once the view lifecycle is STARTED. By then the
        // adapter has been assigned below, even though the list is requested before that
        // assignment.
        viewModel.airportsLiveData.observe(viewLifecycleOwner) { airports ->
            airports.getContentIfNotHandled()?.let { data ->
                rvAdapter.apply {
                    // Both lists share the same sorted instance until a filter is applied
                    filteredDataList = ArrayList(data.sortedWith(sortRvByNameComparator()))
                    dataList = filteredDataList
                    notifyDataSetChanged()
                }
            }
        }

        // The request uses ownerId, payWithMilesEnabled and selectedIata taken directly from the
        // navigation arguments.
        viewModel.getAirportsList(
            args.ownerId,
            args.payWithMilesEnabled,
            args.selectedIata
        )

        rvAdapter = RvAdapter(
            appPersistedStorage = viewModel.appPersistedStorage,
        )

        binding.recyclerView.apply {
            adapter = this@SearchBookingFragment.rvAdapter
            layoutManager = LinearLayoutManager(this@SearchBookingFragment.requireContext())

            val decoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if divider_10dp cannot be resolved, so a missing drawable fails here
            // rather than later.
            decoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_10dp
                )!!
            )
            removeItemDecoration(decoration)
            addItemDecoration(decoration)
        }

        // ownerId picks the target field: 1001 sets originIata, 1002 sets destinationIata, 1003
        // sets multiCityOriginIata and 1004 sets multiCityDestinationIata. Any other value sets
        // nothing but still navigates back. requestId is copied into the IataHolder as is, so it
        // can be the string "null" when the argument was omitted.
        rvAdapter.itemClickListener = { airportName ->
            when (args.ownerId) {
                1001 -> sharedViewModel.originIata.value=
                    Event(IataHolder(id = args.requestId, iata = airportName))
                1002 -> sharedViewModel.destinationIata.value=
                    Event(IataHolder(id = args.requestId, iata = airportName))
                1003 -> sharedViewModel.multiCityOriginIata.value=
                    Event(IataHolder(id = args.requestId, iata = airportName))
                1004 -> sharedViewModel.multiCityDestinationIata.value=
                    Event(IataHolder(id = args.requestId, iata = airportName))
            }
            navigateBack()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Android's Filter runs the filtering off the main thread and publishes the
                // results later, so the list updates asynchronously after each keystroke.
                rvAdapter.filter.filter(newText)
                // Returning false leaves the change unconsumed, so SearchView's default handling
                // still runs.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting does nothing extra, because filtering already happened as the text
                // changed.
                return false
            }

        })
    }
}
