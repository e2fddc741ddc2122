package com.ixrerex.android.etihad.presentation.ui.profile

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.nodesIn
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.windows
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The member's wallet card: the profile toolbar's card icon opens the guest card sheet with the member's tier,
 * name, member number and tier expiry; "Add to google wallet" saves the pass the stand-in makes for the member.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileWalletCardTest {
    @Test
    fun theCardIconShowsTheMembersCardAndAddsItsPassToTheWallet() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            host.tapNode("toolBarIcon")
            host.awaitShown { it.contains("Your etihad guest card") && it.contains("1002 3456 7891") }
            val card = shownTexts(nodesIn(windows().last())) // the sheet's, not the profile's behind it
            listOf("Gold", "Mr Omar Haddad", "1002 3456 7891", "Tier expires").forEach { assertTrue("$it in $card", card.contains(it)) }
            val pass = File(home.cacheDir, "wallet_pass.pkpass")
            host.tapNode("addToWalletButton")
            host.awaitShown { pass.exists() }
            assertTrue(pass.readText(), pass.readText().contains("\"accountId\":\"100234567891\""))
        }
    }
}
