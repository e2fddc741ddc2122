package com.ixrerex.android.etihad.presentation.ui.profile

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The profile tab as the app reaches it: a guest signs in from it on the stand-in's sign-in page, and the
 * tab then shows the member.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileFragmentTest {
    @Test
    fun aGuestSignsInFromTheProfileTabWhichThenShowsTheMember() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            val texts = host.awaitTexts(home) { t -> t.any { it.contains("Omar") } }
            // the member's name, miles and the expiry of the next miles (dates as the service sends them, dd/MM/yyyy)
            listOf("Mr Omar Haddad", "48210", "12,500 miles will expire on 31 Dec 2026").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}
