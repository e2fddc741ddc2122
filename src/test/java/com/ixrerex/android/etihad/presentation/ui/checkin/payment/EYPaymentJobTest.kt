/*
 * Takes a paid seat through the web payment flow inside the app that StartHost hosts. Robolectric
 * records activity starts instead of running them. The test walks the started-for-result queue to
 * the EYPaymentActivity intent, builds that activity from it, and fetches its page over HTTP. It
 * reads the status payload from the paid page and hands it to the NativeBridge that the activity
 * registered on its WebView. It then feeds the activity's result back to the home activity, which
 * lets the check-in reach the thanks page.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.payment

import android.app.Activity
import android.webkit.WebView
import com.ey.base.webview.NativeBridge
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.ConfirmationFragment
import com.ixrerex.android.etihad.presentation.ui.checkin.openSeatMap
import com.ixrerex.android.etihad.presentation.ui.checkin.tapSeatFor
import com.ixrerex.android.etihad.presentation.ui.nav
import com.ixrerex.android.etihad.presentation.ui.shownTexts
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.webPage
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Payment in the web page from the app's start (CheckInStart: K7QX2M added, Omar Haddad checked in): a paid seat
 * chosen, "Continue" on the extras opens the payment page, the stand-in's page takes the card and reports the status
 * through the NativeBridge, the activity hands it back and the check-in goes on to the thanks page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EYPaymentJobTest {
    @Test
    fun aSeatPaidOnThePaymentPageGoesOnToTheThanks() {
        StartHost().use { host ->
            val home = host.openSeatMap()
            host.tapSeatFor("45.00")
            host.tapNode("continueButton")
            // The extras page shows the cart total, so waiting for it confirms the seat reached
            // the cart before Continue.
            host.await("AED 45.00")
            host.tapNode("Continue")

            // Each call pops the next recorded start, and the loop skips the ones for other
            // activities. If the queue runs out, started is null and the !! below fails the test.
            var started = shadowOf(home).nextStartedActivityForResult
            while (started != null && started.intent.component?.className != EYPaymentActivity::class.java.name) {
                started = shadowOf(home).nextStartedActivityForResult
            }
            val intent = started!!.intent
            // setup() runs create, start and resume, so the WebView and its JavaScript interface
            // exist before the bridge is looked up.
            val payment = Robolectric.buildActivity(EYPaymentActivity::class.java, intent).setup().get()
            val url = URL(intent.getStringExtra("WV_REQ_URL"))
            // The request URL's path and query are moved onto the base URL, with its "/api/"
            // replaced by "/web". For example, path "/pay" and query "a=1" give base +
            // "/web/pay?a=1".
            val web = URL(BuildConfig.AKAMAI_BASE_URL.replace("/api/", "/web") + url.path + "?" + url.query)
            assertTrue(webPage(web).contains("<p>Total AED 45.00</p>"))
            // The second argument carries the card fields URL-encoded; the "+" encodes the space
            // in the holder's name.
            val paid = webPage(web, "cardNumber=4111111111111111&cardHolder=Omar+Haddad")
            // Takes the first data-payload attribute and turns "&quot;" back into quotes to get
            // the JSON status. The match stops at the first raw double quote.
            val status = Regex("data-payload=\"([^\"]+)\"").find(paid)!!.groupValues[1].replace("&quot;", "\"")

            // The page's script reports the status through the bridge; the activity hands it back to the check-in.
            val bridge = shadowOf(payment.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("NativeBridge") as NativeBridge
            // Robolectric's WebView runs no page script, so the test calls the registered
            // interface the way the page's script would.
            bridge.sendPaymentStatus(status)
            // Lets the work the bridge posts to the main looper run, including finishing the
            // activity with its result.
            host.settle()
            assertTrue(payment.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
            assertTrue(shadowOf(payment).resultIntent.getStringExtra("CHECKIN_PAYMENT_RSEULT_KEY")!!.contains("\"status\":\"SUCCESS\""))
            // The shadow does not deliver results on its own; this routes the payment result to
            // the home activity as the system would.
            shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(payment).resultIntent)
            host.await("homeButton")
            assertEquals(R.id.checkInThanksFragment, home.nav.currentDestination?.id)
            // The last ConfirmationFragment in the nav host's child manager is the one just shown.
            val args = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
                .childFragmentManager.fragments.filterIsInstance<ConfirmationFragment>().last().requireArguments()
            assertTrue(args.getString("CHECKIN_PAYMENT_RSEULT_KEY")!!.contains("\"status\":\"SUCCESS\""))
            assertFalse(shownTexts().contains("Unpaid items"))
            // The server-side page now shows nothing left to pay, so the payment was recorded
            // there too.
            assertTrue(webPage(web).contains("Nothing is left to pay"))
        }
    }
}
