package com.ixrerex.android.etihad.presentation.ui.boardingPass

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitShown
import com.ixrerex.android.etihad.presentation.ui.checkedInTripOnTheDashboard
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The boarding pass viewer from the app's start: after the stand-in checks K7QX2M's travellers in, the
 * dashboard card's boarding-pass sheet opens a traveller's digital pass; the viewer shows the passes, shares
 * them as a PDF and hands the stand-in's wallet pass to a wallet app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardingPassFragmentTest {
    @Test
    fun aCheckedInTravellersPassShowsSharesAsPdfAndGoesToTheWallet() {
        StartHost().use { host ->
            // both travellers of K7QX2M are checked in; the dashboard card's boarding-pass row opens the sheet of
            // their passes, and a digital pass's button opens the pass viewer
            val home = host.checkedInTripOnTheDashboard("K7QX2M", "Haddad", "Boarding pass")
            host.tapNode("Boarding pass")
            host.tapNodeAt("digitalCTA", 0)
            host.await("AUH-LHR")
            assertEquals(R.id.digitalBoardingPassFragment, home.nav.currentDestination?.id)
            // the viewer's passes, once composed
            val texts = host.awaitShown { "K7QX2M" in it }
            assertTrue("pass in $texts", "K7QX2M" in texts && ("32A" in texts || "32B" in texts))

            // the toolbar's share icon: a PDF offered to other apps through the app's FileProvider
            host.tapLastNode("toolBarIcon")
            var chooser: Intent? = null
            host.awaitTexts(home) { chooser = chooser ?: shadowOf(host.app).nextStartedActivity; chooser != null }
            val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("application/pdf", share.type)
            val pdf = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.ixrerex.android.etihad.fileprovider", pdf.authority)
            val file = java.io.File(host.app.filesDir, pdf.lastPathSegment!!)
            assertEquals("%PDF", file.inputStream().use { String(it.readNBytes(4)) })

            // the card's wallet button, on a device with a wallet app: the pass is fetched and handed to it
            val wallet = ComponentName("com.wallet.example", "com.wallet.example.AddPass")
            shadowOf(host.app.packageManager).addActivityIfNotPresent(wallet)
            shadowOf(host.app.packageManager).addIntentFilterForActivity(wallet, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/vnd.apple.pkpass") })
            host.tapNode("addToWalletButton")
            var view: Intent? = null
            host.awaitTexts(home) { view = view ?: shadowOf(host.app).nextStartedActivity; view != null }
            assertEquals(Intent.ACTION_VIEW, view!!.action)
            assertEquals("com.ixrerex.android.etihad.fileprovider", view!!.data!!.authority)
            val pass = java.io.File(host.app.cacheDir, view!!.data!!.lastPathSegment!!).readText()
            assertTrue(pass, "walletobjects#flightObject" in pass)
        }
    }
}
