/*
 * Turns the journey-data Resource stream into check-in view model state. Errors and resets clear
 * the busy flag, and loading sets it. A success builds a new CheckInManager, then publishes the
 * journey dictionary, the selected journey id and the passenger sections from it, and records the
 * journey id so repeat loads are skipped. A check-in started from the home screen is then routed
 * to payment or passenger information before order details load on the IO dispatcher.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.JourneyDataResponse
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.toggleSelectAll as toggleAllPassengers

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class JourneyDataCollector(
    private val viewModel: CheckInViewModel,
    private val journeyId: String,
) : FlowCollector<Resource<JourneyDataResponse>> {
    override suspend fun emit(result: Resource<JourneyDataResponse>) {
        when (result) {
            is Resource.Error -> {
                // A missing message falls back to fixed text, and the busy flag is cleared after
                // the error is published.
                viewModel.journeyDataState.value = Resource.Error(
                    result.message ?: "An error occurred"
                )
                viewModel.isSubmittingContact.value = false
            }

            is Resource.Loading -> {
                // A Loading that arrives while the view model is already busy returns early and
                // leaves the flag as it is.
                if (viewModel.isSubmittingContact.value == true) return
                viewModel.isSubmittingContact.value = true
            }

            is Resource.Success -> {
                viewModel.isSubmittingContact.value = false
                result.data?.let { dto ->
                    try {
                        // For example, a non-empty list with a matching lastJourneyId returns
                        // early, while an empty list or a different id rebuilds everything below.
                        val existingData = viewModel.journeyDataState.value.data
                        // Travellers for this journey are already loaded
                        val shouldSkip = (existingData as? Collection<*>)?.isNotEmpty() == true &&
                            viewModel.lastJourneyId == journeyId
                        if (shouldSkip) {
                            return@let
                        }
                        // Journeys are copied into an ArrayList, or stay null when the response
                        // lacks them, before they are handed to the new manager.
                        val journeys = dto.data?.getJourneyData?.journeys?.let {
                            ArrayList(it)
                        }
                        val journeyDictionary = dto.data?.getJourneyData?.journeyDictionary
                        // The manager is replaced on each rebuild, so the handleContactMap call
                        // and the passenger sections below read the manager built from this
                        // response.
                        viewModel.checkInManager = CheckInManager(
                            journeys = journeys,
                            flightId = viewModel.viewStateFlow.value.flightId.toString(),
                        )
                        viewModel.journeyDictionaryState.value = journeyDictionary
                        viewModel.selectedJourneyId =
                            viewModel.checkInManager?.journey?.id.toString()
                        viewModel.checkInManager?.handleContactMap(dto.data)
                        val travellerSections =
                            viewModel.checkInManager?.passengerListBySections
                        viewModel.journeyDataState.value = Resource.Success(travellerSections)
                        // lastJourneyId is set only after the sections are published, so a later
                        // success for the same id finds non-empty data and is skipped.
                        viewModel.lastJourneyId = journeyId
                        viewModel.updateRegulatoryFlags()
                        // A check-in started from the home screen (isScreenLoaded) goes on to the
                        // passenger information, or to payment when everyone is checked in already.
                        // Its one traveller is the one checked in: chosen here, as passenger selection
                        // chooses them, so passenger information declares them.
                        if (viewModel.isScreenLoaded.value) {
                            viewModel.isScreenLoaded.value = false
                            // A null section list fails this check and takes the
                            // passenger-information branch.
                            if (travellerSections?.all { it.isCheckedInTitle } == true) viewModel.paymentJourneyId.emit(viewModel.selectedJourneyId)
                            else {
                                viewModel.toggleAllPassengers(true)
                                viewModel.passengerInfoEvent.emit(Unit)
                            }
                        }
                        val journey = viewModel.checkInManager?.journey
                        val departureCode = viewModel.resolveDepartureCode(journey)
                        val arrivalCode = viewModel.resolveArrivalCode(journey)
                        // Missing departure or arrival codes are passed to the order-details load
                        // as empty strings.
                        withContext(Dispatchers.IO) {
                            viewModel.loadOrderDetails(departureCode.orEmpty(), arrivalCode.orEmpty())
                        }
                    } catch (ex: CancellationException) {
                        // Cancellation is rethrown so the catch below never reports it as a
                        // journey-data error.
                        throw ex
                    } catch (ex: Exception) {
                        // Any other failure while building state replaces journeyDataState with an
                        // error that carries the exception message, which may be null.
                        viewModel.journeyDataState.value = Resource.Error(ex.message)
                    }
                }
            }

            is Resource.Reset -> {
                // Reset clears the busy flag only and leaves the published journey data unchanged.
                viewModel.isSubmittingContact.value = false
            }
            is Resource.Complete -> {}
        }
    }
}
