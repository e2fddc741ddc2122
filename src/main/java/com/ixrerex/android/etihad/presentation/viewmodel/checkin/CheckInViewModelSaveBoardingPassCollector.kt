/*
 * A single shared collector passed to saveBoardingPass. Collecting with it drives each save flow
 * to its end. Every Resource kind it receives, Success and Error included, is taken without
 * changing any state, so one object can serve every boarding pass.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

object CheckInViewModelSaveBoardingPassCollector : kotlinx.coroutines.flow.FlowCollector<Resource<Boolean>> {
                                            override suspend fun emit(value: Resource<Boolean>) {
                                                when (value) {
                                                    is Resource.Success -> {
                                                    }
                                                    is Resource.Error -> {
                                                    }
                                                    is Resource.Loading -> {}
                                                    is Resource.Reset -> {}
                                                    is Resource.Complete -> {}
                                                }
                                            }
                                        }
