/*
 * Shows a searchable, single-choice list of loyalty programs and hands the chosen one back to the
 * previous screen. addAdapter sorts the view model's programs by name, moves the "EY" program to
 * the front, wraps each one in an RvModel and preselects the one matching the navigation argument.
 * Search text goes to the adapter's filter. The view model's direction events decide how the
 * screen closes: apply returns the adapter's selected program, and clear returns an empty holder,
 * both through PassengersSharedViewModel.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.SearchBookingNavigation
import com.ixrerex.android.etihad.databinding.FragmentLoyaltyProgramsSearchBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.PassengersSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyProgramsFragment :
    BaseFragment<LoyaltyProgramsViewModel, FragmentLoyaltyProgramsSearchBinding>() {

    override val viewModel: LoyaltyProgramsViewModel by viewModel()
    /**
     * Koin scopes this to the host activity, so the screen that opened this one can read what is
     * posted to loyaltyPrograms.
     */
    private val sharedViewModel: PassengersSharedViewModel by sharedViewModel()

    override val layoutId: Int
        get() = R.layout.fragment_loyalty_programs_search

    private var rvAdapter: RvAdapter by autoClearedValue()
    private val navArgs: LoyaltyProgramsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only content returned by getContentIfNotHandled is acted on, so a navigation event is
        // handled at most once here.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                when (it) {

                    SearchBookingNavigation.NAVIGATE_UP -> {
                        navigateBack()
                    }
                    SearchBookingNavigation.NAVIGATE_APPLY -> {
                        // If nothing is selected, apply does nothing: no analytics are sent, no
                        // result is posted and the screen stays open.
                        rvAdapter.selectedModel?.let {
                            val analyticsBuilder = AnalyticsTask.Builder()
                            analyticsBuilder.setPageType(AnalyticsTask.PageType.APP)
                            analyticsBuilder.setFlowType(AnalyticsTask.FlowType.TRIPS)
                            analyticsBuilder.build().trackAction(AnalyticsTask.Action.LOYALTY_PROGRAM_ACTION)
                            // The result is posted before navigateBack, so the shared value is
                            // already set when this screen leaves.
                            sharedViewModel.loyaltyPrograms.value = Event(it.loyaltyProgramsHolder)
                            navigateBack()
                        }
                    }
                    SearchBookingNavigation.NAVIGATE_CLEAR -> {
                        val analyticsBuilder = AnalyticsTask.Builder()
                        analyticsBuilder.setPageType(AnalyticsTask.PageType.APP)
                        analyticsBuilder.setFlowType(AnalyticsTask.FlowType.TRIPS)
                        analyticsBuilder.build().trackAction(AnalyticsTask.Action.LOYALTY_PROGRAM_ACTION)
                        // Clearing returns a holder whose name, code and regex are all empty
                        // strings rather than null.
                        val loyaltyProgramsHolder = LoyaltyProgramsHolder()
                        sharedViewModel.loyaltyPrograms.value = Event(loyaltyProgramsHolder)
                        navigateBack()
                    }

                }
            }
        })
        addAdapter()
    }

    private fun addAdapter() {
        rvAdapter = RvAdapter()
        val adapter = rvAdapter
        var modelLists = viewModel.list
        // Sorts in place by name using case-sensitive String ordering, so "Zeta" comes before
        // "alpha".
        if (modelLists.size > 1) {
            modelLists.sortWith(compareBy { it.name })
        }
        // Move the "EY" program to the top of the list
        val elSpen =
            modelLists.firstOrNull {
                // Only the first program with code "EY" is moved. After sorting, [Alpha, EY
                // program, Zeta] becomes [EY program, Alpha, Zeta]. With no match, the sorted
                // order is kept.
                it.code == "EY"
            }
        viewModel.list.remove(elSpen)
        if (elSpen != null) {
            viewModel.list.add(0, elSpen)
        }
        val adapterList = ArrayList<RvModel>()
        for (model in viewModel.list) {
            adapterList.add(
                RvModel(
                    model.name,
                    model.code,
                    false,
                    model
                )
            )
        }

        // Passing reference of adapterList to "adapter.dataList" & "adapter.filterList" for later
        adapter.dataList = adapterList
        adapter.filterList = adapterList
        adapter.notifyDataSetChanged()

        // Set the adapter to RecyclerView
        val rv = binding.recyclerView
        rv.adapter = adapter

        // Set the Layout Manager to RecyclerView
        rv.layoutManager = LinearLayoutManager(requireContext())

        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        rv.removeItemDecoration(dividerItemDecoration)
        rv.addItemDecoration(dividerItemDecoration)
        // An empty code means no preselection. A code that matches no item gives index -1, which
        // also leaves everything unselected.
        if (navArgs.preselectedLoyaltyCode.isNotEmpty()) {

            val index = adapter.filterList.indexOfFirst { item ->
                item.loyaltyProgramsHolder?.code == navArgs.preselectedLoyaltyCode
            }
            if (index > -1) {
                adapter.searchQuery = navArgs.preselectedLoyaltyCode
                // Example: the preselected code "EY" finds index 0 after the move above, so the
                // first row is marked selected and the search query is set to "EY".
                adapter.selectedModel = adapter.filterList[index]
                adapter.selectedModel?.let {
                    adapter.dataList[adapter.dataList.indexOf(adapter.selectedModel)].isSelected =
                        true
                    adapter.filterList[index].isSelected = true
                }
                adapter.notifyDataSetChanged()
            }
        }

        // The adapter reports a Boolean when the selection changes. It is copied into
        // viewModel.isLoading only when it differs from the current value.
        adapter.onSelectionChanged = {
            if (it != viewModel.isLoading.get()) {
                viewModel.isLoading.set(it)
            }
        }

        // Set CallBack to EditText
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView's default action.
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {

                // Filtering is done by the adapter's Filterable implementation
                rvAdapter.filter.filter(s)
                return false
            }
        })
    }
}
