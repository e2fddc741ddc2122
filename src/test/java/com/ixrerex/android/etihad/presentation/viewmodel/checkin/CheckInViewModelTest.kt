/*
 * Drives CheckInViewModel through passenger selection, check-in and the passenger information
 * form, in the order the check-in screens call it. Each test opens a booking by reading its first
 * flight id from the repository and then loading the journey into the view model; after every
 * asynchronous call it pumps the main looper until the expected state appears. Selection state is
 * read back from the sections in journeyDataFlow and from cachedResponses, a map from traveller id
 * to choice. The passenger information tests first check in the first traveller and then step
 * through the form with requestComponentDetails, asserting which step comes next.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.checkin.PaxStatus
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.seatMap.SeatMapPassenger
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager.ProcessCheckInFlow
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Passenger selection and check-in as the check-in screens drive the view model, on the stand-in
 * back end: K7QX2M/Haddad (two adults, check-in open), R4TNWB/Meyer (departing in 21 days).
 */
@RunWith(RobolectricTestRunner::class)
class CheckInViewModelTest {
    private lateinit var app: StandInApp
    private lateinit var repository: CheckInRepositoryImpl

    @Before
    fun setUp() {
        app = StandInApp()
        repository = app.checkInRepository
    }

    @After
    fun tearDown() = app.close()

    /** Opens passenger selection for a booking as the screen does (its first flight). */
    private fun openPassengerSelection(recordLocator: String, lastName: String): CheckInViewModel {
        // The repository is read directly only to learn the first flight's id, which the view
        // state needs before the view model loads the same journey.
        val journeys = runBlocking { repository.getJourneyData(lastName, recordLocator).last() }
            .data?.data?.getJourneyData?.journeys.orEmpty()
        val flightId = journeys.first().flights!!.first().id
        return app.checkInViewModel().apply {
            updateViewStateStrings(recordLocator, lastName, flightId)
            // getJourneyData works asynchronously, so the helper returns only once journeyDataFlow
            // holds Resource.Success and the sections are ready.
            getJourneyData(lastName, recordLocator)
            app.awaitMain { journeyDataFlow.value is Resource.Success }
        }
    }

    /**
     * Checks in the booking's first traveller and asks for the first passenger not cleared, as the
     * passenger information step does: their regulatory answer is kept.
     */
    private fun openPassengerInformation(recordLocator: String, lastName: String): CheckInViewModel {
        val viewModel = openPassengerSelection(recordLocator, lastName)
        viewModel.toggleUserSelection("PT1", true)
        // The selection applies asynchronously; the selected list is compared with a list, so it
        // must contain exactly PT1.
        app.awaitMain { viewModel.selected() == listOf("PT1") }
        val manager = viewModel.checkInManager!!
        // Declares only the passengers whose entry in cachedResponses is true, which here means
        // PT1 alone.
        manager.declarePassengers(manager.getSelectedPassengerList(viewModel.cachedResponses))
        viewModel.retrieveNextJourneyDetails()
        // Returns once the manager holds a non-empty latest response for PT1, which the regulatory
        // assertions then read.
        app.awaitMain { manager.getRecentResponse("PT1").orEmpty().isNotEmpty() }
        return viewModel
    }

    /**
     * An unloaded or failed journey gives no sections instead of null, so the selection helpers
     * below return empty lists.
     */
    private fun CheckInViewModel.sections() = journeyDataFlow.value.data.orEmpty()

    /**
     * Traveller ids of the selected passengers in section order; it stays empty when nothing is
     * selectable, e.g. for ineligible passengers.
     */
    private fun CheckInViewModel.selected() =
        sections().flatMap { it.items }.filter { it.isPassengerSelected }.map { it.traveler?.id }

    @Test
    fun passengerSelectionListsTheBookingAndSelectsWhoIsChosen() {
        val viewModel = openPassengerSelection("K7QX2M", "Haddad")

        val section = viewModel.sections().single()
        assertEquals(PaxStatus.NOT_CHECKED_IN, section.status)
        assertEquals(listOf("Omar Haddad", "Layla Haddad"), section.items.map { it.travellerFullName })

        viewModel.toggleSelectAll(true)
        app.awaitMain { viewModel.selected().size == 2 }
        // After select-all every traveller has a true entry in cachedResponses, keyed by traveller
        // id.
        assertEquals(mapOf("PT1" to true, "PT2" to true), viewModel.cachedResponses)

        viewModel.toggleUserSelection("PT2", false)
        app.awaitMain { viewModel.selected() == listOf("PT1") }
        val manager = viewModel.checkInManager!!
        assertEquals(listOf("PT2"), manager.getUnSelectedPassengerList(viewModel.cachedResponses).map { it.traveler?.id })
        // With one of the two travellers selected, the selection state pair comes out as (true,
        // false).
        assertEquals(true to false, viewModel.getSelectionState(viewModel.sections()))
    }

    @Test
    fun passengersOutsideTheCheckInWindowAreIneligibleAndCannotBeSelected() {
        val viewModel = openPassengerSelection("R4TNWB", "Meyer")

        val section = viewModel.sections().single()
        assertEquals(PaxStatus.INELIGIBLE, section.status)
        assertTrue(section.isIneligible)

        viewModel.toggleSelectAll(true)
        // Select-all still records answers in cachedResponses, so the test waits on that map,
        // because the selection itself never shows.
        app.awaitMain { viewModel.cachedResponses.isNotEmpty() }
        assertEquals(emptyList<String>(), viewModel.selected())
        // Ineligible passengers never reach the selected list, even though select-all was
        // requested.
        assertEquals(emptyList<Any>(), viewModel.checkInManager!!.getSelectedPassengerList(viewModel.cachedResponses))
    }

