/*
 * Saves the boarding passes carried in a check-in response to the cache. The work runs on the IO
 * dispatcher and passes the pass list's iterator to CheckInViewModelSaveEachBoardingPass.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInViewModelSaveBoardingPass(
        private val viewModel: CheckInViewModel,
        private val checkInResponse: com.ey.model.feature.checkin.CheckInResponse
    ) {
                            suspend fun invoke() {
                                try {
                                    withContext(Dispatchers.IO) {
                                        // A missing boarding-pass response or a missing data list
                                        // ends the block without saving anything.
                                        val boardingPassResponse = checkInResponse.data?.boardingPassResponse ?: return@withContext
                                        val responseData = boardingPassResponse.data ?: return@withContext
                                        CheckInViewModelSaveEachBoardingPass(
                                            viewModel,
                                            boardingPassResponse,
                                            responseData.iterator()
                                        ).invoke()
                                    }
                                } catch (e: Exception) {
                                    // Any exception from the saving is caught and printed, so it
                                    // does not reach the caller's coroutine.
                                    e.printStackTrace()
                                }
    }
}
