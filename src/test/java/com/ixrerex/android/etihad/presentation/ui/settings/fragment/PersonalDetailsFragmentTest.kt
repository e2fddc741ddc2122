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
 * member are shown, and a new title is saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalDetailsFragmentTest {
    @Test
    fun aMemberSavesANewTitleInThePersonalDetails() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            // the toolbar's end icon: the settings
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Personal details") }
            check(host.tap(home, "Personal details"))
            val texts = host.awaitTexts(home) { it.contains("Omar") }
            listOf("Mr", "Omar", "Haddad", "1985-03-14").forEach { assertTrue("$it in $texts", texts.contains(it)) }
            // the title field opens the titles of his gender; "Dr" chosen and saved
            host.tapText("Mr")
            host.tapNode("Dr")
            host.tapNode("OK")
            check(host.tap(home, "Save"))
            checkNotNull(host.await("Profile success")) { "no snackbar in ${shownTexts()}" }
            assertTrue(host.textsOf(home).toString(), host.textsOf(home).contains("Dr"))
        }
    }
}
