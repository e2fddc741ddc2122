package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A member's personal details from the profile's settings: the title, name and date of birth of the signed-in
 * member are shown (the stand-in's Anna Meyer: a woman's title, Ms, filed under a code the app reads as female),
 * and another title of her gender is saved, which the details show when opened again from the settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalDetailsFragmentTest {
    @Test
    fun aMemberSeesHerTitleAndSavesANewOne() {
        StartHost().use { host ->
            val home = host.openHome()
            // the titles as the start's reference-data download gives them (the bundled file files Ms as a man's)
            host.awaitWork("ReferenceDataDownloadWork")
            host.signIn(home, "anna.meyer@example.com")
            host.awaitTexts(home) { t -> t.any { it.contains("Anna Meyer") } }
            // the toolbar's end icon: the settings
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Personal details") }
            check(host.tap(home, "Personal details"))
            val texts = host.awaitTexts(home) { it.contains("Anna") }
            listOf("Ms", "Anna", "Meyer", "1990-11-02").forEach { assertTrue("$it in $texts", texts.contains(it)) }
            // the title field opens the titles of her gender; "Miss" chosen and saved
            host.tapText("Ms")
            host.tapNode("Miss")
            host.tapNode("OK")
            check(host.tap(home, "Save"))
            checkNotNull(host.await("Profile success")) { "no snackbar in ${shownTexts()}" }
            assertTrue(host.textsOf(home).toString(), host.textsOf(home).contains("Miss"))
            // back on the settings and the personal details opened again: the title saved shows
            home.onBackPressedDispatcher.onBackPressed()
            host.awaitTexts(home) { it.contains("Personal details") }
            check(host.tap(home, "Personal details"))
            val reopened = host.awaitTexts(home) { it.contains("Anna") }
            assertTrue(reopened.toString(), reopened.contains("Miss"))
        }
    }
}
