/*
 * Runs the suspend fillReviewDetails in runBlocking with a StandInApp resource kit, then reads the
 * labels and the emergency country it wrote into MutableStates. `fill` builds a fresh state for
 * each call. It passes the saved contact twice, the form's ContactInfoState as a MutableState, and
 * the two-country list both as LiveData and as state. Each call also checks that the 14th callback
 * ran exactly once.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.CurrentPassengerData
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.feature.checkin.response.CountryListData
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
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the review card fills in when it opens: the labels of its sections and the emergency
 * contact's country, taken from the lead passenger's saved contact, else the country picked
 * earlier in this session, else the first country of the list (code and dialling code each on
 * their own).
 */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailsCardTest {
    private val app = StandInApp()

    @After
    fun tearDown() = app.close()

    /**
     * Order matters: "gb" comes first, so the last fallback takes its code.
     */
    private val countries = listOf(CountryListData("gb", "United Kingdom", "+44"), CountryListData("fr", "France", "+33"))

    private fun fill(saved: FilledEmergencyContact, form: ContactInfoState): Pair<CountryListData?, Map<String, String>> {
        var asked = 0
        // Only the 14th callback is counted; every other one is a no-op.
        val callbacks = ReviewDetailsCallbacks(
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { asked++ }, {}, { _, _ -> }, {}, {}, {}, {}, {}
        )
        // Only "emergencyContact" is listed as a shown section.
        val state = ReviewDetailsCardState(
            CurrentPassengerData("PT1", "J1", fullName = "Omar Haddad"), PassengerInfoViewState(),
            TravelDocumentViewState(), PassengerInfoViewState(), VisaInfoViewState(), MutableStateFlow(false),
            USScenarioViewState("", "", false, 0, false), mutableStateOf(null), listOf("emergencyContact"),
            GreenCardInfoViewState(), DestinationAddressViewState(),
            CountryOfResidenceViewState("", "", false, 0, false, emptyList()), MutableLiveData(countries),
            FrequentFlyerViewState(), Resource.Loading(), saved, mutableStateOf(form), saved,
            true, true, true, true, true
        )
        val labels = mutableStateOf<Map<String, String>>(emptyMap())
        val emergencyCountry = mutableStateOf<CountryListData?>(null)
        // runBlocking waits until the suspend fill has written both states before they are read.
        runBlocking { fillReviewDetails(app.resourceKit, callbacks, state, labels, mutableStateOf(countries), emergencyCountry) }
        assertEquals("the selected passengers are asked for", 1, asked)
        return emergencyCountry.value to labels.value
    }

    @Test
    fun emergencyCountryFallsBackFromSavedContactToPickedCountryToFirstOfList() {
        val saved = FilledEmergencyContact("Sara Haddad", countryDialingCode = "+971", countryCode = "ae")
        val (fromSaved, labels) = fill(saved, ContactInfoState(emergencySelectedCountryCode = "fr", emergencySelectedCountryPhonePrefix = "+33"))
        // "ae" is not in `countries`, yet the result carries a full name and the +971 code, so the
        // saved contact wins over the form's "fr" pick.
        assertEquals(CountryListData("ae", "United Arab Emirates", "+971"), fromSaved)
        // Only these three label keys are checked, through intersect, so the card may fill in
        // more.
        assertEquals(setOf("confirm", "emergencyContactInformation", "mobileNumber"), labels.keys.intersect(setOf("confirm", "emergencyContactInformation", "mobileNumber")))

        val (fromForm, _) = fill(FilledEmergencyContact(), ContactInfoState(emergencySelectedCountryCode = "fr", emergencySelectedCountryPhonePrefix = "+33"))
        // With an empty saved contact, the form's picked "fr" and "+33" are used.
        assertEquals("fr" to "+33", fromForm?.countryCode to fromForm?.phonePrefix)

        // Nothing saved and nothing picked: the first country of the list, code and dialling code
        // each falling back on its own.
        val (fromList, _) = fill(FilledEmergencyContact(), ContactInfoState(emergencySelectedCountryCode = "", emergencySelectedCountryPhonePrefix = "+33"))
        // The code is blank, so it falls to the first country's "gb", while the non-blank "+33"
        // from the form stays.
        assertEquals("gb" to "+33", fromList?.countryCode to fromList?.phonePrefix)
    }
}
