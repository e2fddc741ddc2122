package com.ixrerex.android.etihad.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.nodesIn
import com.ixrerex.android.etihad.presentation.ui.tapShown
import com.ixrerex.android.etihad.presentation.ui.tapView
import com.ixrerex.android.etihad.standin.StandInBackend
import java.io.File
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The Robolectric host's part of a device: starts the stand-in back end where the app's settings point,
 * launches the launcher activity from the app's manifest, follows the activities the app starts, and for
 * each screen it reaches prints what it shows and saves a screenshot under app/target/screens/. As a device does, it
 * pauses and stops (hides) the activity under a started one, destroys a finished one and, when that was the top one,
 * restarts and resumes the one below it.
 */
class StartHost(private val screens: File = File("target/screens")) : AutoCloseable {

    private val backend: StandInBackend = StandInBackend.start(URL(BuildConfig.AEM_BASE_URL).port)
    val app: Application = ApplicationProvider.getApplicationContext()
    /** The activities not yet destroyed, bottom one first, each by its place in [reached]. */
    private val controllers = linkedMapOf<Int, ActivityController<out Activity>>()
    val reached = mutableListOf<Activity>()

    init {
        // A device's display draws frames as its clock runs, so a screen with an endless animation (a loading
        // shimmer) still lets the main thread go idle: frames wait for the clock here too.
        ShadowChoreographer.setPaused(true)
        resetComposeMainDispatcher()
        // A device names the app's process after its package when the manifest names none (Robolectric leaves it
        // null, and WorkManager, finding the process unnamed, takes itself for a secondary process and runs no work).
        app.applicationInfo.processName = app.packageName
        // A device on a network reports that it reaches the internet, checked (validated) by the system
        // (Robolectric's default network reports no capabilities: the app would take itself for offline, and
        // WorkManager's network constraint would never hold).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        HostCalendarProvider.install()
        DevicePlace.current = null
        followNotificationPermission(app)
    }

    /**
     * Lets the main thread run what is due and the clock move on by a frame or so; an activity the app restarted
     * (recreate()) is followed by its new instance. A finished activity is destroyed; the top one, unless it
     * started another in its place, only after the one below it has restarted and resumed.
     */
    fun settle() {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        controllers.forEach { (i, c) -> reached[i] = c.get() }
        val top = controllers.values.lastOrNull()
        controllers.values.removeAll { c -> c !== top && c.get().isFinishing.also { if (it) c.destroy() } }
        if (top != null && top.get().isFinishing && shadowOf(app).peekNextStartedActivity() == null) {
            controllers.values.remove(top.pause())
            controllers.values.lastOrNull()?.restart()?.resume()?.visible()?.topActivityResumed(true)
            top.stop().destroy()
        }
    }

