package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapText
import com.ixrerex.android.etihad.presentation.ui.typeText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Regional settings from the profile tab's settings: the country field opens the country sheet, and French
 * chosen in the language sheet turns the app's labels French.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegionalSettingsFragmentTest {
    @Test
    fun choosingFrenchInRegionalSettingsChangesTheLabels() {
        StartHost().use { host ->
            val home = host.openHome()
            host.tapNode("Profile")
            host.awaitTexts(home) { it.contains("Log in") }
            // the toolbar's end icon: the settings
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Country and language") }
            check(host.tap(home, "Country and language")) { "no \"Country and language\" in ${host.textsOf(home)}" }
            host.awaitTexts(home) { it.contains("English") }
            host.tapText("United Arab Emirates")
            // the country sheet lists the countries; the screen itself shows only the one chosen
            host.tapText("United Kingdom")
            host.tapText("English")
            host.typeText("Fre")
            host.tapText("French")
            val regional = host.awaitTexts(home) { it.contains("French") }
            listOf("United Kingdom", "French").forEach { assertTrue("$it in $regional", regional.contains(it)) }
            // the French labels download (a device has them by the time its user goes back)
            val end = System.currentTimeMillis() + 20000
            while (runBlocking { home.resourceKit.getLabel("country_and_language") } != "Pays et langue" && System.currentTimeMillis() < end) host.settle()
            // back on the settings menu, which takes its labels anew
            home.onBackPressedDispatcher.onBackPressed()
            val texts = host.awaitTexts(home) { t -> t.contains("Pays et langue") }
            listOf("Paramètres", "Coordonnées", "Pays et langue", "Noter l'application").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}
