/*
 * Checks Profile.getDefaultAddress on profiles that Gson parses from JSON.
 */
package com.ey.model.feature.settings.profile

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProfileTest {
    /**
     * Wraps the address JSON in a ProfileData document and returns its profile.
     */
    private fun profile(addresses: String) =
        Gson().fromJson("""{"profile":{"gender":"F","address":$addresses}}""", ProfileData::class.java).profile

    @Test
    fun defaultAddressIsTheFirstFlaggedOne() {
        // Null entries and addresses flagged false are passed over. Dubai is the first address
        // flagged true, so Sharjah after it is never reached.
        val p = profile(
            """[null,{"city":"Abu Dhabi","defaultAddress":"false"},
               {"city":"Dubai","country":"ARE","defaultAddress":"true"},
               {"city":"Sharjah","defaultAddress":"TRUE"}]"""
        )
        assertEquals("Dubai", p.getDefaultAddress()?.city)
        assertEquals("ARE", p.getDefaultAddress()?.country)
    }

    @Test
    fun noFlaggedOrNoAddressGivesNull() {
        assertNull(profile("""[{"city":"Dubai"}]""").getDefaultAddress())
        // A null address list gives null rather than an error.
        assertNull(profile("null").getDefaultAddress())
    }
}
