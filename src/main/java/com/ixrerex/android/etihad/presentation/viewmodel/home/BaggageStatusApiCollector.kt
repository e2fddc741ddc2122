/*
 * Handles each baggage-status result from the repository flow for one booking and route. On
 * success, it writes every segment of every returned trip to the local store and notifies the view
 * model once per segment. Each segment is stored under a key built from its trip's locator and the
 * segment's airports. A success with no payload reads the cached status instead. An error removes
 * the cached entry for the requested locator and route, and loading is only logged.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import com.ey.model.feature.home.response.BaggageStatusResponse
import com.ixrerex.android.etihad.domain.repository.trips.FlightHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Collector for baggage status API responses.
 */
internal class BaggageStatusApiCollector(
    private val viewModel: HomeViewModel,
    private val recordLocator: String,
    private val originCode: String,
    private val destinationCode: String
) : FlowCollector<Resource<*>> {

    override suspend fun emit(response: Resource<*>) {
        when (response) {
            is Resource.Success -> {
                val baggageStatusResponse = response.data as BaggageStatusResponse?
                if (baggageStatusResponse != null) {
                    // Process each trip's segments
                    baggageStatusResponse.data.trips.forEach { trip ->
                        trip.segments.forEach { segment ->
                            val cacheKey = FlightHelper.generateBaggageKey(trip.recordLocator, segment.originAirportCode, segment.destinationAirportCode)
                            // The insert runs in its own coroutine, so emit does not wait for it,
                            // and onTripUpdated below may fire before the row is written.
                            viewModel.viewModelScope.launch {
                                viewModel.insertBaggageStatusIntoDB(segment, cacheKey, recordLocator)
                            }
                            viewModel.onTripUpdated(null)
                        }
                    }
                } else {
                    viewModel.fetchBaggageStatusFromDB(recordLocator, originCode, destinationCode)
                }
            }

            is Resource.Error -> {
                Timber.d("Error fetching baggage status: ${response.message}")
                // This key uses the constructor's locator and route, not anything from the
                // response.
                val cacheKey = FlightHelper.generateBaggageKey(recordLocator, originCode, destinationCode)
                viewModel.viewModelScope.launch {
                    viewModel.deleteBaggageStatusFromDB(cacheKey)
                }
            }

            is Resource.Loading -> {
                Timber.v("Loading baggage status for: $recordLocator")
            }
            is Resource.Complete -> {}
            is Resource.Reset -> {}
        }
    }
}
