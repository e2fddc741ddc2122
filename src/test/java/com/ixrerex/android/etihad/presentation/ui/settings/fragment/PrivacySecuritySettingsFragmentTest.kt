package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.Manifest
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.allowPermissions
import com.ixrerex.android.etihad.presentation.ui.awaitSwitchOn
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import com.ixrerex.android.etihad.presentation.ui.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Privacy and security of the settings menu: the calendar sync asks for the calendar permissions (allowed, the sync
 * is on), and the privacy policy opens in the app's browser.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivacySecuritySettingsFragmentTest {
    @Test
    fun theCalendarSyncAsksForCalendarAccessAndThePolicyOpensInTheBrowser() {
        StartHost().use { host ->
            val home = host.openHome()
            home.nav.navigate(R.id.settingsFragment)
            host.tapText("Privacy security")
            host.awaitTexts(home) { it.contains("Sync to calendar") }

            host.tapSwitch()
            val asked = shadowOf(home).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), asked?.requestedPermissions?.toList())
            // the user allows them in the system's dialog: the sync is on
            assertFalse(host.awaitSwitchOn(0))
            assertTrue(host.allowPermissions(home))
            assertTrue(host.awaitSwitchOn())

            host.tapText("Privacy policy")
            val browser = shadowOf(home).nextStartedActivity
            assertEquals(EyWebViewActivity::class.java.name, browser.component?.className)
            assertTrue(browser.getStringExtra("WV_REQ_URL")!!.startsWith("http://localhost:8089/web/privacy"))
        }
    }
}
