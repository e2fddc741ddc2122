package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.resetComposeMainDispatcher
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Country and language of the settings menu: the user picks France and French, and the menu then shows
 * its labels in French (the stand-in's fr labels).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegionalSettingsFragmentTest {
    @Test
    fun choosingFrenchMakesTheSettingsMenuFrench() {
        resetComposeMainDispatcher()
        StartHost().use { host ->
            val home = host.openHome()
            home.nav.navigate(R.id.settingsFragment)
            host.tapText("Country and language")
            host.tapText("United Arab Emirates")
            host.tapText("France")
            host.tapText("English")
            host.tapText("French")

            home.nav.popBackStack()
            val texts = host.awaitTexts(home) { it.contains("Paramètres") }
            assertTrue(texts.toString(), texts.containsAll(listOf("Paramètres", "Pays et langue", "Noter l'application")))
        }
    }
}
