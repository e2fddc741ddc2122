package com.ixrerex.android.etihad.host

import androidx.compose.ui.semantics.getOrNull
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.type
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The reference data downloaded by the start's work: the contact information's country sheet lists a country only the
 * stand-in's reference data has (the bundled one has AE, GB, FR and US).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferenceDataWorkTest {
    @Test
    fun theCountryPickerListsACountryOfTheDownloadedReferenceData() {
        StartHost().use { host ->
            val home = host.openHome()
            host.awaitWork("ReferenceDataDownloadWork")
            host.signIn(home)
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            host.tapLastNode("toolBarIcon")
            host.awaitTexts(home) { it.contains("Contact information") }
            check(host.tap(home, "Contact information"))
            host.tapNode("mobileCodeField")
            host.type("Search country", "Sing")
            assertNotNull(host.await("Singapore"))
        }
    }
}