    @Test
    fun checkInChecksInTheSelectedPassengerOnlyAndGoesToTheSeatMap() {
        val viewModel = openPassengerSelection("K7QX2M", "Haddad")
        viewModel.toggleUserSelection("PT1", true)
        app.awaitMain { viewModel.selected() == listOf("PT1") }

        viewModel.processCheckIn(viewModel.selectedJourneyId)
        app.awaitMain { viewModel.selectedContactIdFlow.value is Resource.Success }

        @Suppress("UNCHECKED_CAST")
        val answer = viewModel.selectedContactIdFlow.value as Resource.Success<ProcessCheckInResponse>
        // Check-in returns journey element ids, which are mapped to traveller ids through the
        // response's journeyElement dictionary, e.g. the one checked-in element resolves to PT1.
        val checkedIn = answer.data!!.data!!.checkedInJourneyElements!!.mapNotNull { it.id }
        val travelers = checkedIn.map { answer.data!!.dictionaries!!.journeyElement!![it]!!.travelerId }
        assertEquals(listOf("PT1"), travelers)

        var next: ProcessCheckInFlow? = null
        // The next step arrives through the callback, so the test pumps the main looper until the
        // callback has stored a value.
        viewModel.handleProcessCheckInResponse(answer) { next = it }
        app.awaitMain { next != null }
        assertEquals(ProcessCheckInFlow.SEAT_MAP, next)
        @Suppress("UNCHECKED_CAST")
        val toSeat = viewModel.pendingSelections.values.single() as List<SeatMapPassenger>
        assertEquals(listOf("PT1"), toSeat.map { it.traveler?.id })
        assertEquals("32A", toSeat.single().seat?.preAllocatedSeatNumber)
    }

    @Test
    fun passengerInformationAsksForTheTravelDocumentClearsThePassengerOnceGivenAndGoesOn() {
        val viewModel = openPassengerInformation("K7QX2M", "Haddad")
        val manager = viewModel.checkInManager!!
        assertEquals("PT1", viewModel.selectedTravellerId)
        // The triple holds the missing regulatory items, the documents still required and whether
        // the passenger is cleared; "GB" is the last argument passed.
        val (missing, documents, cleared) = manager.getMissingRegulatoryAndStatus(
            manager.getRecentResponse("PT1")!!, viewModel.frequentFlyerFlow.value, null, "GB"
        )
        assertEquals(listOf("emergencyContact"), missing)
        assertEquals(listOf("passport"), documents)
        assertEquals(false, cleared)
        assertEquals(false, viewModel.allPassengersCheckedInState.value)

        // the passport is given on the personal details step: the passenger is cleared
        viewModel.passengerInfoState.value = viewModel.passengerInfoState.value.copy(
            documentNumber = "X1234567", expiryDate = "2031-05-01", issuingCountryCode = "ARE",
            nationalityCode = "ARE", dob = "1985-03-14", gender = "male"
        )
        // Submitting the personal details step with the passport filled in is what clears PT1; the
        // manager's cleared flag is polled because the submit is asynchronous.
        viewModel.requestComponentDetails("personalDetails")
        app.awaitMain { manager.getPassenger("PT1")!!.clearedStateBool }
        // the form goes on to the step after it, the optional emergency contact
        assertEquals("emergencyContact", viewModel.currentStepState.value)
        // the stored passport is shown back, read-only
        assertEquals("X1234567", viewModel.passengerInfoFlow.value.documentNumber)
        // Once the passport is stored, the same data is shown back with readOnly set, so it cannot
        // be edited again.
        assertTrue(viewModel.passengerInfoFlow.value.readOnly)
    }

    @Test
    fun aDeferredVisaLeavesTheStepAfterTheCountryOfResidenceInTheForm() {
        val viewModel = openPassengerInformation("V6CDGN", "Nair")

        // an Emirati's passport: France asks for his visa next
        viewModel.passengerInfoState.value = viewModel.passengerInfoState.value.copy(
            documentNumber = "N7654321", expiryDate = "2032-02-01", issuingCountryCode = "ARE",
            nationalityCode = "ARE", dob = "1988-02-11", gender = "male"
        )
        viewModel.requestComponentDetails("personalDetails")
        // The next step is decided after an asynchronous call, so the test waits for "visa" rather
        // than asserting right after the submit.
        app.awaitMain { viewModel.currentStepState.value == "visa" }

        // the visa deferred, then the country of residence given: the visa is still missing
        viewModel.updateVisaInfo(viewModel.visaInfoFlow.value.copy(provideVisaInformationLater = true))
        viewModel.requestComponentDetails("visa")
        // Deferring the visa moves straight on to the country of residence, so this step is
        // asserted without pumping the looper.
        assertEquals("countryOfResidence", viewModel.currentStepState.value)
        viewModel.updateCountryOfResidence(
            viewModel.countryOfResidenceFlow.value.copy(countryOfResidence = "United Arab Emirates", countryOfResidenceCode = "AE")
        )
        viewModel.requestComponentDetails("countryOfResidence")
        // This submit is asynchronous again; the test waits until the step has left
        // countryOfResidence and then checks where it landed.
        app.awaitMain { viewModel.currentStepState.value != "countryOfResidence" }
        // the visa stays missing, sorted before it: the form goes on to the frequent flyer card
        assertEquals("frequentFlyerDetails", viewModel.currentStepState.value)
    }
}
