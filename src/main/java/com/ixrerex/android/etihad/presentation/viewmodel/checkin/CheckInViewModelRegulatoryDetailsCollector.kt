/*
 * Applies each emission of a regulatory-details flow for one passenger to the view model. Loading
 * raises the submitting loader. Success and Error are stored in regulatoryDetailsState, and
 * Success also fills that passenger's forms through handleRegulatoryDetailsResponse. Reset clears
 * the stored state, and the loader is lowered on Success, Error and Reset, while Complete changes
 * nothing. The passengerKey given at construction chooses which passenger the Success data is
 * applied to.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

class CheckInViewModelRegulatoryDetailsCollector(
        private val viewModel: CheckInViewModel,
        private val passengerKey: String
    ) : kotlinx.coroutines.flow.FlowCollector<Resource<com.ey.model.feature.checkin.RegulatoryDetailsResponse>> {
                                        override suspend fun emit(value: Resource<com.ey.model.feature.checkin.RegulatoryDetailsResponse>) {
                                            val regulatoryState = value
                                            when (regulatoryState) {
                                                is Resource.Loading -> {
                                                    // Show the screen loader
                                                        viewModel.isSubmittingContact.value = true
                                                }

                                                is Resource.Success -> {
                                                    // 1. Update the regulatory state object
                                                        viewModel.regulatoryDetailsState.value = regulatoryState

                                                    // 2. Fill the passenger's forms from the answer
                                                    viewModel.handleRegulatoryDetailsResponse(passengerKey, regulatoryState)
                                                        // Cleared only after the answer is applied, so
                                                        // the loader stays up while the passenger's data is
                                                        // applied.
                                                        viewModel.isSubmittingContact.value = false
                                                }

                                                is Resource.Error -> {
                                                    // Also update the regulatory state on error
                                                        viewModel.regulatoryDetailsState.value = regulatoryState
                                                        // On Error the passenger's forms are not touched,
                                                        // and only the stored state and the loader change.
                                                        viewModel.isSubmittingContact.value = false
                                                }

                                                is Resource.Reset -> {
                                                        // Reset sets the stored response to null, so readers
                                                        // of regulatoryDetailsState see no result instead of
                                                        // the last Success or Error.
                                                        viewModel.regulatoryDetailsState.value = null
                                                        viewModel.isSubmittingContact.value = false
                                                }
                                                is Resource.Complete -> {}
                                            }
                                        }
    }
