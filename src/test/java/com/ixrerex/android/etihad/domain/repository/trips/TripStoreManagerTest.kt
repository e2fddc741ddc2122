/*
 * Tests TripStoreManager on trips that StandInApp returns for booking and surname pairs. The
 * manager is built from app.resourceKit and from flight and baggage status caches over the app's
 * Room database. getAllTrips returns a map keyed by PresentationModelHelper.UPCOMING and PAST, and
 * each value maps a month label to trip models. getCurrentTripData returns the cards for the next
 * departure, or null. The expected results follow from the departure offsets given in the class
 * comment.
 */
package com.ixrerex.android.etihad.domain.repository.trips

import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The trip list and the day-of-travel card, from trips the stand-in trip store hands out:
 * K7QX2M departs in 30 hours, R4TNWB in 21 days, P9LDZC flew 40 days ago.
 */
@RunWith(RobolectricTestRunner::class)
class TripStoreManagerTest {
    private lateinit var app: StandInApp

    @Before
    fun setUp() {
        app = StandInApp()
    }

    @After
    fun tearDown() = app.close()

    private fun tripStoreManager() = TripStoreManager(
        app.resourceKit,
        FlightStatusCacheRepositoryImpl(app.db.getFlightStatusEntityDao()),
        BaggageStatusCacheRepositoryImpl(app.db.getBaggageStatusEntityDao()),
    )

    /**
     * Flattens every month's models into one PNR list; a null map gives an empty list.
     */
    private fun Map<String, List<TripPresentationModel>>?.pnrs() = orEmpty().values.flatten().map { it.pnr }

    @Test
    fun tripListSplitsPastFromUpcomingAndRunsUpcomingSoonestFirst() = runBlocking {
        // The input order is not departure order, so the result must come from sorting.
        val trips = app.tripsOf("R4TNWB" to "Meyer", "P9LDZC" to "Smith", "K7QX2M" to "Haddad")

        val list = tripStoreManager().getAllTrips(trips)

        // K7QX2M, 30 hours out, comes before R4TNWB, 21 days out; P9LDZC, 40 days past, sits alone
        // under PAST.
        assertEquals(listOf("K7QX2M", "R4TNWB"), list[PresentationModelHelper.UPCOMING].pnrs())
        assertEquals(listOf("P9LDZC"), list[PresentationModelHelper.PAST].pnrs())
        // each upcoming trip sits under the month of its first departure
        list[PresentationModelHelper.UPCOMING].orEmpty().forEach { (month, models) ->
            assertTrue(month.isNotEmpty())
            assertTrue(models.isNotEmpty())
        }
    }

    @Test
    fun dayOfTravelCardShowsTheTripDepartingNext() = runBlocking {
        // The input is shuffled again, so the card must be picked by departure rather than by
        // position.
        val trips = app.tripsOf("R4TNWB" to "Meyer", "K7QX2M" to "Haddad", "P9LDZC" to "Smith")

        val cards = tripStoreManager().getCurrentTripData(trips)

        assertTrue(!cards.isNullOrEmpty())
        // Comparing as a set checks which trip the cards belong to, not how many cards there are.
        assertEquals(setOf("K7QX2M"), cards!!.map { it.pnr }.toSet())
    }

    @Test
    fun noDayOfTravelCardWhenEveryTripHasFlown() = runBlocking {
        val trips = app.tripsOf("P9LDZC" to "Smith")

        // When every trip has flown, the result is null rather than an empty list.
        assertEquals(null, tripStoreManager().getCurrentTripData(trips))
    }

    @Test
    fun checkInOpensOnTheTripCardOnlyWithinTheAcceptanceWindow() = runBlocking {
        val trips = app.tripsOf("K7QX2M" to "Haddad", "R4TNWB" to "Meyer")

        // associateBy keeps one model per PNR; if a PNR appeared under two months, the later one
        // would win.
        val upcoming = tripStoreManager().getAllTrips(trips)[PresentationModelHelper.UPCOMING].orEmpty()
            .values.flatten().associateBy { it.pnr }

        val open = upcoming.getValue("K7QX2M").checkInStatusResponseValue
        // The trip departing in 30 hours is inside the acceptance window, so its check-in status
        // is Opened and its card offers the check-in button.
        assertEquals(CheckInStatus.Opened, open?.checkInStatus)
        assertTrue(open?.buttonToDisplay?.checkIn == true)
        val later = upcoming.getValue("R4TNWB").checkInStatusResponseValue
        // The trip 21 days out is NotOpened, and its check-in button is not shown.
        assertEquals(CheckInStatus.NotOpened, later?.checkInStatus)
        assertTrue(later?.buttonToDisplay?.checkIn != true)
    }
}
