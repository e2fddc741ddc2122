// Pending (logic2): moves to src/test/java/com/ixrerex/android/etihad/presentation/viewmodel/checkin/ once zxing core
// (com.google.zxing:core) is on the class path and BoardingPassHelper, BaseTripViewModel and this view model are built.
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.PaxStatus
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.domain.repository.checkIn.CheckInManager
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cancelling the check-in of K7QX2M/Haddad once both travellers are checked in (stand-in back end). */
@RunWith(RobolectricTestRunner::class)
class CancelCheckInViewModelTest {
    /**
     * A fresh StandInApp per test, closed in tearDown, so trips and check-ins made in one test do
     * not leak into the next.
     */
    private lateinit var app: StandInApp
    private lateinit var repository: CheckInRepositoryImpl

    @Before
    fun setUp() {
        app = StandInApp()
        repository = app.checkInRepository
    }

    @After
    fun tearDown() = app.close()

    /**
     * Collects the journey flow to its last emission and unwraps it; any missing level fails the
     * test with a NullPointerException rather than an assertion.
     */
    private fun journey() = runBlocking { repository.getJourneyData("Haddad", "K7QX2M").last() }
        .data!!.data!!.getJourneyData!!.journeys!!

    @Test
    fun cancellingEveryCheckedInTravellerCancelsTheJourneyAndReloadsTheTrip() {
        runBlocking { app.addTrips("K7QX2M" to "Haddad") }
        val journeyId = journey().first().id!!
        // The booking's travellers are checked in first, since cancelling needs checked-in
        // passengers; the assertion below confirms they are.
        runBlocking { repository.processCheckIn(journeyId, false)!!.last() }
        // Built from a journey fetched after the check-in, so the manager sees the checked-in
        // statuses; the list is copied into an ArrayList.
        val manager = CheckInManager(ArrayList(journey()), journey().first().flights!!.first().id!!)
        // With every traveller checked in, the passengers offered for cancellation form a single
        // CHECKED_IN section, which is also passed to the view model as its section list.
        val sections = manager.selectAllPassengersCancelCheckIn(true)
        assertEquals(PaxStatus.CHECKED_IN, sections.single().status)

        val viewModel = CancelCheckInViewModel(
            app.resourceKit, app.tripRepository, CheckInCacheRepositoryImpl(app.db.getBoardingPassEntityDao()), repository,
            app.preferences, TripCacheRepositoryImpl(app.db.getTripEntityDao()),
            FlightStatusCacheRepositoryImpl(app.db.getFlightStatusEntityDao()),
        )
        // The record locator and last name set here are what the view model needs for reloading
        // the trip after the cancellation.
        viewModel.viewState.value = viewModel.viewState.value.copy(recordLocator = "K7QX2M", lastName = "Haddad")
        viewModel.submitCancelCheckIn(
            journeyId,
            manager.getCancelCheckInSelectedPassengerList(mapOf("PT1" to true, "PT2" to true)),
            "AUH", "LHR",
            Resource.Success(sections),
        )
        // The cancellation runs asynchronously, so the main looper is pumped until the response
        // state becomes Resource.Success.
        app.awaitMain { viewModel.cancelCheckInViewState.value.cancelCheckInResponse is Resource.Success }

        assertEquals(listOf("PT1", "PT2"), viewModel.travellerIds)
        // The journey is fetched again from the backend, so the NOT_CHECKED_IN status shows the
        // server's state after the cancel, not the old in-memory one.
        val after = CheckInManager(ArrayList(journey()), journey().first().flights!!.first().id!!)
        assertEquals(PaxStatus.NOT_CHECKED_IN, after.passengerListBySections.single().status)
    }
}
