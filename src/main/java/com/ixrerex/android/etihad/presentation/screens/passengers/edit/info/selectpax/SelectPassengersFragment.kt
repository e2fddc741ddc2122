/*
 * Shows the passengers of one booking as a list and opens the passenger view for the one tapped.
 * onViewCreated reads the booking and flight ids from the arguments, subscribes to the view
 * model's passenger list and asks the view model to load it. It then builds the adapter and
 * configures the list. Rows reach the adapter only through the LiveData observer. A tap forwards
 * the same ids, plus the tapped passenger's id, as navigation arguments.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.selectpax

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentSelectPassengersBinding
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectPassengersFragment :
    BaseFragment<SelectPassengersViewModel, FragmentSelectPassengersBinding>() {

    override val layoutId: Int = R.layout.fragment_select_passengers
    override val viewModel: SelectPassengersViewModel by viewModel()
    private var adapter by autoClearedValue<RvAdapterSelectPassengers>()
    private lateinit var pnr: String
    private lateinit var pnrId: String
    private lateinit var flightId: String

    @ExperimentalStdlibApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each missing string argument throws IllegalArgumentException; when arguments itself is
        // null, none of the three fields is set.
        arguments?.let {
            pnr = it.getString("pnr") ?: throw IllegalArgumentException("Argument \"PNR\" is missing")
            pnrId = it.getString("pnrId") ?: throw IllegalArgumentException("Argument \"PNR_ID\" is missing")
            flightId = it.getString("flightId")
                ?: throw IllegalArgumentException("Argument \"FLIGHT_ID\" is missing")
        }

        // LiveData delivers only once the view lifecycle is started, which is after this method
        // returns, so adapter is already assigned when the callback runs. Each delivered list
        // replaces the adapter items and redraws the whole list.
        viewModel.passengersLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.fetchDetails(pnrId, flightId)
        adapter = RvAdapterSelectPassengers()
        // hideBottomNav is copied from this fragment's own arguments and is false when the key is
        // absent.
        adapter.onItemClickListener = {
            val bundle = bundleOf(
                "flightId" to flightId,
                "paxId" to it.paxId,
                "pnrId" to pnrId,
                "pnr" to pnr,
                "hideBottomNav" to arguments?.getBoolean("hideBottomNav", false)
            )
            findNavController().navigate(R.id.action_open_passenger_view_fragment, bundle)
        }
        binding.run {
            passengersList.adapter = adapter
            passengersList.layoutManager = LinearLayoutManager(context)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            passengersList.itemAnimator = DefaultItemAnimator()
            // The !! throws if the divider drawable cannot be loaded.
            decoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_16dp
                )!!
            )

            passengersList.addItemDecoration(
                decoration
            )
        }
    }

    companion object
}
