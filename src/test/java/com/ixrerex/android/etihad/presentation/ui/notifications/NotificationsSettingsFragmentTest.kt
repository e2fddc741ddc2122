package com.ixrerex.android.etihad.presentation.ui.notifications

import android.Manifest
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.allowPermissions
import com.ixrerex.android.etihad.presentation.ui.awaitSwitchOn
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

/** Notifications of the settings menu: turning on operational notifications asks for the permission to post them; allowed, the switch is on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsSettingsFragmentTest {
    @Test
    fun turningOnOperationalNotificationsAsksForThePermission() {
        StartHost().use { host ->
            val home = host.openHome()
            home.nav.navigate(R.id.settingsFragment)
            host.tapText("Notifications")
            assertTrue(host.awaitTexts(home) { it.contains("Operational") }.contains("Updates about your flights"))

            host.tapSwitch()
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList())
            // the user allows it in the system's dialog: the switch is on
            assertFalse(host.awaitSwitchOn(0))
            assertTrue(host.allowPermissions(home))
            assertTrue(host.awaitSwitchOn())
        }
    }
}
