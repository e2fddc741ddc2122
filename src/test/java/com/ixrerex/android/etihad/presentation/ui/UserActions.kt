package com.ixrerex.android.etihad.presentation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.home.fragment.HomeFragment
import com.ixrerex.android.etihad.presentation.ui.login.LoginActivity
import com.ixrerex.android.etihad.presentation.ui.search.web.EYBookingActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/*
 * What a user does on the account screens beyond StartHost's taps on an activity: the app's windows
 * (activities, dialogs and bottom sheets alike, as the window manager holds them), taps on a Compose
 * node by its text or test tag, and typing into a text field.
 */

/** The windows the app shows now, top one last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    return views.filter { it.isShown }
}

/** Every Compose semantics node of the shown windows, the top window's first. */
fun nodes(): List<SemanticsNode> = windows().reversed().flatMap(::nodesIn)

/** The Compose semantics nodes of one window. */
@OptIn(ExperimentalComposeUiApi::class)
fun nodesIn(root: View): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
    fun find(view: View) {
        if (view.visibility != View.VISIBLE) return
        // laid out first, as a frame does: the host's frames leave a dialog's (a sheet's) Compose content unplaced
        if (view is ViewRootForTest) walk(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(root)
    return out
}

private fun SemanticsNode.shows(text: String) =
    config.getOrNull(SemanticsProperties.TestTag) == text ||
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** Runs the app until a node showing [text] (or tagged so) is there; the node, or null after [ms]. */
fun StartHost.await(text: String, ms: Long = 20000): SemanticsNode? {
    val deadline = System.currentTimeMillis() + ms
    while (true) {
        nodes().firstOrNull { it.shows(text) }?.let { return it }
        if (System.currentTimeMillis() > deadline) return null
        settle()
        Thread.sleep(20)
    }
}

private fun SemanticsNode.tappable(): SemanticsNode? {
    var target: SemanticsNode? = this
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    return target
}

/** A user's tap on the node showing [text] (or tagged so) that can be tapped, in the top window showing one. */
fun StartHost.tapNode(text: String) {
    checkNotNull(await(text)) { "nothing shows \"$text\"" }
    tapShown("\"$text\"") { nodes().filter { it.shows(text) }.mapNotNull { it.tappable() } }
}

/** Whether [node] has a size and lies in the window that holds it, where a finger can reach it. */
fun shownOnScreen(node: SemanticsNode): Boolean {
    val bounds = node.boundsInWindow
    val window = windows().firstOrNull { w -> nodesIn(w).any { it.id == node.id && it.boundsInWindow == bounds } } ?: return false
    return bounds.width >= 1f && bounds.height >= 1f &&
        bounds.right > 0 && bounds.bottom > 0 && bounds.left < window.width && bounds.top < window.height
}

/**
 * The innermost list holding [node] that has it out of its view scrolls it in, as a finger drags it there (a list
 * that has not placed the node's page, a carousel's next one, is swiped on by its width); false if none does.
 */
private fun bringIntoView(node: SemanticsNode): Boolean {
    val at = node.positionInWindow
    fun by(start: Float, size: Int, from: Float, to: Float) =
        if (start >= from && start + size <= to) 0f else start + size / 2f - (from + to) / 2f
    var list = node.parent
    while (list != null) {
        val scroll = list.config.getOrNull(SemanticsActions.ScrollBy)
        if (scroll != null) {
            val view = list.boundsInWindow
            val across = list.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null
            val id = list.id
            val unplaced = generateSequence(node) { it.parent }.takeWhile { it.id != id }.any { !it.layoutInfo.isPlaced }
            val delta = when {
                unplaced -> if (across) view.width else view.height
                across -> by(at.x, node.size.width, view.left, view.right)
                else -> by(at.y, node.size.height, view.top, view.bottom)
            }
            if (delta != 0f) {
                scroll.action!!.invoke(if (across) delta else 0f, if (across) 0f else delta)
                return true
            }
        }
        list = list.parent
    }
    return false
}

/**
 * A user's tap on the first of the tappable nodes [targets] finds that shows on screen: the app runs until one has
 * a size and lies in its window, the first one's list bringing it into view meanwhile; fails after [ms].
 */
fun StartHost.tapShown(what: String, ms: Long = 20000, targets: () -> List<SemanticsNode>) {
    onScreen(what, ms, targets).config[SemanticsActions.OnClick].action!!.invoke()
    repeat(5) { settle() }
}

/** The first of the nodes [targets] finds that shows on screen, once the app has run until one does (see [tapShown]). */
private fun StartHost.onScreen(what: String, ms: Long, targets: () -> List<SemanticsNode>): SemanticsNode {
    val deadline = System.currentTimeMillis() + ms
    while (true) {
        val found = targets()
        found.firstOrNull(::shownOnScreen)?.let { return it }
        check(System.currentTimeMillis() < deadline) {
            if (found.isEmpty()) "$what can't be tapped" else "$what is not on screen: ${found.map { it.boundsInWindow }}"
        }
        // The list's scroll is animated; it runs its course before another would cancel it.
        if (found.firstOrNull()?.let(::bringIntoView) == true) repeat(25) { settle() }
        settle()
        Thread.sleep(20)
    }
}

/** A user's tap on [view]: the app runs until it has a size and shows in its window (its scrolling parent brings it into view). */
fun StartHost.tapView(view: View, ms: Long = 20000) {
    onScreen(view, ms)
    view.performClick()
    repeat(5) { settle() }
}

/** The app runs until [view] has a size and shows in its window, its scrolling parent bringing it into view. */
private fun StartHost.onScreen(view: View, ms: Long) {
    val deadline = System.currentTimeMillis() + ms
    val rect = android.graphics.Rect()
    while (!(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0)) {
        check(System.currentTimeMillis() < deadline) { "$view is not on screen" }
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        settle()
        Thread.sleep(20)
    }
}

/**
 * Types [value] into the text field tagged or labelled [field] (it takes focus first, as a tap gives it), once the
 * app has run until the field has a size and lies in its window, its list bringing it into view meanwhile.
 */
fun StartHost.type(field: String, value: String) {
    val shown = checkNotNull(await(field)) { "no field \"$field\"" }
    fun SemanticsNode.editable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.SetText) != null) this else children.firstNotNullOfOrNull { it.editable() }
    fun SemanticsNode.textField(): SemanticsNode? {
        var node: SemanticsNode? = editable() ?: parent
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        return node
    }
    checkNotNull(shown.textField()) { "\"$field\" takes no text" }
    val node = onScreen("the field \"$field\"", 20000) { nodes().filter { it.shows(field) }.mapNotNull { it.textField() } }
    node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    repeat(5) { settle() }
}

