package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A member living in a country only the downloaded reference data has (the stand-in's Anna Meyer, Germany): the contact
 * information shows her country of residence, so its required field is filled and a changed mobile number is saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactInfoCountryTest {
    @Test
    fun aMemberOfACountryOutsideTheBundledListSavesAChangedMobileNumber() {
        StartHost().use { host ->
            val home = host.openHome()
            host.awaitWork("ReferenceDataDownloadWork")
            host.signIn(home, "anna.meyer@example.com")
            host.awaitTexts(home) { t -> t.any { it.contains("Anna Meyer") } }
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Contact information") }
            check(host.tap(home, "Contact information"))
            val shown = host.awaitTexts(home) { it.contains("Frankfurt") && it.contains("Germany") }
            assertTrue("Germany in $shown", shown.contains("Germany"))
            host.type("mobileField", "15198765432")
            // the stand-in keeps it: the screen opened again shows the saved number
            val texts = host.saveAndReopen(home, "15198765432")
            assertTrue("15198765432 in $texts", texts.contains("15198765432"))
        }
    }
}
