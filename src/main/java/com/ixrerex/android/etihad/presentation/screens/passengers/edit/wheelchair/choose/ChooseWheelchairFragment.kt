/*
 * Screen where a passenger picks one wheelchair option for a flight. It loads the options into a
 * list, keeps exactly one row marked as selected, and passes the choice to the view model, which
 * decides whether saving is enabled. Pressing save sends the choice with the booking reference.
 * Once the save finishes, the screen either shows a success alert and leaves or shows the error.
 * Leaving with unsaved changes first asks for confirmation.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentChooseWheelchairBinding
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.WheelchairDataHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseWheelchairFragment : BaseFragment<ChooseWheelchairViewModel, FragmentChooseWheelchairBinding>() {

    override val layoutId: Int = R.layout.fragment_choose_wheelchair
    override val viewModel: ChooseWheelchairViewModel by viewModel()

    private val args: ChooseWheelchairFragmentArgs by navArgs()

    private var rvAdapter: RvAdapterChooseWheelchair by autoClearedValue()

    /**
     * Recomputes the save state when the screen comes back to the foreground, so the button
     * matches the current selection.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateSaveEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAdapter = RvAdapterChooseWheelchair().also {
            with(binding.recyclerView) {
                adapter = it
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }

        // Single-choice behaviour: clear every row's flag, redraw the row that was selected, then
        // mark and redraw the clicked row.
        rvAdapter.onItemClickListener = listener@{ clickedPosition, clickedItem ->
            val previouslySelectedPosition = rvAdapter.items.indexOfFirst {
                (it as? RvModelChooseWheelchair)?.isSelected == true
            }
            for (item in rvAdapter.items) {
                if (item is RvModelChooseWheelchair) item.isSelected = false
            }
            rvAdapter.notifyItemChanged(previouslySelectedPosition)
            (rvAdapter.items[clickedPosition] as RvModelChooseWheelchair).isSelected = true
            rvAdapter.notifyItemChanged(clickedPosition)
            // The clicked choice is stored only when it differs from the code the screen was
            // opened with.
            if (clickedItem.wheelchairDataHolder.wheelchairCode != args.selectedWheelchairCode) {
                viewModel.selectedWheelchair = clickedItem.wheelchairDataHolder
                viewModel.updateSaveEnabled()
            }
            val wheelchairCode = clickedItem.wheelchairDataHolder.wheelchairCode
            // Choosing no wheelchair or the one already booked for the passenger leaves nothing to save
            if (!wheelchairCode.isNullOrEmpty()) {
                val dataHolder = clickedItem.wheelchairDataHolder
                // Finds the code already booked for this passenger on the first leg of the
                // flight's trip; any missing step yields null. Example: booked X and clicked Y
                // returns early and keeps Y; clicking X falls through and clears the selection.
                val bookedWheelchairCode = viewModel.itineraryRepository.findLocalItinerary(args.pnrId)
                    ?.findTripByFlightId(args.flightId)?.legs?.first()?.passengers
                    ?.firstOrNull { it.id == dataHolder.paxId }
                    ?.wheelchairRequest?.code
                if (bookedWheelchairCode != dataHolder.wheelchairCode) return@listener
            }

            // An empty holder means there is no change to save.
            viewModel.selectedWheelchair = WheelchairDataHolder()
            viewModel.updateSaveEnabled()
        }

        with(viewModel) {
            fetchDetails(args.pnrId, args.paxId, args.flightId)

            // Back navigation with a pending change asks for confirmation before leaving;
            // otherwise it leaves at once.
            directionEvents.observe(viewLifecycleOwner) { event ->
                with(event.getContentIfNotHandled()) {
                    when (this) {
                        BackNavigation.NAVIGATE_UP -> {
                            if (saveEnabled.get())
                                showConfirmDialog(R.string.edit_pax_alert_confirm_exit, block = { navigateBack() })
                            else
                                navigateBack()
                        }
                        else -> {}
                    }
                }
            }

            // Each new list replaces the adapter's contents completely, then the save state is
            // checked again against the new rows.
            rvItems.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    rvAdapter.items = it
                    rvAdapter.notifyDataSetChanged()
                    updateSaveEnabled()
                }
            }

            // Debounced so that quick repeated taps do not send duplicate saves.
            binding.saveButton.onClickDebounce {
                onSaveClicked(args.pnr)
            }

            // Every result, including Loading, goes through handleNetResult. Only a final result
            // leads to the success alert and exit, or to the error message.
            saveResult.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    handleNetResult(it)
                    if (it != NetResult.Loading) {
                        if (it is NetResult.Success) {
                            showSuccessAlert(
                                stringProvider.getString(R.string.edit_pax_screen_success_message_title),
                                stringProvider.getString(R.string.edit_pax_screen_success_message_body)
                            )
                            navigateBack()
                        } else {
                            showNetworkError(it)
                        }
                    }
                }
            }
        }
    }
}