/** The texts every shown window shows. */
fun shownTexts(): List<String> = shownTexts(nodes())

/** The texts [shown] show: `shownTexts(nodesIn(windows().last()))`, the top window's (a sheet's, not the screen's behind it). */
fun shownTexts(shown: List<SemanticsNode>): List<String> = shown.flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}.filter { it.isNotBlank() }

private fun <T : View> viewsOf(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
    if (view.visibility != View.VISIBLE) return out
    if (type.isInstance(view)) out += type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) viewsOf(view.getChildAt(i), type, out)
    return out
}

/** A user's tap on the (view-based) text starting with [text] in the top window that shows one. */
fun StartHost.tapText(text: String, ms: Long = 20000) {
    val deadline = System.currentTimeMillis() + ms
    var shown: TextView? = null
    while (shown == null && System.currentTimeMillis() < deadline) {
        shown = windows().reversed().firstNotNullOfOrNull { w -> viewsOf(w, TextView::class.java).firstOrNull { it.text.startsWith(text) } }
        settle()
    }
    var target: View? = checkNotNull(shown) { "no text \"$text\"" }
    while (target != null && !target.isClickable) target = target.parent as? View
    tapView(checkNotNull(target))
}

/** Types [value] into the top window's (view-based) text field, as a search field takes it, once it shows in its window. */
fun StartHost.typeText(value: String, ms: Long = 20000) {
    val deadline = System.currentTimeMillis() + ms
    var field: EditText? = null
    while (field == null && System.currentTimeMillis() < deadline) {
        field = viewsOf(windows().last(), EditText::class.java).firstOrNull()
        settle()
    }
    onScreen(checkNotNull(field) { "no text field on the top window" }, ms)
    field.setText(value)
    repeat(5) { settle() }
}

/** The home shell's navigation host, which holds the tabs' screens. */
val HomeActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

/** The home shell's navigation. */
val HomeActivity.nav: NavController
    get() = navHost.navController

/** The home shell's dashboard, the screen its navigation shows first. */
val HomeActivity.homeFragment: HomeFragment
    get() = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment

