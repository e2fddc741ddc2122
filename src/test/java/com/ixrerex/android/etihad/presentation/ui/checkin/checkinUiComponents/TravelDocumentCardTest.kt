/*
 * Composes TravelDocumentCard with StandInCompose supplying the compose rule and the app. It
 * records two callbacks: `reported` collects each step name the card reports, and `sent` counts
 * the steps passed on. `step`, `passport` and `visa` are snapshot states read inside setContent,
 * so writing them after show recomposes the card. `documentTab` is a StateFlow handed to the card,
 * so a new value reaches the composed card too.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.TravelDocumentViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import com.ixrerex.android.etihad.testing.StandInCompose
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The confirm button of a passenger information step: the step is always reported, but it is sent
 * on only when its card is valid (a visa may be left for later); on the personal details step the
 * button shows once a travel document is chosen, and only that document's validity counts.
 */
@RunWith(RobolectricTestRunner::class)
class TravelDocumentCardTest {
    @get:Rule
    val standIn = StandInCompose()
    /**
     * Getters defer to the rule, so they are read only after the rule has set up.
     */
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    private val reported = mutableListOf<String>()
    private var sent = 0

    private val step = mutableStateOf("")
    private val documentTab = MutableStateFlow<String?>(null)
    private val passport = mutableStateOf(PassengerInfoViewState())
    private val visa = mutableStateOf(VisaInfoViewState())

    /**
     * The step is written before setContent, so the first composition already sees it.
     */
    private fun show(step: String) {
        this.step.value = step
        compose.setContent {
            TravelDocumentCard(
                CurrentPassengerData("PT1", "J1", "OH", "Omar Haddad"), emptyList(), app.resourceKit,
                TravelDocumentViewState(isPassportScanEnabled = false, isManualEntryEnabled = true, isIdCardAllowed = false),
                passport.value, PassengerInfoViewState(), {}, visa.value, {}, USScenarioViewState("", "", false, 0, false), {},
                { reported += it }, { sent++ }, Modifier, MutableStateFlow(false), this.step.value, {},
                documentTab, {}, GreenCardInfoViewState(), {}, DestinationAddressViewState(), {},
                CountryOfResidenceViewState("", "", false, 0, false, emptyList()), {}, {}, {}, {}, FrequentFlyerViewState()
            )
        }
        // Waits up to 10 s for the tagged column, so no assert runs before the card has composed.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("PersonalInformationColumn")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun visaStepIsSentWhenValidOrLeftForLater() {
        show("visa")
        compose.onNodeWithTag("confirmButton").performClick()
        // The step is reported even though the empty visa keeps it from being sent.
        assertEquals(listOf("visa"), reported)
        assertEquals(0, sent)

        // provideVisaInformationLater alone lets the step be sent; isInputValid keeps its default.
        visa.value = VisaInfoViewState(provideVisaInformationLater = true)
        compose.onNodeWithTag("confirmButton").performClick()
        assertEquals(1, sent)
    }

    @Test
    fun personalDetailsConfirmShowsOnceADocumentIsChosenAndCountsOnlyThatDocument() {
        // The passport is valid and the tab is set before show, so both are in place at the first
        // composition.
        passport.value = PassengerInfoViewState(isInputValid = true)
        documentTab.value = "personalDetails"
        show("personalDetails")
        // No confirm button while the tab is "personalDetails", which stands for no document
        // chosen yet.
        assertEquals(0, compose.onAllNodes(hasTestTag("confirmButton")).fetchSemanticsNodes().size)

        // The identity card is chosen: the valid passport does not count.
        documentTab.value = "identityCard"
        // The tab changes after composition, and the card follows the flow; the valid passport
        // still sends nothing.
        compose.onNodeWithTag("confirmButton").performClick()
        assertEquals(0, sent)

        documentTab.value = "passport"
        compose.onNodeWithTag("confirmButton").performClick()
        assertEquals(1, sent)
        // Two presses give two reports, but only the passport press sends.
        assertEquals(listOf("personalDetails", "personalDetails"), reported)
    }
}
