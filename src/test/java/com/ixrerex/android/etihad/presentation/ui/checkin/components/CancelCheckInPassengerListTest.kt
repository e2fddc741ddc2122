package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasTestTag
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
import com.ixrerex.android.etihad.presentation.ui.checkin.CancelCheckInViewState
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
 * The cancel check-in screen as CancelCheckInFragment joins it to the check-in view model, on the
 * stand-in's K7QX2M/Haddad once both travellers are checked in: the checked-in passengers are
 * listed, nothing is cancelled until one is chosen and the cancellation confirmed, and the
 * passengers sent for cancelling are the chosen ones.
 */
@RunWith(RobolectricTestRunner::class)
class CancelCheckInPassengerListTest {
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

    private val texts = mapOf("cancel_check_in_title" to "Cancel check-in", "confirm" to "Confirm", "tx_cancel" to "Keep")

    @Test
    fun chosenCheckedInPassengersAreCancelledAfterConfirming() {
        val repository = CheckInRepositoryImpl(app.apiRetrofit.create(CheckInApiService::class.java))
        val journey = runBlocking { repository.getJourneyData("Haddad", "K7QX2M").last() }
            .data!!.data!!.getJourneyData!!.journeys!!.first()
        runBlocking { repository.processCheckIn(journey.id!!, true)!!.last() }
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

        var cancelled: List<String?>? = null
        compose.setContent {
            val journeyData by viewModel.journeyDataFlow.collectAsState()
            CancelCheckInPassengerList(
                resourceKit = app.resourceKit,
                travellerList = journeyData,
                cancelCheckInViewState = CancelCheckInViewState(texts = texts, recordLocator = "K7QX2M", lastName = "Haddad"),
                onSubmit = viewModel::getJourneyData,
                onSelectAll = viewModel::cancelCheckInToggleSelectAll,
                onTravellerSelected = {},
                onSectionSelected = { user, isSelected -> viewModel.toggleUserSelection(user, isSelected) },
                onToggleAll = { viewModel.getSelectionStateCancelCheckIn(it) },
                onSubmitTravellers = {},
                onConfirm = {
                    cancelled = viewModel.checkInManager
                        ?.getCancelCheckInSelectedPassengerList(viewModel.cachedResponses)
                        ?.map { it.traveler?.id }
                }
            )
        }
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Omar Haddad")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Layla Haddad").assertExists()

        // Nobody chosen: the button does nothing.
        compose.onNodeWithTag("cancelCheckInButton").performClick()
        assertEquals(0, compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().size)

        compose.onAllNodesWithTag("switchButton")[0].performClick()
        compose.waitUntil(10_000) { viewModel.cachedResponses["PT1"] == true }
        compose.onNodeWithTag("cancelCheckInButton").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, cancelled)
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        assertEquals(listOf("PT1"), cancelled)
    }
}
