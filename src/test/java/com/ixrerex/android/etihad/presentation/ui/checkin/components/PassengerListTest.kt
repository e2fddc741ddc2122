package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ey.di.storage.db.repository.CheckInCacheRepositoryImpl
import com.ey.di.storage.db.repository.TripCacheRepositoryImpl
import com.ey.network.apiservice.AncillaryServices
import com.ey.network.apiservice.CheckInApiService
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobeGlobalDataProvider
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.checkin.CheckInRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryRepositoryImpl
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.testing.StandInApp
import ey.material.components.RegisterComponentActivity
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Passenger selection as PassengerSelectionFragment joins the traveller list to the check-in view
 * model, for K7QX2M/Haddad (open for check-in) on the stand-in: the booking's travellers are
 * listed, and the check-in goes on to passenger information only once a traveller is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerListTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    private val app = StandInApp()

    @After
    fun tearDown() {
        // The view model's states may have been written outside the composition: hand them on.
        Snapshot.sendApplyNotifications()
        app.close()
    }

    @Test
    fun checkInGoesOnOnlyOnceATravellerIsChosen() {
        val repository = CheckInRepositoryImpl(app.apiRetrofit.create(CheckInApiService::class.java))
        val journey = runBlocking { repository.getJourneyData("Haddad", "K7QX2M").last() }
            .data!!.data!!.getJourneyData!!.journeys!!.first()
        val pageTracker = AdobePageTracker()
        val viewModel = CheckInViewModel(
            AncillaryRepositoryImpl(app.apiRetrofit.create(AncillaryServices::class.java)),
            CheckInCacheRepositoryImpl(app.db.getBoardingPassEntityDao()),
            repository,
            app.resourceKit,
            AdobeEventTracker(AdobeGlobalDataProvider(app.preferences) { pageTracker }),
            TripCacheRepositoryImpl(app.db.getTripEntityDao()),
            pageTracker,
        )
        viewModel.updateViewStateStrings("K7QX2M", "Haddad", journey.flights!!.first().id)

        var wentOn = 0
        compose.setContent {
            val journeyData by viewModel.journeyDataFlow.collectAsState()
            val viewState by viewModel.viewStateFlow.collectAsState()
            TravellerList(
                travellerList = journeyData,
                checkInViewState = viewState,
                onEventAction = viewModel::getJourneyData,
                onSelectAllClick = { viewModel.toggleSelectAll(it) },
                onPassengerItemTap = viewModel::updateSelectText,
                onSwitchChanged = viewModel::toggleUserSelection,
                onTravellerTap = viewModel::getSelectionState,
                onSelectAllTextClick = viewModel::selectAllText,
                onBoardingPass = { _, _, _ -> },
                onPrimaryAction = { wentOn++ },
                onCheckedInItemTap = {}
            )
        }
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Omar Haddad")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Layla Haddad").assertExists()

        compose.onNodeWithTag("ConfirmButton").performClick()
        assertEquals(0, wentOn)

        compose.onAllNodesWithTag("switchButton")[1].performClick()
        compose.waitUntil(10_000) { viewModel.cachedResponses["PT2"] == true }
        compose.onNodeWithTag("ConfirmButton").performClick()
        assertEquals(1, wentOn)
        assertEquals(listOf("PT2"), viewModel.checkInManager!!.getSelectedPassengerList(viewModel.cachedResponses).map { it.traveler?.id })
    }
}
