/*
 * Signs in and waits for the member card, then checks that its texts carry the miles and the tier.
 * It then opens the benefits tab and its "Custom" sub-tab, each time waiting for a text that only
 * the newly shown tab has. Every wait keys on content rather than time, so each tap lands on a
 * screen that has loaded.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.signIn
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The member card of a signed-in Gold member: miles and tier, then the benefits tab with the tier's benefits. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileMemberCardTest {
    @Test
    fun theMemberCardShowsMilesAndTierAndTheBenefitsOfTheTier() {
        StartHost().use { host ->
            val home = host.openHome()
            host.signIn(home)
            val card = host.awaitTexts(home) { it.contains("Mr Omar Haddad") }
            // A substring match over every text, so "48210" or "Gold" passes even inside a longer
            // label.
            listOf("48210", "Gold").forEach { assertTrue("$it in $card", card.any { t -> t.contains(it) }) }
            host.tapNode("userBenefits")
            val core = host.awaitTexts(home) { it.contains("Lounge access") }
            // Unlike the card check above, `contains` here needs a text equal to the benefit's
            // name.
            listOf("Lounge access", "Bonus miles").forEach { assertTrue("$it in $core", core.contains(it)) }
            // "Custom" switches the benefits list to the tier's custom set, which the following
            // wait detects by "Upgrade voucher".
            host.tapNode("Custom")
            val custom = host.awaitTexts(home) { it.contains("Upgrade voucher") }
            assertTrue("the tier's custom benefits in $custom", custom.contains("Upgrade voucher"))
        }
    }
}
