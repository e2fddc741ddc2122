package com.ixrerex.android.etihad.presentation.ui.language

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.tapText
import com.ixrerex.android.etihad.presentation.ui.typeText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A first start with another language: on the Welcome screen the user picks French in the language sheet and
 * continues; the French labels download and the way in and the home shell show in French.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeLanguageTest {
    @Test
    fun aLanguageChosenOnTheWelcomeScreenShowsTheHomeInThatLanguage() {
        StartHost().use { host ->
            host.run(host.launcherIntent(), maxScreens = 2, quietMs = 30000)
            val welcome = host.reached.last()
            host.awaitTexts(welcome) { it.contains("English") }
            host.tapText("English")
            host.typeText("Fre")
            host.tapText("French")
            host.awaitTexts(welcome) { it.contains("French") }
            listOf("Continue", "Pas maintenant", "Continuer en tant qu'invité").forEach { text ->
                val screen = host.reached.last()
                host.awaitTexts(screen) { it.contains(text) }
                check(host.tapAndFollow(screen, text, maxScreens = host.reached.size + 1, quietMs = 30000)) { "no \"$text\" on $screen: ${host.textsOf(screen)}" }
            }
            val home = host.reached.last()
            val texts = host.awaitTexts(home) { t -> t.contains("Réserver") }
            listOf("Accueil", "Réserver", "Voyages", "Profil").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}
