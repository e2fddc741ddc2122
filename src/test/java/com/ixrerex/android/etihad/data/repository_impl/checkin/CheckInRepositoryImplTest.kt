package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.api.Resource
import com.ixrerex.android.etihad.domain.repository.trips.JourneyHelper
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Online check-in on the stand-in back end through the check-in repository: the journey of
 * K7QX2M / Haddad (open for check-in), the check-in itself and the boarding passes it gives.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInRepositoryImplTest {
    private lateinit var app: StandInApp
    private lateinit var repository: CheckInRepositoryImpl

    @Before
    fun setUp() {
        app = StandInApp()
        repository = app.checkInRepository
    }

    @After
    fun tearDown() = app.close()

    /** The outbound journey of K7QX2M (its return is not open yet). */
    private suspend fun openJourney() =
        repository.getJourneyData("Haddad", "K7QX2M").last().data?.data?.getJourneyData?.journeys?.firstOrNull()

    @Test
    fun checkInOfTheOpenJourneyMakesItsBoardingPassesEligible() = runBlocking {
        val journey = openJourney()!!
        assertFalse(JourneyHelper.isAtLeastOneBoardingPassEligible(journey))

        val checkIn = repository.processCheckIn(journey.id!!, true)!!.last()
        assertTrue("check-in: ${checkIn.message}", checkIn is Resource.Success)

        val checkedIn = openJourney()!!
        assertEquals(checkedIn.travelers?.size, checkedIn.acceptance?.checkedInJourneyElements?.size)
        assertTrue(JourneyHelper.isAtLeastOneBoardingPassEligible(checkedIn))
        val passes = repository.getBoardingPass(journey.id!!)!!.last()
        assertTrue("boarding passes: ${passes.message}", passes is Resource.Success && passes.data != null)
    }

    @Test
    fun unknownBookingComesBackWithoutJourneysAndWithTheOrderError() = runBlocking {
        // GraphQL answers 200: the order error travels inside the data, for the screen to show.
        val answer = repository.getJourneyData("Nobody", "ZZZZZZ").last()

        assertTrue(answer is Resource.Success)
        val journeyData = answer.data?.data?.getJourneyData
        assertTrue(journeyData?.journeys.isNullOrEmpty())
        assertFalse(journeyData?.errors.isNullOrEmpty())
    }
}
