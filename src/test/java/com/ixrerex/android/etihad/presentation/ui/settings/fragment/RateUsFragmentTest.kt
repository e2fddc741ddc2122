/*
 * Checks that the settings menu's rate entry starts an activity for the app's store page and that
 * the settings destination is still current afterwards. The test navigates straight to the
 * settings destination and taps the entry. It then polls for the started intent, because no start
 * has been recorded yet at the moment of the tap.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import android.content.Intent
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Rate the app of the settings menu: with no in-app review from Play here, the app's store page opens, and the
 * settings menu shows again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RateUsFragmentTest {
    @Test
    fun rateTheAppOpensTheStorePageAndReturnsToTheMenu() {
        StartHost().use { host ->
            val home = host.openHome()
            home.nav.navigate(R.id.settingsFragment)
            host.tapText("Rate the app")

            // nextStartedActivity gives null until a start is recorded, so the loop settles the
            // host and asks again for up to 20 seconds; on timeout store stays null and the
            // assertion fails.
            val deadline = System.currentTimeMillis() + 20000
            var store: Intent? = null
            while (store == null && System.currentTimeMillis() < deadline) { host.settle(); store = shadowOf(home).nextStartedActivity }
            assertEquals("https://play.google.com/store/apps/details?id=com.ixrerex.android.etihad", store?.dataString)
            host.awaitTexts(home) { it.contains("Rate the app") }
            assertEquals(R.id.settingsFragment, home.nav.currentDestination?.id)
        }
    }
}
