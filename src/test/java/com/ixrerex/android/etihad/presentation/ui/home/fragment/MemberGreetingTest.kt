package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A member who signed in finds the dashboard greeting them by the salutation of their title and their name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MemberGreetingTest {
    @Test
    fun theDashboardGreetsASignedInMember() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home, "omar.haddad@example.com")
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            // back to the dashboard (the tab bar's own job is HomeActivityTest's)
            home.nav.navigate(R.id.homeFragment)
            host.awaitTexts(home) { it.contains("See all deals") }
            // the greeting gives the salutation of the member's title (MR) before the name
            val texts = host.awaitTexts(home) { t -> t.any { it.trim() == "Mr Omar Haddad" } }
            assertTrue(texts.toString(), texts.any { it.trim() == "Mr Omar Haddad" })
        }
    }
}
