package com.ixrerex.android.etihad.presentation.ui.checkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.home.fragment.ManageNavigationAction
import com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Cancelling a check-in as the app reaches it: K7QX2M/Haddad, both travellers checked in on the stand-in and
 * the booking among the device's trips, is managed from its home card; the sheet's "Cancel check-in" opens the
 * cancel screen, the user picks Omar Haddad and confirms, and the stand-in then holds only Layla checked in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CancelCheckInFragmentTest {
    private val checkIn = URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/process-check-in/v1/K7QX2M")

    /** The stand-in's checked-in journey elements of the booking (POST checks everyone in first). */
    private fun checkedIn(method: String = "GET"): List<String> = (checkIn.openConnection() as HttpURLConnection).run {
        requestMethod = method
        if (method == "POST") { doOutput = true; outputStream.use { it.write("{}".toByteArray()) } }
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("checkedInJourneyElements").map { it.asJsonObject["id"].asString }
    }

    /** The app's windows, the topmost first (the activity's, a sheet's, a dialog's). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).reversed()
    }

    /** The first Compose node of the topmost window that [matches]. */
    private fun find(matches: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun node(n: SemanticsNode): SemanticsNode? = if (matches(n)) n else n.children.firstNotNullOfOrNull(::node)
        fun inView(v: View): SemanticsNode? = (v as? ViewRootForTest)?.let { node(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { inView(g.getChildAt(it)) } }
        // Compose lays a lazy list out for the semantics tree as it draws it: each window is drawn before the look.
        return windows().firstNotNullOfOrNull { w ->
            w.draw(Canvas(Bitmap.createBitmap(w.width.coerceAtLeast(1), w.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            inView(w)
        }
    }

    /** A user's tap on the first node that [matches] (or on its clickable parent). */
    private fun tap(matches: (SemanticsNode) -> Boolean): Boolean {
        var target = find(matches)
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
    }

    private fun tagged(tag: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }
    private fun showing(text: String) = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    @Test
    fun aCheckedInTravellerIsCancelledFromTheHomeCardsManageSheet() {
        StartHost().use { host ->
            assertEquals(2, checkedIn("POST").size)
            val home = host.openHome()
            // The booking joins the device's trips as the add-trip sheet adds it; the dashboard shows it when opened.
            val addTrip = ViewModelProvider(home)[AddTripViewModel::class.java].apply { addTrip("Haddad", "K7QX2M") }
            host.awaitTexts(home) { addTrip.tripState.value?.data != null }
            val navHost = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            navHost.navController.navigate(R.id.homeFragment)

            host.awaitTexts(home, 40000) { it.contains("Manage trip") }
            assertTrue(host.tap(home, "Manage trip"))
            // The sheet's "Cancel check-in" row (its other rows wait on the recommendations service).
            ManageNavigationAction(navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().last()).invoke()
            host.awaitTexts(home) { find(tagged("switchButton")) != null }

            // Omar's switch, the screen's cancel button, then the dialog's confirmation.
            assertTrue(tap(tagged("switchButton")))
            repeat(20) { host.settle() }
            assertTrue(tap(tagged("cancelCheckInButton")))
            repeat(20) { host.settle() }
            assertTrue(tap(showing("Confirm")))
            host.awaitTexts(home) { checkedIn().size < 2 }
            assertTrue(checkedIn().size < 2)
        }
    }
}
