package com.ixrerex.android.etihad.presentation.ui.boardingPass

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The boarding pass viewer from the app's start: after the stand-in checks K7QX2M's travellers in, the
 * pass viewer (as check-in's confirmation opens it) shows their passes and shares them as a PDF.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoardingPassFragmentTest {
    @Test
    fun aCheckedInTravellersPassShowsAndSharesAsPdf() {
        StartHost().use { host ->
            val home = host.openHome()
            // check-in of the booking on the stand-in, through the app's own journey repository
            val journeys = ViewModelProvider(home)[CheckInViewModel::class.java].manageJourneyRepository
            val journey = runBlocking {
                journeys.getJourneyData("Haddad", "K7QX2M").last().data?.data?.getJourneyData?.journeys?.first()
            }!!
            runBlocking { journeys.processCheckIn(journey.id!!, true)!!.last() }

            home.nav.navigate(R.id.boardingPassFragment, bundleOf("record_locator" to "K7QX2M", "journeyId" to journey.id))
            host.await("AUH-LHR")
            val texts = shownTexts()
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
        }
    }
}
