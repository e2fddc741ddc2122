/*
 * Runs EmergencyContactDefaultCountryEffect directly as a suspend call inside runBlocking, outside
 * any composition, and reads the chosen country from the MutableState passed last. StandInApp
 * supplies the resource kit the effect draws countries from, and it is closed after each test.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import androidx.compose.runtime.mutableStateOf
import com.ey.model.feature.checkin.ContactInfoState
import com.ey.model.feature.checkin.FilledEmergencyContact
import com.ey.model.resource.Country
import com.ixrerex.android.etihad.presentation.ui.checkin.EmergencyContactCallbackState
import com.ixrerex.android.etihad.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The emergency contact's country: the traveller's own filled contact keeps the country of its dialing code. */
@RunWith(RobolectricTestRunner::class)
class EmergencyContactDefaultCountryEffectTest {
    private val app = StandInApp()

    @After
    fun close() = app.close()

    @Test
    fun aFilledContactOfThisTravellerKeepsItsCountry() = runBlocking {
        // The contact's last field, PT1, matches the passenger id passed to the effect, so this
        // counts as the traveller's own contact.
        val contact = FilledEmergencyContact("Sara Haddad", "+44", "7700900123", true, "gb", "Omar Haddad", "PT1")
        val selected = mutableStateOf<Country?>(null)
        EmergencyContactDefaultCountryEffect(
            contact, "PT1", mutableStateOf(ContactInfoState()), app.resourceKit,
            mutableStateOf("Sara Haddad"), mutableStateOf("7700900123"),
            EmergencyContactCallbackState(false, {}, {}, {}, {}, { _, _ -> }, {}), selected
        ).execute()
        // The contact held "gb" and the selected country's code reads "GB".
        assertEquals("GB", selected.value?.code)
    }
}
