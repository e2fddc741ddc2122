/*
 * Renders BoardingPassList in a Robolectric Compose host and checks which texts, buttons and taps
 * it produces. The input is three sections, one per BoardingPassType, each holding one pass. The
 * labels map supplies every string the list looks up by pass type or action key, so the assertions
 * can match them exactly. Each tap reaches the callback as the section's type and the journey
 * element id of the tapped pass. The two tests render the same sections, first with check-in open
 * and then with it closed.
 */
package com.ixrerex.android.etihad.presentation.ui.trips.boardingPass

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.BoardingPassType
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trip.checkin.rules.CollectAtAirportStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ey.model.feature.trips.response.JourneyElement
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which boarding passes the sheet offers: one section per kind of pass, a button only where it leads somewhere. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassListTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * RuleChain makes RegisterComponentActivity the outer rule, so it is set up before, and torn
     * down after, the compose rule that launches ComponentActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    /**
     * The headers are asserted in upper case while these labels are mixed case, so the list
     * upper-cases section titles itself.
     */
    private val labels = mapOf(
        BoardingPassType.DIGITAL.value to "Digital boarding pass",
        BoardingPassType.COLLECT_AT_AIRPORT.value to "Collect at the airport",
        BoardingPassType.NOT_CHECKED_IN.value to "Not checked in",
        "view" to "View",
        "check_in" to "Check in",
        "collected" to "Collected",
        "with_infant" to "With infant",
    )

    /**
     * The element argument becomes the journey element's id, the value the click callback reports,
     * and the ticket reference is built from it, e.g. "E1" gives "T-E1".
     */
    private fun pass(name: String, element: String, printStatus: String? = null, infant: String? = null) =
        DOTBoardingPassPresentationModel(
            journeyElement = JourneyElement(null, null, printStatus, null, null, null, null, "F1", element, "K7QX2M", null, null, "T-$element", null),
            traveler = null,
            travellerFullName = name,
            infantName = infant,
            journeyId = "J1",
            pnr = "K7QX2M",
        )

    private val sections = listOf(
        BoardingPassSection(BoardingPassType.DIGITAL.value, listOf(pass("omar haddad", "E1"))),
        BoardingPassSection(BoardingPassType.COLLECT_AT_AIRPORT.value, listOf(pass("lina haddad", "E2", CollectAtAirportStatus.COLLECTED.value))),
        BoardingPassSection(BoardingPassType.NOT_CHECKED_IN.value, listOf(pass("sami haddad", "E3", infant = "nour haddad"))),
    )

    @Test
    fun eachKindOfPassGetsItsSectionAndItsAction() {
        // Each tap is recorded as (section type, journey element id), so the final assertion
        // checks both which button fired and for which pass.
        val clicks = mutableListOf<Pair<String, String?>>()
        compose.setContent {
            BoardingPassList(sections, { type, model -> clicks += type to model.journeyElement.id }, labels, CheckInStatus.Opened)
        }

        compose.onNodeWithText("DIGITAL BOARDING PASS").assertExists()
        compose.onNodeWithText("COLLECT AT THE AIRPORT").assertExists()
        compose.onNodeWithText("Collected").assertExists()
        // The infant's lower-case name is shown title-cased after the with_infant label inside a
        // longer text, which is why a substring match is used.
        compose.onNodeWithText("With infant Nour Haddad", substring = true).assertExists()

        compose.onNodeWithTag("digitalCTA").performClick()
        // Tapping the check-in action must report the not-checked-in section and its element "E3",
        // while the collected pass produces no entry at all.
        compose.onNodeWithText("Check in").performClick()
        assertEquals(
            listOf(BoardingPassType.DIGITAL.value to "E1", BoardingPassType.NOT_CHECKED_IN.value to "E3"),
            clicks,
        )
    }

    @Test
    fun aClosedCheckInKeepsTheDigitalPassButDropsTheCheckIn() {
        compose.setContent {
            BoardingPassList(sections, { _, _ -> }, labels, CheckInStatus.Closed)
        }

        // With check-in closed, the digital pass keeps its action button but the not-checked-in
        // one loses it, although that traveller is still listed.
        compose.onAllNodesWithTag("digitalCTA").assertCountEquals(1)
        compose.onAllNodesWithTag("notCheckedInCTA").assertCountEquals(0)
        compose.onNodeWithText("Sami Haddad").assertExists()
    }
}
