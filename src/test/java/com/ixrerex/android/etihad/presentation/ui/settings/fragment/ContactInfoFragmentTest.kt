package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.resetComposeMainDispatcher
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapText
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Contact information of the settings menu, for a signed-in member: the city and the mobile number's
 * dialling code (from the country sheet) changed and saved, and shown again when the screen is reopened.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactInfoFragmentTest {
    @Test
    fun aChangedContactIsSavedAndShownOnReopening() {
        resetComposeMainDispatcher()
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            home.nav.navigate(R.id.settingsFragment)
            host.tapText("Contact information")
            assertNotNull(host.await("cityField"))
            host.awaitTexts(home) { it.contains("omar.haddad@example.com") }
            host.type("cityField", "Al Ain")
            host.tapNode("mobileCodeField")
            println("SHEET " + shownTexts())
            host.tapNode("France (+33)")
            host.tapNode("saveContactInformation")
            assertNotNull(host.await("successSnackBar"))

            home.nav.popBackStack()
            host.tapText("Contact information")
            val texts = host.awaitTexts(home) { it.contains("Al Ain") }
            assertTrue(texts.toString(), texts.containsAll(listOf("Al Ain", "+33")))
        }
    }
}
