package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A member's contact information from the profile's settings: a mobile number too short shows its error and is not
 * saved; a new mobile number (its dialling code picked in the sheet of the countries' codes) and city saved show the
 * success snackbar and stay.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactInfoFragmentTest {
    @Test
    fun aMemberSavesAChangedCityInTheContactInformation() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            // the toolbar's end icon: the settings
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Contact information") }
            check(host.tap(home, "Contact information"))
            host.awaitTexts(home) { it.contains("Abu Dhabi") && it.contains("971") }
            // the dialling-code sheet lists the countries' codes
            host.tapNode("mobileCodeField")
            host.type("Search country", "Kingdom")
            host.tapNode("United Kingdom")
            // a number too short for the code: Save shows the field's error and stores nothing
            host.type("mobileField", "41")
            host.tapNode("saveContactInformation")
            checkNotNull(host.await("Enter valid phone")) { "no error in ${shownTexts()}" }
            assertNull(host.await("Profile success", 2000))
            host.type("mobileField", "7400123456")
            host.type("cityField", "Al Ain")
            val texts = host.saveAndReopen(home, "Al Ain")
            listOf("Al Ain", "44", "7400123456").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}

/** Save, its success snackbar, and the contact information opened again (the change stays) until it shows [saved]; what it shows. */
internal fun StartHost.saveAndReopen(home: HomeActivity, saved: String): List<String> {
    tapNode("saveContactInformation")
    checkNotNull(await("Profile success")) { "no snackbar in ${shownTexts()}" }
    home.onBackPressedDispatcher.onBackPressed()
    awaitTexts(home) { it.contains("Country and language") }
    check(tap(home, "Contact information"))
    return awaitTexts(home) { it.contains(saved) }
}
