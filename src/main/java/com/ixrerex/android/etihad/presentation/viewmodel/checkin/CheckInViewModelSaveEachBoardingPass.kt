/*
 * Walks the boarding-pass entries from an iterator one at a time. For each usable entry it builds
 * a cache entity with BoardingPassHelper and saves it, waiting for that save flow to finish before
 * moving on. The iterator is consumed, so a second invoke on the same instance saves nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

class CheckInViewModelSaveEachBoardingPass(
    private val viewModel: CheckInViewModel,
    private val response: com.ey.model.feature.checkin.BoardingPassResponse,
    private val responseIterator: Iterator<com.ey.model.feature.checkin.BoardingPassResponseData>
    ) {
                            suspend fun invoke() {
                                while (responseIterator.hasNext()) {
                                    val responseData = responseIterator.next()
                                    // Entries without boarding-pass data, or whose data has no
                                    // legs, are skipped and the loop continues.
                                    val boardingPassData = responseData.boardingPassData ?: continue


                                    // Check if boarding pass has legs
                                    if (
                                        boardingPassData.legs.isNullOrEmpty()
                                    ) continue

                                    // Only the first journey element id is used to look up the
                                    // flight id in the response dictionaries. With no id, or no
                                    // matching dictionary entry, flightId stays null and the pass
                                    // is still prepared and saved.
                                    val journeyElementId = responseData.journeyElementIds?.firstOrNull()
                                    val flightId = journeyElementId?.let {
                                        response.dictionaries?.journeyElements?.get(it)?.flightId
                                    }

                                    // Prepare the boarding pass entity for the flight
                                    val boardingPassEntity = com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper
                                        .prepareBoardingPassData(
                                            boardingPassData = boardingPassData,
                                            flightId = flightId,
                                            fareFamily = null,
                                            dictionaries = response.dictionaries,
                                            frequentFlyerCard = null
                                        )

                                    // Save boarding pass to cache
                                    viewModel.checkinCacheRepository.saveBoardingPass(boardingPassEntity)
                                        .collect(CheckInViewModelSaveBoardingPassCollector)
                                }
    }
                        }
