/*
 * Handles each Resource from a trip refresh request on behalf of TripStoreViewModel. An error
 * publishes a failure, resets delete state, sets error states and reloads trips. A success records
 * a refresh timestamp, then on the IO dispatcher reconciles the cache with the returned trips and
 * reloads trips at the end. Other Resource states are ignored.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.common.EYDateUtils
import com.ey.model.api.Resource
import com.ey.model.feature.trips.response.Trip
import com.ey.model.feature.trips.response.TripsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TripStoreRefreshCollector(
    private val viewModel: TripStoreViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Error -> {
                viewModel.deleteResultState.emit(Resource.Error("An error occurred"))
                viewModel.resetDeleteState()
                viewModel.setErrorStates("An error occurred")
                // The list is reloaded from the cache even though the refresh failed.
                viewModel.loadAllTrips()
            }

            is Resource.Success -> {
                // Only successful responses update the last-refreshed timestamp.
                EyBaseViewModel.saveWithTimestamp(
                    sharedPreferencesUtils = viewModel.sharedPreferencesUtils,
                    key = "last_updated_date_and_time_trip_page",
                    value = EYDateUtils.currentDateTimeLabel(),
                    timestampKey = "last_updated_time_trip_pull_to_refresh"
                )
                // Launched in viewModelScope, so emit returns before the database work finishes,
                // and that work is cancelled with the view model.
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val tripResponse = value.data as TripsResponse?
                            val apiTrips = tripResponse?.data?.trips
                            // A missing trips list leaves the cache untouched, unlike an empty
                            // list.
                            if (apiTrips == null) {
                                viewModel.emitError("No data found")
                                return@withContext
                            }

                            // An empty server list clears the whole cache before reporting no
                            // data.
                            if (apiTrips.isEmpty()) {
                                viewModel.deleteAllTrip()
                                viewModel.resetDeleteState()
                                viewModel.emitError("No data found")
                                return@withContext
                            }

                            val entities = arrayListOf<Trip>()
                            // Trips without a record locator are skipped: they are neither
                            // collected from the cache nor saved.
                            apiTrips.forEach { serverTrip ->
                                serverTrip.recordLocator?.let { recordLocator ->
                                    viewModel.tripCacheRepository.getTrip(recordLocator)
                                        .collect(RefreshedTripCollector(serverTrip))
                                    // Only trips the adapter can serialize to JSON are saved; a
                                    // null result drops the trip.
                                    val tripJson = TripConverter().tripAdapter.toJson(serverTrip)
                                    if (tripJson != null) {
                                        entities.add(serverTrip)
                                    }
                                }
                            }
                            viewModel.saveTripsToDB(entities)
                            // Runs after saving and uses the full server list, so local trips not
                            // present in apiTrips are removed.
                            viewModel.deleteLocalTripsNotInApi(apiTrips)
                            viewModel.resetDeleteState()
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the coroutine stops instead of reporting
                            // an error.
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                            viewModel.emitError("An error occurred")
                        } finally {
                            // Runs on every exit, including both early returns and failures, so
                            // the list is always reloaded.
                            viewModel.loadAllTrips()
                        }
                    }
                }
            }

            else -> {
                /* No action required */
            }
        }
    }
}
