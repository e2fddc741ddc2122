package com.ixrerex.android.etihad.presentation.ui.trips

import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.ey.di.storage.db.repository.BaggageStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.FlightStatusCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.trips.TripPresentationModel
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import com.ixrerex.android.etihad.testing.StandInCompose
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * My trips' upcoming list over the stand-in's trip store: a swipe uncovers a trip's delete button, and the
 * delete, confirmed, removes the trip from the stand-in's trip store.
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingTripTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    private fun viewModel(): TripStoreViewModel {
        val pageTracker = AdobePageTracker()
        val tracker = AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker })
        return TripStoreViewModel(
            app.resourceKit, app.tripRepository, app.preferences, TripCacheRepositoryImpl(app.db.getTripEntityDao()),
            TripStoreManager(
                app.resourceKit,
                FlightStatusCacheRepositoryImpl(app.db.getFlightStatusEntityDao()),
                BaggageStatusCacheRepositoryImpl(app.db.getBaggageStatusEntityDao()),
            ),
            tracker, pageTracker, null,
        )
    }

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    private fun Resource<Map<String, List<TripPresentationModel>>>.pnrs() = data.orEmpty().values.flatten().map { it.pnr }

    @Test
    fun aConfirmedDeleteRemovesTheTrip() {
        runBlocking { app.addTrips("K7QX2M" to "Haddad", "R4TNWB" to "Meyer") }
        val viewModel = viewModel()
        viewModel.refreshTrips("hard")
        awaitMain { viewModel.upcomingState.value.pnrs().size == 2 }
        assertEquals(listOf("K7QX2M", "R4TNWB"), viewModel.upcomingState.value.pnrs())

        compose.setContent {
            val trips by viewModel.upcomingState.collectAsState()
            UpcomingTrip(app.resourceKit, app.preferences, trips, null, null, {}, viewModel, null)
        }
        awaitMain { runCatching { compose.onNodeWithText("K7QX2M").assertExists() }.isSuccess }
        // A swipe to the start uncovers the delete button behind the card.
        val card = compose.onNodeWithText("K7QX2M")
        card.performTouchInput { down(center) }
        repeat(8) {
            card.performTouchInput { moveBy(Offset(-30f, 0f)) }
            compose.waitForIdle()
        }
        card.performTouchInput { up() }
        awaitMain { compose.onAllNodesWithTag("delete_button_row", useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithTag("delete_button_row", useUnmergedTree = true).onParent().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The dialog's buttons: cancel, then delete (the dialog row puts the confirming one last).
        val buttons = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        awaitMain { buttons.fetchSemanticsNodes().size == 2 }
        buttons[1].performClick()

        // The trip store no longer holds it.
        awaitMain { runBlocking { app.tripsOf() }.size == 1 }
        assertEquals(listOf("R4TNWB"), runBlocking { app.tripsOf() }.map { it.recordLocator })
    }
}
