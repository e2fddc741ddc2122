package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ey.network.apiservice.SeatMapApiService
import com.ixrerex.android.etihad.data.repository_impl.checkin.seatMap.SeatMapRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager.ProcessCheckInFlow
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SeatMapViewModel
import com.ixrerex.android.etihad.testing.StandInCompose
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Choosing a seat after check-in, on the stand-in back end (K7QX2M / Haddad): the passengers the
 * check-in leaves for the seat map, the flight's seat map, a free seat tapped on the screen and the
 * seat sent on Continue, as the seat map fragment does.
 */
@RunWith(RobolectricTestRunner::class)
class SeatMapScreenTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    /** Checks in the first passenger of K7QX2M and gives the seat map's journey and passengers. */
    private fun checkInForSeats(): Pair<String, Map.Entry<String, List<SeatMapPassenger>>> {
        val repository = app.checkInRepository
        val checkIn = app.checkInViewModel()
        val journeys = runBlocking { repository.getJourneyData("Haddad", "K7QX2M").last() }
            .data?.data?.getJourneyData?.journeys.orEmpty()
        checkIn.updateViewStateStrings("K7QX2M", "Haddad", journeys.first().flights!!.first().id)
        checkIn.getJourneyData("Haddad", "K7QX2M")
        app.awaitMain { checkIn.journeyDataFlow.value is Resource.Success }
        checkIn.toggleUserSelection("PT1", true)
        app.awaitMain { checkIn.cachedResponses["PT1"] == true }
        checkIn.processCheckIn(checkIn.selectedJourneyId)
        app.awaitMain { checkIn.selectedContactIdFlow.value is Resource.Success }
        @Suppress("UNCHECKED_CAST")
        val answer = checkIn.selectedContactIdFlow.value as Resource.Success<ProcessCheckInResponse>
        var next: ProcessCheckInFlow? = null
        checkIn.handleProcessCheckInResponse(answer) { next = it }
        app.awaitMain { next != null }
        assertEquals(ProcessCheckInFlow.SEAT_MAP, next)
        @Suppress("UNCHECKED_CAST")
        return checkIn.selectedJourneyId to
            (checkIn.pendingSelections.entries.single() as Map.Entry<String, List<SeatMapPassenger>>)
    }

    @Test
    fun aFreeSeatTappedOnTheMapIsTheSeatSentOnContinue() {
        val (journeyId, flight) = checkInForSeats()
        val seatMap = SeatMapViewModel(
            app.resourceKit, SeatMapRepositoryImpl(app.apiRetrofit.create(SeatMapApiService::class.java))
        )
        seatMap.fetchSeatMap(journeyId, flight.key)
        app.awaitMain { seatMap.stateFlow.value.seatMapResponse is Resource.Success }
        val response = seatMap.stateFlow.value.seatMapResponse!!.data!!
        val passengers = mutableStateOf(flight.value)
        val heldSeat = passengers.value.single().seat?.seatNumber

        var continued: List<SeatMapPassenger>? = null
        var total: String? = null
        var paidSeats: Int? = null
        // The currency's decimal places come back from the screen, as the fragment keeps them.
        val decimals = mutableIntStateOf(0)
        compose.setContent {
            SeatMapScreen(
                seatMapView = response,
                seatMapPassengerListState = passengers,
                translations = seatMap.stateFlow.value.texts,
                onSeatAction = { continued = it },
                seatMapState = seatMap.stateFlow.value.copy(decimalPlaces = decimals.intValue),
                onSeatSummaryUpdated = { amount, paid -> total = amount; paidSeats = paid },
                setCurrencyCode = { _, places -> decimals.intValue = places ?: 0 },
                preSelectedIndex = 0
            )
        }
        // The map opens on the passenger's seat. Seats are tapped in the order shown until one
        // is taken: taken, blocked or label cells do nothing.
        compose.waitForIdle()
        val seats = compose.onAllNodesWithTag("boxEyEconomySeat")
        var tapped = -1
        for (i in 0 until seats.fetchSemanticsNodes().size) {
            seats[i].performClick()
            compose.waitForIdle()
            if (passengers.value.single().seat?.seatNumber != heldSeat) {
                tapped = i
                break
            }
        }
        assertTrue("no free seat on the map", tapped >= 0)
        val chosen = passengers.value.single().seat!!.seatNumber!!
        val seat = response.data!!.seatmaps!!.first().decks!!.first().seats!!.single { it.seatNumber == chosen }

        // The tapped box shows the seat number now; the seat was free, and a priced seat is a paid
        // seat in the cart.
        seats[tapped].assertTextEquals(chosen)
        assertEquals("available", seat.seatAvailabilityStatus)
        val price = seat.travelers.single { it.id == "PT1" }.prices!!.first().total
        assertEquals(if (price > 0) 1 else 0, paidSeats)
        assertEquals(price > 0, total != "0")

        compose.onNodeWithTag("continueButton").performClick()
        compose.waitForIdle()
        seatMap.updateSeatMap(continued!!, null)
        app.awaitMain { !seatMap.stateFlow.value.isLoading }

        // The back end holds the new seat for the passenger.
        seatMap.fetchSeatMap(journeyId, flight.key)
        app.awaitMain {
            seatMap.stateFlow.value.seatMapResponse?.data?.data?.seatmaps?.first()?.decks?.first()?.seats
                ?.any { it.seatNumber == chosen && it.selectedSeatNumber == chosen } == true
        }
    }
}
