/*
 * Shows a single-choice list of meals for one passenger on one flight, and turns the picked row
 * into the view model's mealsDataHolder, which drives the save state. On view creation it looks up
 * the stored itinerary from the navigation arguments and fetches details on the IO dispatcher. The
 * meal list arrives through view model events and fills the adapter. The save button launches
 * onSaveClicked on IO, and network results then either show a success alert and go back or show an
 * error. Going up while saving is enabled asks for confirmation first.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.choose

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentChooseMealBinding
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal.MealsDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseMealsFragment : BaseFragment<ChooseMealViewModel, FragmentChooseMealBinding>() {

    override val layoutId = R.layout.fragment_choose_meal
    override val viewModel: ChooseMealViewModel by viewModel()

    private val args: ChooseMealsFragmentArgs by navArgs()

    private var rvAdapter by autoClearedValue<RvAdapterChooseMeal>()

    /**
     * Save state is recomputed each time the screen resumes, not only after clicks or list loads.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateSaveEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region rv init
        rvAdapter = RvAdapterChooseMeal().also { rvAdapter ->
            binding.recyclerView.apply {
                adapter = rvAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            // Clears every row's selection and redraws the previously selected position, then
            // marks and redraws the clicked row, so only the clicked row stays selected.
            rvAdapter.onItemClickListener = { position: Int, t: RvModelChooseMeal ->
                val rvItems = rvAdapter.items
                rvItems.indexOfFirst {
                    (it as? RvModelChooseMeal)?.isSelected == true
                }.also {
                    rvItems.forEach {
                        (it as? RvModelChooseMeal)?.isSelected = false
                    }
                    rvAdapter.notifyItemChanged(it)
                }

                (rvItems[position] as RvModelChooseMeal).isSelected = true
                rvAdapter.notifyItemChanged(position)

                val mealChanged = t.mealsDataHolder.mealCode != args.selectedMealCode
                if (mealChanged) {
                    // A row whose code equals selectedMealCode leaves the holder as it was; any
                    // other row becomes the pending choice.
                    viewModel.mealsDataHolder = t.mealsDataHolder
                    viewModel.updateSaveEnabled()
                }

                // An empty meal code always clears the selection
                var deselect = true

                if(t.mealsDataHolder.mealCode.isNotEmpty()){
                    // A chosen meal that matches the passenger's current special meal on the first
                    // leg of the stored trip clears the holder, as if no row were picked. Saving
                    // then stays off for an unchanged choice. A null anywhere in the chain gives
                    // false and keeps the chosen holder.
                    val isOriginalMeal = viewModel.itineraryRepository
                        .findLocalItinerary(args.pnrId)?.findTripByFlightId(args.flightId)
                        ?.legs?.first()?.passengers?.find { it.id == t.mealsDataHolder.paxId }
                        ?.specialMealRequest?.equals(t.mealsDataHolder.mealCode)  ?: false
                    deselect = isOriginalMeal
                }

                if (deselect) {
                    // Example: tapping a row with an empty code while selectedMealCode is
                    // non-empty first stores that row's holder, then replaces it here with a fully
                    // empty MealsDataHolder. So clearing a meal is held as an empty holder, while
                    // picking the original meal again is held as null.
                    viewModel.mealsDataHolder = if (t.mealsDataHolder.mealCode.isEmpty()) MealsDataHolder() else null
                    viewModel.updateSaveEnabled()
                }
            }
        }
        //endregion

        viewModel.apply {
            // Nothing is fetched if no itinerary is stored for pnrId; otherwise itinerary is
            // assigned before the fetch is launched on the IO dispatcher.
            itineraryRepository.findLocalItinerary(args.pnrId)?.also {
                itinerary = it
                val passengerId = args.paxId
                val flightId = args.flightId
                viewModelScope.launch(Dispatchers.IO) {
                    fetchDetails(passengerId, flightId)
                }
            }
        }

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { backNavigation ->
                when (backNavigation) {
                    BackNavigation.NAVIGATE_UP -> {
                        // With saving enabled, navigation back happens only from the confirmation
                        // dialog's callback; other navigation values are ignored.
                        if (viewModel.saveEnabled.get()) {
                            showConfirmDialog(R.string.edit_pax_alert_confirm_exit) { navigateBack() }
                        } else {
                            navigateBack()
                        }
                    }
                    else -> {}
                }
            }
        })

        viewModel.events.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { items ->
                rvAdapter.apply {
                    // Each batch replaces the whole list and redraws every row, then save state is
                    // recomputed against the new items.
                    this.items = items
                    notifyDataSetChanged()
                }
                viewModel.updateSaveEnabled()
            }
        })

        binding.saveButton.onClickDebounce {
            viewModel.apply {
                // onSaveClicked runs on the IO dispatcher in the view model's scope, so the click
                // handler returns without waiting for it.
                viewModelScope.launch(Dispatchers.IO) {
                    onSaveClicked()
                }
            }
        }

        viewModel.netResults.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { result ->
                viewModel.handleNetResult(result)

                // Every result goes to handleNetResult first. Loading stops there, Success shows
                // the alert and leaves the screen, and any other result is shown as a network
                // error.
                if (result != NetResult.Loading) {
                    if (result is NetResult.Success) {

                        showSuccessAlert(
                            stringProvider.getString(R.string.edit_pax_screen_success_message_title),
                            stringProvider.getString(R.string.edit_pax_screen_success_message_body),
                        )

                        navigateBack()
                    } else {
                        showNetworkError(result)
                    }
                }
            }
        })
    }
}
