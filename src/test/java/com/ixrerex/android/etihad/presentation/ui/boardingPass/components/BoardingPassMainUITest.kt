package com.ixrerex.android.etihad.presentation.ui.boardingPass.components

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel
import com.ixrerex.android.etihad.testing.StandInCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The boarding pass card of a checked-in traveller of K7QX2M (AUH-LHR, seats 32A and 32B) on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassMainUITest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    @Test
    fun aCheckedInTravellersBoardingPassShows() {
        val journey = app.checkedIn("K7QX2M", "Haddad")
        val viewModel = BoardingPassViewModel(
            CheckInCacheRepositoryImpl(app.db.getBoardingPassEntityDao()),
            app.checkInRepository,
            TripCacheRepositoryImpl(app.db.getTripEntityDao()),
        )

        viewModel.getBoardingPass(journey.id!!, "K7QX2M", "")
        compose.setContent {
            val state by viewModel.state.collectAsState()
            if (state.boardingPassDataList.isNotEmpty()) {
                BoardingPassMainUI(
                    onShowMore = {}, onShowLess = {},
                    boardingPassDataList = state.boardingPassDataList,
                    selectedPage = 0, showMore = state.showMore,
                    getArrivalCity = { it }, getDepartureCity = { it },
                    title = "Boarding pass",
                    onPageChange = {}, onAddToWallet = {},
                    resourceKit = app.resourceKit,
                    journeyElementIdList = state.journeyElementIdList,
                    list = state.allFlightIdList,
                    attributes = mapOf("seat" to "Seat", "gate" to "Gate"),
                    initialIndex = 0, onSelectedIndex = {},
                    lastItemHasSplit = listOf("Omar", "Haddad"),
                )
            }
        }

        compose.waitUntil(15_000) { compose.onAllNodesWithText("AUH-LHR").fetchSemanticsNodes().isNotEmpty() }
        // the card of a checked-in traveller: booking reference, gate and seat (32A / 32B)
        compose.onNodeWithText("K7QX2M").assertExists()
        compose.onNodeWithText("Gate").assertExists()
        val seats = listOf("32A", "32B").sumOf { compose.onAllNodesWithText(it).fetchSemanticsNodes().size }
        assertEquals(1, seats)
    }
}
