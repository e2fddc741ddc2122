/*
 * Shows the flight details screen, with its view model supplied by Koin, and turns the view
 * model's navigation events into fragment navigation. The observer is tied to viewLifecycleOwner,
 * so it is removed when the view is destroyed. getContentIfNotHandled lets each event act only
 * once, so a re-created view does not navigate back again. Only NAVIGATE_UP does anything; all
 * other values are ignored.
 */
package com.ixrerex.android.etihad.presentation.screens.flightDetails

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.databinding.FragmentFlightDetailsBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class FlightDetailsFragment : BaseFragment<FlightDetailsViewModel, FragmentFlightDetailsBinding>() {

    override val viewModel: FlightDetailsViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_flight_details


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.directionEvents.observe(
            viewLifecycleOwner,
            Observer<Event<BackNavigation>> {
                it.getContentIfNotHandled()?.let { navigation ->
                    when (navigation) {
                        BackNavigation.NAVIGATE_UP -> {
                            navigateBack()
                        }
                        else -> {

                        }
                    }
                }
            }
        )
    }
}