/** What the web view hands its client when a page navigates to [url]. */
private fun navigation(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/**
 * A guest signs in as [email] from the profile tab: "Log in", the stand-in's sign-in page (the member signs in
 * there, and the browser is sent back to the app's redirect URI with a code), and back on the profile tab.
 */
fun StartHost.signIn(home: HomeActivity, email: String = "omar.haddad@example.com") {
    home.nav.navigate(R.id.profileFragment)
    awaitTexts(home) { it.contains("Log in") }
    check(tapAndFollow(home, "Log in", maxScreens = reached.size + 1, quietMs = 3000)) { "no \"Log in\" on the profile tab" }
    val login = reached.last() as LoginActivity
    val web = viewsOf(login.window.decorView, WebView::class.java).single()
    val client = shadowOf(web).webViewClient
    // The sign-in page's link asks the app for the authorize call.
    client.shouldOverrideUrlLoading(web, navigation("https://sign-in.example/login?initiateLogin=true"))
    repeat(40) { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20) }
    val response = OkHttpClient.Builder().followRedirects(false).build()
        .newCall(Request.Builder().url("${shadowOf(web).lastLoadedUrl}&login_hint=$email").build()).execute()
    client.shouldOverrideUrlLoading(web, navigation(response.header("Location")!!))
    val end = System.currentTimeMillis() + 20000
    while (!login.isFinishing && System.currentTimeMillis() < end) { settle(); Thread.sleep(20) }
    shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
    home.nav.navigate(R.id.profileFragment)
}

/** A user's tap on the first switch of the top window that shows one. */
fun StartHost.tapSwitch() {
    val deadline = System.currentTimeMillis() + 20000
    var switch: SemanticsNode? = null
    while (switch == null && System.currentTimeMillis() < deadline) {
        switch = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.tappable() != null }
        settle()
    }
    checkNotNull(switch) { "no switch shown" }
    tapShown("a switch") { nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.mapNotNull { it.tappable() } }
}

/** Runs the app until a switch of the shown windows is on; false if none is after [ms]. */
fun StartHost.awaitSwitchOn(ms: Long = 5000): Boolean {
    val deadline = System.currentTimeMillis() + ms
    while (nodes().none { it.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On }) {
        if (System.currentTimeMillis() > deadline) return false
        settle()
    }
    return true
}

/** The user's finger pulls [activity]'s screen down from its upper third (a pull to refresh). */
fun StartHost.pullDown(activity: Activity) {
    val root = activity.window.decorView
    val x = root.width / 2f
    val start = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) =
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, x, root.height * y, 0))
    touch(android.view.MotionEvent.ACTION_DOWN, 0.3f)
    for (i in 1..20) { settle(); touch(android.view.MotionEvent.ACTION_MOVE, 0.3f + i * 0.025f) }
    touch(android.view.MotionEvent.ACTION_UP, 0.8f)
}

/**
 * Draws every shown window once, as a device's next frame does: Robolectric's windows never draw by themselves,
 * and Compose lays out the rows of a lazy list (and puts them in the semantics tree) as it draws.
 */
fun drawWindows() = windows().forEach { w ->
    w.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w.width.coerceAtLeast(1), w.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
}

/** Runs the app until the texts every shown window shows satisfy [shows] (or [ms] pass); returns them. */
fun StartHost.awaitShown(ms: Long = 20000, shows: (List<String>) -> Boolean): List<String> {
    val deadline = System.currentTimeMillis() + ms
    var texts = shownTexts()
    while (!shows(texts) && System.currentTimeMillis() < deadline) { settle(); Thread.sleep(20); texts = shownTexts() }
    return texts
}

/** A user's tap on the [index]th of the tappable nodes showing [text] (or tagged so): a field of the second row of a list. */
fun StartHost.tapNodeAt(text: String, index: Int) {
    checkNotNull(await(text)) { "nothing shows \"$text\"" }
    val id = checkNotNull(nodes().filter { it.shows(text) }.mapNotNull { it.tappable() }.distinctBy { it.id }.getOrNull(index)) { "no tappable \"$text\" number ${index + 1}" }.id
    tapShown("\"$text\" number ${index + 1}") { nodes().filter { it.id == id } }
}

/** A user's tap on the last tappable node showing [text] (or tagged so) in the top window showing one: the end one of a row of icons sharing a tag. */
fun StartHost.tapLastNode(text: String) {
    checkNotNull(await(text)) { "nothing shows \"$text\"" }
    tapShown("the last \"$text\"") {
        val window = windows().reversed().first { w -> nodesIn(w).any { it.shows(text) } }
        listOfNotNull(nodesIn(window).filter { it.shows(text) }.mapNotNull { it.tappable() }.lastOrNull())
    }
}

