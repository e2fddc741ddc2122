/*
 * Calls the action that ReviewDetailsCardPrimaryAction returns without composing anything. The
 * outcome is read from two counters and the isValid MutableState. ReviewDetailsCallbacks is built
 * positionally: the third callback counts sends, and the 18th and 19th each count a request to
 * validate. The counters are fields shared by every confirm call in the test, so each assert
 * depends on all the presses before it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.MutableLiveData
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.CountryOfResidenceViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.DestinationAddressViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.FrequentFlyerViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCallbacks
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.ReviewDetailsCardState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.TravelDocumentViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.USScenarioViewState
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The review card's confirm button: every card asked to validate again, and the review sent only
 * when each section shown is valid (a section the card does not know counts as valid).
 */
class ReviewDetailsCardPrimaryActionTest {
    private var sent = 0
    private var validationsAsked = 0
    /**
     * Two callbacks raise validationsAsked, so one press adds 2 to it.
     */
    private val callbacks = ReviewDetailsCallbacks(
        {}, {}, { sent++ }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _ -> }, {},
        { validationsAsked++ }, { validationsAsked++ }, {}, {}
    )

    @After
    fun tearDown() {
        // States written outside any composition: hand the changes on before the next test composes.
        Snapshot.sendApplyNotifications()
    }

    /**
     * Only the passport, visa and contact validity change between calls; every other section gets
     * a default or empty state.
     */
    private fun state(passportValid: Boolean, visaValid: Boolean, contactValid: Boolean) = ReviewDetailsCardState(
        CurrentPassengerData("PT1", "J1"), PassengerInfoViewState(isInputValid = passportValid),
        TravelDocumentViewState(), PassengerInfoViewState(), VisaInfoViewState(isInputValid = visaValid), MutableStateFlow(false),
        USScenarioViewState("", "", false, 0, false), mutableStateOf(null), null,
        GreenCardInfoViewState(), DestinationAddressViewState(),
        CountryOfResidenceViewState("", "", false, 0, false, emptyList()), MutableLiveData(emptyList()),
        FrequentFlyerViewState(), Resource.Loading(), FilledEmergencyContact(),
        mutableStateOf(ContactInfoState(isInputValid = contactValid)), FilledEmergencyContact(),
        true, true, true, true, true
    )

    private fun confirm(passportValid: Boolean, visaValid: Boolean, contactValid: Boolean, shown: List<String>): Boolean {
        // Starts true, so a false result can only come from the action writing it.
        val isValid = mutableStateOf(true)
        // The trailing () runs the returned action at once, synchronously.
        ReviewDetailsCardPrimaryAction(callbacks, state(passportValid, visaValid, contactValid), mutableStateOf(shown), isValid)()
        return isValid.value
    }

    @Test
    fun reviewIsSentOnlyWhenEverySectionShownIsValid() {
        // "someNewSection" is a name the card does not know; the later passes show it does not
        // block the review.
        val shown = listOf("personalDetails", "visa", "emergencyContact", "someNewSection")

        assertEquals(false, confirm(passportValid = true, visaValid = false, contactValid = true, shown))
        assertEquals(false, confirm(passportValid = true, visaValid = true, contactValid = false, shown))
        assertEquals(0, sent)
        // Two failing presses × 2 validation callbacks = 4, so validation is asked for even when
        // the press sends nothing.
        assertEquals("each press asks the frequent flyer and contact cards to validate", 4, validationsAsked)

        // Only passport, visa and contact carry a flag here, so all three true lets the review be
        // sent.
        assertEquals(true, confirm(passportValid = true, visaValid = true, contactValid = true, shown))
        assertEquals(1, sent)
        // An invalid section that is not shown does not hold the review back.
        assertEquals(true, confirm(passportValid = false, visaValid = true, contactValid = true, listOf("visa")))
        // The count reaches 2 because `sent` keeps the earlier press.
        assertEquals(2, sent)
    }
}
