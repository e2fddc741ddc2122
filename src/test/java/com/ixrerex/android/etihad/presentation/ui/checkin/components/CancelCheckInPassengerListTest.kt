/*
 * Renders CancelCheckInPassengerList against the check-in view model from StandInCompose's app.
 * The list reads journeyDataFlow, the switches reach toggleUserSelection, and onConfirm records
 * the traveller ids that the check-in manager picks from cachedResponses. The journey must be
 * checked in and updateViewStateStrings called before setContent, because the content collects the
 * flow at once. The test then waits for the names and presses the button with nobody chosen. It
 * toggles the first switch, waits until cachedResponses marks PT1, and confirms.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.components

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixrerex.android.etihad.presentation.ui.checkin.CancelCheckInViewState
import com.ixrerex.android.etihad.testing.StandInCompose
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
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
    /**
     * Gives both the Compose test rule and the app whose view model and resource kit the screen
     * uses.
     */
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    /**
     * "tx_cancel" reads "Keep", so the only node reading "Confirm" is the confirm action, and
     * counting those nodes tells whether the confirmation is up.
     */
    private val texts = mapOf("cancel_check_in_title" to "Cancel check-in", "confirm" to "Confirm", "tx_cancel" to "Keep")

    @Test
    fun chosenCheckedInPassengersAreCancelledAfterConfirming() {
        val journey = app.checkedIn("K7QX2M", "Haddad")
        val viewModel = app.checkInViewModel()
        viewModel.updateViewStateStrings("K7QX2M", "Haddad", journey.flights!!.first().id)

        // Stays null until onConfirm runs, which lets the test tell "not yet confirmed" from an
        // empty selection.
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
        // waitUntil polls for up to 15 seconds and throws on timeout, so a journey that never
        // loads fails here and not at a later assertion.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Omar Haddad")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Layla Haddad").assertExists()

        // Nobody chosen: the button does nothing.
        compose.onNodeWithTag("cancelCheckInButton").performClick()
        // Zero "Confirm" nodes means pressing with nothing chosen opened no confirmation.
        assertEquals(0, compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().size)

        compose.onAllNodesWithTag("switchButton")[0].performClick()
        // The selection reaches cachedResponses asynchronously through the view model. Pressing
        // the button before PT1 is marked could find nobody chosen.
        compose.waitUntil(10_000) { viewModel.cachedResponses["PT1"] == true }
        compose.onNodeWithTag("cancelCheckInButton").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Confirm")).fetchSemanticsNodes().isNotEmpty() }
        // Showing the confirmation must not cancel anything yet.
        assertEquals(null, cancelled)
        compose.onNodeWithText("Confirm").performClick()
        compose.waitForIdle()
        // Only PT1 is expected because only the first switch was toggled.
        assertEquals(listOf("PT1"), cancelled)
    }
}
