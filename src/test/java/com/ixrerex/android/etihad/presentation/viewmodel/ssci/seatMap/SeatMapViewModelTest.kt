/*
 * Drives SeatMapViewModel against StandInApp's back end to check that moving a checked-in
 * passenger onto a free seat is accepted and a move onto an occupied seat is refused. setUp reads
 * the booking's first journey through the check-in repository, builds a SeatMapPassenger for
 * traveler PT1 seated in 32A, and wires the view model to a SeatMapRepositoryImpl on the app's API
 * Retrofit. The test fetches the seat map, picks seats from the loaded state, edits the
 * passenger's seat in place and calls updateSeatMap, running the main looper until loading ends.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.Traveler
import com.ey.model.feature.checkin.seatMap.Seat
import com.ey.model.feature.checkin.seatMap.SeatCharacteristics
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.network.apiservice.SeatMapApiService
import com.ixrerex.android.etihad.data.repository_impl.checkin.seatMap.SeatMapRepositoryImpl
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The seat step of check-in on the stand-in back end: K7QX2M/Haddad flies AUH-LHR with Omar
 * (PT1) in 32A and Layla (PT2) in 32B, check-in open.
 */
@RunWith(RobolectricTestRunner::class)
class SeatMapViewModelTest {
    private lateinit var app: StandInApp
    private lateinit var viewModel: SeatMapViewModel
    private lateinit var journeyId: String
    private lateinit var flightId: String
    private lateinit var omar: SeatMapPassenger

    @Before
    fun setUp() {
        app = StandInApp()
        // last() under runBlocking waits for the repository flow's final emission; the chain of !!
        // fails setUp at once if any level of the response is missing.
        val journey = runBlocking {
            app.checkInRepository
                .getJourneyData("Haddad", "K7QX2M").last()
        }.data!!.data!!.getJourneyData!!.journeys!!.first()
        journeyId = journey.id!!
        flightId = journey.flights!!.first().id!!
        val element = journey.journeyElements!!.first { it.travelerId == "PT1" }
        // The seat starts occupied as 32A with preAllocatedSeatNumber also 32A, and
        // lastAssignedSeat gets its own copy so later edits to seat leave it unchanged.
        val seat = Seat("Y", null, false, false, "occupied", emptyList(), "32A", preAllocatedSeatNumber = "32A")
        omar = SeatMapPassenger(
            traveler = Traveler(null, "PT1", null, null, "ADT", null, null),
            journeyId = journeyId,
            seat = seat,
            flightId = flightId,
            lastAssignedSeat = seat.copy(),
            journeyElementId = element.id,
        )
        viewModel = SeatMapViewModel(app.resourceKit, SeatMapRepositoryImpl(app.apiRetrofit.create(SeatMapApiService::class.java)))
    }

    @After
    fun tearDown() = app.close()

    /**
     * Flattens every deck of every seat map in the current response into one seat list; a missing
     * level gives an empty list rather than an exception.
     */
    private fun seats() = viewModel.stateFlow.value.seatMapResponse?.data?.data?.seatmaps.orEmpty()
        .flatMap { it.decks.orEmpty() }.flatMap { it.seats.orEmpty() }

    private fun updateSeats() {
        viewModel.updateSeatMap(listOf(omar), null)
        // awaitMain runs the main looper until isLoading is false, failing with "timed out" after
        // 15 s.
        app.awaitMain { !viewModel.stateFlow.value.isLoading }
    }

    @Test
    fun aFreeSeatIsTakenAndATakenSeatIsRefused() {
        viewModel.fetchSeatMap(journeyId, flightId)
        app.awaitMain { viewModel.stateFlow.value.seatMapResponse is Resource.Success && !viewModel.stateFlow.value.isLoading }
        val exitRow = SeatCharacteristics.SeatCharacteristic.EXIT_ROW.code
        // Exit-row seats are left out of both picks, and 32A and 32B are left out of the taken
        // pick because they belong to this booking's own travelers.
        val free = seats().first {
            it.seatAvailabilityStatus == "available" && it.seatCharacteristicsCodes?.contains(exitRow) != true
        }.seatNumber!!
        val taken = seats().first {
            it.seatAvailabilityStatus == "occupied" && it.seatNumber !in setOf("32A", "32B") && it.seatCharacteristicsCodes?.contains(exitRow) != true
        }.seatNumber!!

        // a free seat: the move is accepted and nothing is reported unavailable
        omar.seat!!.seatNumber = free
        updateSeats()
        // After the accepted move preAllocatedSeatNumber is cleared to an empty string and
        // lastJourneyId stays empty.
        assertEquals(free, omar.seat!!.seatNumber)
        assertEquals("", omar.seat!!.preAllocatedSeatNumber)
        assertEquals("", viewModel.lastJourneyId)
        assertFalse(viewModel.updateInProgress)

        // another passenger's seat: refused, listed as no longer available, and the passenger keeps a seat
        omar.lastAssignedSeat = omar.seat!!.copy()
        // Both lastAssignedSeat and preAllocatedSeatNumber now name the seat from the first step,
        // which is the seat the passenger is expected to keep after the refusal.
        omar.seat!!.preAllocatedSeatNumber = free
        omar.seat!!.seatNumber = taken
        updateSeats()
        // lastJourneyId holds each refused seat number followed by a comma, so a single refused
        // seat 14C reads "14C,".
        assertEquals("$taken,", viewModel.lastJourneyId)
        assertEquals(free, omar.seat!!.seatNumber)
        assertFalse(viewModel.updateInProgress)
    }
}