/** A user's finger dragging from the middle of the node showing [text] (or tagged so) by [dx], [dy] pixels, in 12 steps. */
fun StartHost.drag(text: String, dx: Float, dy: Float) {
    checkNotNull(await(text)) { "nothing shows \"$text\"" }
    val window = windows().reversed().first { w -> nodesIn(w).any { it.shows(text) } }
    val at = nodesIn(window).first { it.shows(text) }.boundsInWindow.center
    val down = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at.x + dx * step / 12, at.y + dy * step / 12, 0)
        .also { window.dispatchTouchEvent(it); it.recycle(); settle() }
    touch(android.view.MotionEvent.ACTION_DOWN, 0)
    (1..12).forEach { touch(android.view.MotionEvent.ACTION_MOVE, it) }
    touch(android.view.MotionEvent.ACTION_UP, 12)
}

/**
 * The page [browser]'s web view shows sends it on to [url], as a site's redirect does; when that closes the browser
 * with a result, [caller] receives it, as the system hands a finished activity's result back.
 */
fun StartHost.webRedirect(caller: Activity, browser: Activity, url: String) {
    val web = viewsOf(browser.window.decorView, WebView::class.java).single()
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation(url))
    settle()
    if (browser.isFinishing) shadowOf(caller).receiveResult(shadowOf(caller).nextStartedActivityForResult.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
    repeat(5) { settle() }
}

/** The user sets the date picker dialog shown last to [year]-[month]-[day] (month from 1) and confirms it. */
fun StartHost.pickDate(year: Int, month: Int, day: Int) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
    dialog.updateDate(year, month - 1, day)
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    repeat(5) { settle() }
}

/** The home search card's "Where to?": the guest types [query] and picks [airport], on to the search summary. */
fun StartHost.openSearchSummary(query: String, airport: String) {
    tapNode("Where to?")
    type("flyingTo", query)
    tapNode(airport)
    checkNotNull(await("Search summary")) { "no search summary after $airport" }
}

/** The summary's "Search flights": the form it posts to the booking page (EYBookingActivity's WV_REQ_PARAMS). */
fun StartHost.searchFlights(home: HomeActivity): String {
    check(tapAndFollow(home, "Search flights", maxScreens = reached.size + 1, quietMs = 10000)) { "no booking page" }
    return (reached.last() as EYBookingActivity).intent.getStringExtra("WV_REQ_PARAMS")!!
}

/** Every traveller of [pnr] checked in on the stand-in (elsewhere than in the app). */
fun checkInOnTheStandIn(pnr: String) =
    (URL(BuildConfig.AKAMAI_BASE_URL + "ey-ssci-bff-checkin/process-check-in/v1/$pnr").openConnection() as HttpURLConnection)
        .run { requestMethod = "POST"; doOutput = true; outputStream.use { it.write("{}".toByteArray()) }; check(responseCode == 200) }

/** Every traveller of [pnr] checked in on the stand-in, the app started, the booking added and the dashboard pulled down until it shows [shown]. */
fun StartHost.checkedInTripOnTheDashboard(pnr: String, lastName: String, shown: String): HomeActivity {
    checkInOnTheStandIn(pnr)
    val home = openHome()
    awaitTexts(home) { it.contains("See all deals") }
    // the home view model is the app's add-trip view model
    home.homeFragment.homeViewModel.addTrip(lastName, pnr)
    awaitTexts(home, 3000) { false }
    pullDown(home)
    awaitTexts(home) { it.contains(shown) }
    return home
}

/** What a web view does with a page: [url] loaded, or [form] posted to it; the page's HTML back. */
fun webPage(url: URL, form: String? = null): String = (url.openConnection() as HttpURLConnection).run {
    if (form != null) {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
    }
    inputStream.bufferedReader().readText()
}

/** The user scrolls the list holding the node showing [text] (or tagged so) until the list's item [index] is at its top. */
fun StartHost.scrollTo(text: String, index: Int) {
    var list = checkNotNull(await(text)) { "nothing shows \"$text\"" }.parent
    while (list != null && list.config.getOrNull(SemanticsActions.ScrollToIndex) == null) list = list.parent
    checkNotNull(list) { "\"$text\" is in no list" }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    repeat(5) { settle() }
}
