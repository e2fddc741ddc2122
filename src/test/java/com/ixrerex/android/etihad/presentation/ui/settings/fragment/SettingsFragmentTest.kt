package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The settings menu as the app reaches it: the profile tab's settings icon opens it, and it lists the
 * entries of the settings asset under their labels from the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsFragmentTest {
    @Test
    fun theProfileTabsSettingsIconOpensTheMenuOfSettings() {
        StartHost().use { host ->
            val home = host.openHome()
            host.tapNode("Profile")
            host.awaitTexts(home) { it.contains("Log in") }
            // the toolbar's end icon: the settings
            host.tapLastNode("toolBarIcon")

            val texts = host.awaitTexts(home) { it.contains("Country and language") }
            assertEquals(R.id.settingsFragment, home.nav.currentDestination?.id)
            listOf("Settings", "Personal details", "Contact information", "Country and language", "Notifications",
                "Privacy security", "Rate the app", "Help")
                .forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}
