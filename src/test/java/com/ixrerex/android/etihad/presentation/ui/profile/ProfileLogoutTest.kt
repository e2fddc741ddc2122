/*
 * Signs in from the home screen, waits for the profile to show the member's name, then taps "Log
 * out" twice: once to open the confirmation dialog and once to confirm. It then waits until the
 * guest "Log in" card has replaced the member. The host is closed by `use` when the block ends,
 * even if an assertion fails.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A signed-in member logs out from the profile tab, which then shows the guest card again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileLogoutTest {
    @Test
    fun aMemberLogsOutAndTheProfileTabShowsTheGuestCard() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            // Waiting for the member's name first means the profile has finished loading before
            // the first "Log out" tap is made.
            host.awaitTexts(home) { t -> t.contains("Mr Omar Haddad") }
            host.tapNode("Log out")
            // The dialog check comes between the two taps, so the second tap on the same label is
            // made only once the confirmation is up.
            checkNotNull(host.await("Do you want to logout")) { "no logout dialog" }
            host.tapNode("Log out")
            // The predicate needs both conditions at once, so a frame still showing the member
            // next to a "Log in" text does not end the wait.
            val texts = host.awaitTexts(home) { t -> t.contains("Log in") && !t.contains("Mr Omar Haddad") }
            assertTrue("guest card in $texts", texts.contains("Log in"))
            assertFalse("member gone from $texts", texts.contains("Mr Omar Haddad"))
        }
    }
}
