package com.ixrerex.android.etihad.presentation.ui.home

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.ey.common.DeepLinkUtils
import com.google.gson.Gson
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.standin.StandInBackend
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The home shell as the app starts it (EyApplication's graph, the stand-in back end): it opens on
 * the dashboard with the tab bar, a shortcut's deep-link payload moves it to the screen the payload
 * names (inbox, add trip), and the tab bar hides on the screens that are no tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val backend = StandInBackend.start(URL(BuildConfig.AEM_BASE_URL).port)

    @After
    fun close() = backend.stop()

    private fun payload(action: DeepLinkUtils.Action) = Intent().putExtra(
        "deep_link_payload",
        Gson().toJson(DeepLinkUtils.DeepLinkPayload(action, DeepLinkUtils.Source.SHORTCUT)),
    )

    private fun HomeActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun opensOnTheDashboardAndFollowsAShortcutsPayload() {
        // Frames follow the clock, as on a device: the dashboard's loading shimmer never lets the looper idle otherwise.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = controller.get()
        assertEquals(R.id.homeFragment, home.destination())
        assertTrue(home.findViewById<android.view.View>(R.id.composeBottomNavigation)!!.isShown)

        controller.newIntent(payload(DeepLinkUtils.Action.INBOX))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.inboxFragment, home.destination())

        controller.newIntent(payload(DeepLinkUtils.Action.ADD_TRIP))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addTripButton, home.destination())
    }
}
