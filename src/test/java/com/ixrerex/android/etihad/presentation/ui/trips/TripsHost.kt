package com.ixrerex.android.etihad.presentation.ui.trips

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// What the trips, boarding-pass and inbox job tests need beyond StartHost.

/** A device on a network with internet access (Robolectric's default network lacks the capability). */
fun StartHost.online() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Compose lays out on a frame's draw, which Robolectric's traversal skips: lays out [root]'s Compose views. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun layOut(root: View) {
    (root as? ViewRootForTest)?.measureAndLayoutForTest()
    (root as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { layOut(g.getChildAt(it)) } }
}

/** Runs the app until [activity] shows [text] (laid out as a frame would), returns the texts shown. */
fun StartHost.awaitText(activity: Activity, text: String): List<String> =
    awaitTexts(activity) { layOut(activity.window.decorView); text in it }

/** The fragment the home shell's nav host shows. */
fun StartHost.shown(activity: androidx.fragment.app.FragmentActivity) =
    (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
        .childFragmentManager.fragments.first()

/** The Compose view and node under [root] that [match] accepts. */
fun findNode(root: View, match: (SemanticsNode) -> Boolean): Pair<View, SemanticsNode>? = (root as? ViewRootForTest)?.let { r ->
    fun walk(n: SemanticsNode): SemanticsNode? = n.takeIf(match) ?: n.children.firstNotNullOfOrNull(::walk)
    walk(r.semanticsOwner.unmergedRootSemanticsNode)?.let { r.view to it }
} ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findNode(g.getChildAt(it), match) } }

fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** A user's tap on the control (in [root]'s window) that is tagged [tag] (the toolbar's icons show no text) or shows [text]. */
fun StartHost.tapNode(root: View, tag: String? = null, text: String? = null, last: Boolean = false): Boolean {
    layOut(root)
    val nodes = mutableListOf<SemanticsNode>()
    findNode(root) { n -> if (n.config.getOrNull(SemanticsProperties.TestTag) == tag || (text != null && n.shows(text))) nodes += n; false }
    var target = (if (last) nodes.lastOrNull() else nodes.firstOrNull()) ?: return false
    while (target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent ?: return false
    return (target.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true).also { settle() }
}

/** A user's finger dragging from what shows [text] by [dx], [dy] in 12 steps. */
fun StartHost.drag(activity: Activity, text: String, dx: Float, dy: Float) {
    layOut(activity.window.decorView)
    val (view, node) = requireNotNull(findNode(activity.window.decorView) { it.shows(text) }) { "no $text" }
    val at = node.boundsInRoot.center
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) =
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x + dx * step / 12, at.y + dy * step / 12, 0)
            .also { view.dispatchTouchEvent(it); it.recycle(); settle() }
    touch(MotionEvent.ACTION_DOWN, 0)
    (1..12).forEach { touch(MotionEvent.ACTION_MOVE, it) }
    touch(MotionEvent.ACTION_UP, 12)
}

/**
 * Compose's main dispatcher is made once per JVM; a frame it asked for in an earlier test was dropped with that
 * test's main looper, and its flags still say "asked", so no composition would recompose again (a device starts
 * each app in a new process). Clears those flags and the frames owed to the earlier test's compositions.
 */
fun freshFrames() {
    val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { name ->
        main.javaClass.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
    }
    (main.javaClass.getDeclaredField("toRunOnFrame").apply { isAccessible = true }.get(main) as MutableList<*>).clear()
    (main.javaClass.getDeclaredField("toRunTrampolined").apply { isAccessible = true }.get(main) as MutableCollection<*>).clear()
}

/**
 * StartHost.openHome, waiting for each screen to show the text it taps (openHome taps as soon as a screen
 * is up; a screen whose labels arrive a frame later, as on a second start in one JVM, has no control yet).
 */
fun StartHost.openHomeShown(): com.ixrerex.android.etihad.presentation.ui.home.HomeActivity {
    freshFrames()
    run(launcherIntent(), maxScreens = 2, quietMs = 30000)
    listOf("Continue", "Not now", "Continue as guest").forEach { text ->
        awaitText(reached.last(), text)
        check(tapAndFollow(reached.last(), text, maxScreens = reached.size + 1, quietMs = 30000)) { "no \"$text\" on ${reached.last()}" }
    }
    return reached.last() as com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
}
