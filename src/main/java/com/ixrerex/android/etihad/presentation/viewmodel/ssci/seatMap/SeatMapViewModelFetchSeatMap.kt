/*
 * Starts collecting the seat map for one journey and journey element, and folds each emitted
 * resource into the view model's state. A success stores the response, clears loading, recomputes
 * seat tilting, rebuilds the legend pricing list and sets the rear-facing flag, each through its
 * own state update. An error stores the message and clears loading only while retryCount is under
 * 3. Loading sets the flag, and Reset and Complete leave state untouched.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.seatMap.LegendsPricingData
import com.ey.model.feature.checkin.seatMap.Seat
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapCellType
import com.ey.model.feature.checkin.seatMap.updateTiltingForAllSeats
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each resource the repository flow emits updates mutableStateFlow in turn, inside viewModelScope.
 */
internal fun SeatMapViewModel.fetchSeatMapOfFlight(journeyId: String, journeyElementId: String) {
        // Each call launches a new collector, which runs until the repository flow completes or
        // viewModelScope is cancelled.
        viewModelScope.launch {
            seatMapRepository.fetchSeatMap(journeyId, journeyElementId).collect {
                when (it) {
                    is Resource.Success -> {
                        mutableStateFlow.update { state ->
                            state.copy(
                                seatMapResponse = Resource.Success(it.data),
                                isLoading = false
                            )
                        }
                        val aircraftCode =
                            mutableStateFlow.value.seatMapResponse?.data?.data?.flight?.aircraftCode
                        // Seats from every seatmap and deck are flattened into one list so tilting
                        // is applied in a single call.
                        val seats = mutableListOf<Seat>()
                        mutableStateFlow.value.seatMapResponse?.data?.data?.seatmaps?.forEach {
                            it.decks?.forEach { deck ->
                                seats.addAll(deck.seats.orEmpty())
                            }
                        }
                        updateTiltingForAllSeats(seats, aircraftCode)
                        val list = mutableListOf<LegendsPricingData>()
                        // One pass over all seats collects candidate legend entries; seats without
                        // coordinates use row 0, and missing seat numbers become empty.
                        it.data?.data?.seatmaps.orEmpty().forEach { seatMap ->
                            seatMap.decks.orEmpty().forEach { deck ->
                                deck.seats.orEmpty().forEach { seat ->
                                    val seatNumber = seat.seatNumber.orEmpty()
                                    val y = seat.coordinates?.y ?: 0
                                    val cellType = SeatMapCellType.initWith(
                                        "",
                                        seat.seatCharacteristicsCodes,
                                        seatNumber,
                                        y,
                                        0,
                                        seat.cabin
                                    )
                                    // Cheapest price across all travelers of the seat; a null
                                    // total compares as 0, so such a price wins over any positive
                                    // one.
                                    val pricing = seat.travelers.orEmpty()
                                        .flatMap { it.prices.orEmpty() }
                                        .minByOrNull { it.total ?: 0 }
                                    // Only these three seat types get a legend price; the currency
                                    // is read from the first traveler's first price, not from the
                                    // cheapest one.
                                    if (cellType == SeatMapCellType.EXIT_SEAT || cellType == SeatMapCellType.EXTRA_LEGROOM || cellType == SeatMapCellType.BULKHEAD) {
                                        val currencyCode =
                                            seat.travelers?.firstOrNull()?.prices?.firstOrNull()?.currencyCode.orEmpty()
                                        list.add(
                                            LegendsPricingData(
                                                cellType = cellType,
                                                price = pricing?.total,
                                                currency = currencyCode
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        mutableStateFlow.update {
                            // Keeps one entry per cell type, the one with the lowest price; for
                            // example, EXIT_SEAT prices 40 and 25 give a single EXIT_SEAT entry at
                            // 25.
                            it.copy(legendPricingList = list.groupBy { it.cellType }
                                .map { it.value.minByOrNull { it.price ?: 0 } }
                                .filterNotNull()
                            )
                        }

                        val seatMapData = it.data?.data
                        // With no data, the rear-facing flag keeps whatever value it already had.
                        if (seatMapData != null) {
                            // True as soon as one seat carries the rear-facing code, and the
                            // sequence stops at that seat; false is written when no seat does.
                            val isRearFacing = seatMapData.seatmaps
                                .orEmpty()
                                .asSequence()
                                .flatMap { it.decks.orEmpty() }
                                .flatMap { it.seats.orEmpty() }
                                .any { seat ->
                                    seat.seatCharacteristicsCodes?.contains(SeatCharacteristics.SeatCharacteristic.REAR_FACING.code) == true
                                }

                            mutableStateFlow.update { currentState ->
                                currentState.copy(isRearFacingRequired = isRearFacing)
                            }
                        }
                    }
                    is Resource.Error -> {
                        // Captured first because inside the update lambda 'it' refers to the
                        // state, not the resource.
                        val errorMessage = it.message
                        mutableStateFlow.update {
                            it.copy(
                                seatMapResponse = Resource.Error(errorMessage)
                            )
                        }
                        // The error is always stored, but loading is only cleared while retryCount
                        // is below 3; from 3 on, isLoading keeps its previous value.
                        if (retryCount < 3) mutableStateFlow.update { currentState ->
                            currentState.copy(
                                isLoading = false
                            )
                        }
                    }

                    is Resource.Loading -> mutableStateFlow.update { it.copy(isLoading = true) }
                    is Resource.Reset -> Unit
                    is Resource.Complete -> {}
                }
            }
        }
    }
