package com.ixrerex.android.etihad.presentation.ui.profile

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.login.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The profile tab as the app reaches it: a guest signs in from it on the stand-in's sign-in page, and the
 * tab then shows the member.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileFragmentTest {
    private fun idle(rounds: Int = 40) = repeat(rounds) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** What the web view hands its client when a page navigates to [url]. */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aGuestSignsInFromTheProfileTabWhichThenShowsTheMember() {
        StartHost().use { host ->
            val home = host.openHome()
            val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            navHost.navController.navigate(R.id.profileFragment)
            idle()

            assertTrue(host.tapAndFollow(home, "Log in", maxScreens = host.reached.size + 1, quietMs = 3000))
            val login = host.reached.last() as LoginActivity
            val web = webView(login.window.decorView)!!
            val client = shadowOf(web).webViewClient
            // The sign-in page's link asks the app for the authorize call; the browser then signs the member in
            // on the stand-in's Okta page and is sent back to the app's redirect URI with a code.
            client.shouldOverrideUrlLoading(web, request("https://sign-in.example/login?initiateLogin=true"))
            idle()
            val authorize = shadowOf(web).lastLoadedUrl
            val response = OkHttpClient.Builder().followRedirects(false).build()
                .newCall(Request.Builder().url("$authorize&login_hint=omar.haddad@example.com").build()).execute()
            client.shouldOverrideUrlLoading(web, request(response.header("Location")!!))
            val end = System.currentTimeMillis() + 20000
            while (!login.isFinishing && System.currentTimeMillis() < end) idle(4)
            shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, shadowOf(login).resultIntent)
            navHost.navController.navigate(R.id.profileFragment)
            val texts = host.awaitTexts(home) { t -> t.any { it.contains("Omar") } }
            // the member's name, miles and the expiry of the next miles (dates as the service sends them, dd/MM/yyyy)
            listOf("Mr Omar Haddad", "48210", "12,500 miles will expire on 31 Dec 2026").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        }
    }
}