    /** The launcher intent, resolved from the manifest as a device's launcher resolves it. */
    fun launcherIntent(): Intent =
        requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }

    /** Starts [intent]'s activity and follows the activities it starts, until none is started for [quietMs]. */
    fun run(intent: Intent, maxScreens: Int = 8, quietMs: Long = 20000): List<Activity> {
        var next: Intent? = intent
        while (next != null && reached.size < maxScreens) {
            val activity = launch(next)
            next = if (reached.size < maxScreens) awaitNextStart(quietMs) else null
            show(activity)
        }
        return reached
    }

    /**
     * A user's tap on the view or Compose node of [activity] that shows [text], then the screens it leads to.
     * Returns false when the screen shows no such control.
     */
    fun tapAndFollow(activity: Activity, text: String, maxScreens: Int = 8, quietMs: Long = 20000): Boolean {
        if (!tap(activity.window.decorView, text)) return false
        awaitNextStart(quietMs)?.let { run(it, maxScreens, quietMs) }
        return true
    }

    /**
     * The app from its launcher as a fresh install starts it, to the home shell: Welcome's country and language
     * as they stand ("Continue"), no notifications ("Not now") and the guest's way in ("Continue as guest").
     */
    fun openHome(): HomeActivity {
        run(launcherIntent(), maxScreens = 2, quietMs = 30000)
        listOf("Continue", "Not now", "Continue as guest").forEach { text ->
            check(tapAndFollow(reached.last(), text, maxScreens = reached.size + 1, quietMs = 30000)) { "no \"$text\" on ${reached.last()}" }
        }
        return reached.last() as HomeActivity
    }

    /** Runs the app until [activity] shows texts that [shows] accepts, or [ms] pass; returns the texts shown. */
    fun awaitTexts(activity: Activity, ms: Long = 20000, shows: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + ms
        var texts = textsOf(activity)
        while (!shows(texts) && System.currentTimeMillis() < deadline) {
            settle()
            Thread.sleep(20)
            texts = textsOf(activity)
        }
        return texts
    }

    /** Runs the app until the unique work [name] it enqueued has succeeded (the device's system runs it meanwhile). */
    fun awaitWork(name: String, ms: Long = 20000) {
        val work = WorkManager.getInstance(app)
        val deadline = System.currentTimeMillis() + ms
        while (work.getWorkInfosForUniqueWork(name).get().none { it.state == WorkInfo.State.SUCCEEDED }) {
            check(System.currentTimeMillis() < deadline) { "$name: ${work.getWorkInfosForUniqueWork(name).get()}" }
            settle()
            Thread.sleep(20)
        }
    }

    /** A user's tap on what shows [text] in [activity], as [tapAndFollow] without following; false if nothing shows it. */
    fun tap(activity: Activity, text: String): Boolean = tap(activity.window.decorView, text)

    private fun tap(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is TextView && view.text?.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            tapView(target ?: view)
            return true
        }
        if (view is ViewRootForTest && tapSemantics(view, view.semanticsOwner.unmergedRootSemanticsNode, text)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tap(view.getChildAt(i), text)) return true
        return false
    }

    private fun tapSemantics(root: View, node: SemanticsNode, text: String): Boolean {
        val shows = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        if (shows) {
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            if (target != null) {
                val id = target.id
                tapShown("\"$text\"") { nodesIn(root).filter { it.id == id } }
                return true
            }
        }
        return node.children.any { tapSemantics(root, it, text) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val below = controllers.values.lastOrNull()?.topActivityResumed(false)?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        below?.stop()?.get()?.window?.decorView?.visibility = View.INVISIBLE
        controllers[reached.size] = controller
        reached += controller.get()
        return controller.get()
    }

    private fun awaitNextStart(quietMs: Long): Intent? {
        val deadline = System.currentTimeMillis() + quietMs
        while (System.currentTimeMillis() < deadline) {
            settle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** Prints the screen's texts and saves its screenshot. */
    fun show(activity: Activity) {
        repeat(10) { settle() }
        val root = activity.window.decorView
        println("== screen ${reached.indexOf(activity) + 1}: ${activity.javaClass.simpleName}")
        textsOf(activity).forEach { println("   $it") }
        screens.mkdirs()
        val file = File(screens, "%02d-%s.png".format(reached.indexOf(activity) + 1, activity.javaClass.simpleName))
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }

    /** The texts a screen shows. */
    fun textsOf(activity: Activity): List<String> = screenTexts(activity.window.decorView)

    override fun close() {
        controllers.values.reversed().forEachIndexed { i, c -> runCatching { if (i == 0) c.pause().stop(); c.destroy() } }
        // Compose states the app wrote outside a composition (view models, the shell's snackbar) are handed on, as
        // a device's next frame hands them on; left pending, they hold up the compositions of the next app started.
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper()
        backend.stop()
    }
}

/** The texts shown under [root] (an activity's or a dialog's window): its text views and its Compose texts. */
fun screenTexts(root: View): List<String> = mutableListOf<String>().also { collectTexts(root, it) }.distinct()

private fun collectTexts(view: View, out: MutableList<String>) {
    if (view.visibility != View.VISIBLE) return
    when (view) {
        is ViewRootForTest -> collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let(out::add)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
}

private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { t -> t.text.takeIf { it.isNotBlank() }?.let(out::add) }
    node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }?.let(out::add)
    node.children.forEach { collectSemantics(it, out) }
}

/**
 * A new app start in a JVM where an earlier test ran the app: Compose's main-thread dispatcher is one object for
 * the JVM, and a test that ends while it has a dispatch posted leaves it waiting for a message the next test's
 * main looper never holds, so no composition takes in a state change any more. It is set back to dispatch anew.
 */
private fun resetComposeMainDispatcher() {
    val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
    val main = (type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>).value as CoroutineContext
    val dispatcher = main[ContinuationInterceptor] as CoroutineDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) type.getDeclaredField(flag).apply { isAccessible = true }.set(dispatcher, false)
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}
