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
    fun aMemberSavesANewTitleInThePersonalDetails() =
        savesANewTitle("omar.haddad@example.com", "Dr", "Mr", "Omar", "Haddad", "1985-03-14")

    /** A woman's title (the stand-in's Anna Meyer, Ms) shows, and her title sheet offers another woman's title. */
    @Test
    fun aFemaleMemberSeesHerTitleAndSavesAnother() =
        savesANewTitle("anna.meyer@example.com", "Miss", "Ms", "Anna", "Meyer")

    /** Signed in as [email]: the personal details show [shown] (title, first and last name, ...); [title] chosen and saved. */
    private fun savesANewTitle(email: String, title: String, vararg shown: String) {
        StartHost().use { host ->
            val home = host.openHome()
            host.awaitWork("ReferenceDataDownloadWork")
            host.signIn(home, email)
            host.awaitTexts(home) { t -> t.any { it.contains("${shown[1]} ${shown[2]}") } }
            // the toolbar's end icon: the settings
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Personal details") }
            check(host.tap(home, "Personal details"))
            val texts = host.awaitTexts(home) { it.contains(shown[1]) }
            shown.forEach { assertTrue("$it in $texts", texts.contains(it)) }
            // the title field opens the titles of the member's gender; the new one chosen and saved
            host.tapText(shown[0])
            host.tapNode(title)
            host.tapNode("OK")
            check(host.tap(home, "Save"))
            checkNotNull(host.await("Profile success")) { "no snackbar in ${shownTexts()}" }
            assertTrue(host.textsOf(home).toString(), host.textsOf(home).contains(title))
        }
    }
}
