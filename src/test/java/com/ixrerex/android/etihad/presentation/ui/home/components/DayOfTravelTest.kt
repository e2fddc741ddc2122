package com.ixrerex.android.etihad.presentation.ui.home.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertTextEquals
import com.ey.model.feature.trip.checkin.rules.FlightStatus
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.testing.StandInCompose
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the dashboard's day-of-travel block shows: nothing yet while the trips load (a placeholder),
 * nothing for no upcoming trip, and for the trip departing next (the stand-in's K7QX2M) its card
 * under the "upcoming trip" header, with the manage link only when the trip's buttons offer it; a
 * tap on the card or the link hands that trip on.
 */
@RunWith(RobolectricTestRunner::class)
class DayOfTravelTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    private val texts = mapOf("upcomingTrip" to "Upcoming trip", "manageTrip" to "Manage trip")

    private fun cards(): List<DOTPresentationModel> = runBlocking {
        TripStoreManager(
            app.resourceKit,
            FlightStatusCacheRepositoryImpl(app.db.getFlightStatusEntityDao()),
            BaggageStatusCacheRepositoryImpl(app.db.getBaggageStatusEntityDao()),
        ).getCurrentTripData(app.tripsOf("R4TNWB" to "Meyer", "K7QX2M" to "Haddad"))!!
            // the info sections read the fragment's view model (the Hilt graph); the card is what is checked here
            .map { it.copy(infoSectionListItem = emptyList()) }
    }

    @Test
    fun theNextTripsCardShowsOnceTheTripsAreLoaded() {
        val cards = cards()
        val state = mutableStateOf(HomeViewState(texts = texts, dayOfTravelList = null))
        val tapped = mutableListOf<DOTPresentationModel>()
        val managed = mutableListOf<DOTPresentationModel>()
        compose.setContent {
            DayOfTravel(homeViewState = state.value, onCardClick = { tapped += it }, onManageTrip = { managed += it }, onPageChanged = { })
        }

        // still loading: no header, no card
        compose.onNodeWithTag("upcomingText").assertDoesNotExist()
        compose.onAllNodesWithTag("flightName").assertCountEquals(0)

        // no upcoming trip
        state.value = state.value.copy(dayOfTravelList = emptyList())
        compose.waitForIdle()
        compose.onNodeWithTag("upcomingText").assertDoesNotExist()

        state.value = state.value.copy(dayOfTravelList = cards)
        compose.waitForIdle()
        compose.onNodeWithText("Upcoming trip").assertExists()
        val first = cards.first()
        assertEquals("K7QX2M", first.pnr)
        compose.onNodeWithText(first.flightName!!).assertExists()
        // the manage link only where the trip's buttons offer it
        assertEquals(false, first.showManage)
        compose.onNodeWithText("Manage trip").assertDoesNotExist()

        compose.onNodeWithText(first.flightName!!).performClick()
        compose.waitForIdle()
        assertEquals(listOf("K7QX2M"), tapped.map { it.pnr })

        state.value = state.value.copy(dayOfTravelList = cards.map { it.copy(showManage = true) })
        compose.waitForIdle()
        compose.onNodeWithText("Manage trip").performClick()
        compose.waitForIdle()
        assertEquals(listOf("K7QX2M"), managed.map { it.pnr })
    }

    @Test
    fun aDelayedFlightsCardShowsItsStatus() {
        val card = cards().first().copy(flightStatus = FlightStatus.DELAYED, flightStatusLabel = "Delayed", isDisrupted = false)
        compose.setContent {
            DayOfTravel(homeViewState = HomeViewState(texts = texts, dayOfTravelList = listOf(card)), onPageChanged = { })
        }
        compose.waitForIdle()
        compose.onNodeWithTag("flightStatus", useUnmergedTree = true).assertTextEquals("Delayed")
    }
}
