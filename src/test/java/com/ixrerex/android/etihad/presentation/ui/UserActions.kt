package com.ixrerex.android.etihad.presentation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixrerex.android.etihad.host.StartHost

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
fun nodes(): List<SemanticsNode> = windows().reversed().flatMap { root ->
    val out = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
    fun find(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(root)
    out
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

/** A user's tap on the node showing [text] (or tagged so), in whichever window shows it. */
fun StartHost.tapNode(text: String) {
    var target: SemanticsNode? = checkNotNull(await(text)) { "nothing shows \"$text\"" }
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    checkNotNull(target) { "\"$text\" can't be tapped" }.config[SemanticsActions.OnClick].action!!.invoke()
    repeat(5) { settle() }
}

/** Types [value] into the text field tagged or labelled [field] (it takes focus first, as a tap gives it). */
fun StartHost.type(field: String, value: String) {
    val shown = checkNotNull(await(field)) { "no field \"$field\"" }
    fun SemanticsNode.editable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.SetText) != null) this else children.firstNotNullOfOrNull { it.editable() }
    var node: SemanticsNode? = shown.editable() ?: shown.parent
    while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
    checkNotNull(node) { "\"$field\" takes no text" }
    node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    repeat(5) { settle() }
}

/** The texts every shown window shows. */
fun shownTexts(): List<String> = nodes().flatMap { n ->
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
    checkNotNull(target).performClick()
    repeat(5) { settle() }
}

/** Types [value] into the top window's (view-based) text field, as a search field takes it. */
fun StartHost.typeText(value: String, ms: Long = 20000) {
    val deadline = System.currentTimeMillis() + ms
    var field: EditText? = null
    while (field == null && System.currentTimeMillis() < deadline) {
        field = viewsOf(windows().last(), EditText::class.java).firstOrNull()
        settle()
    }
    checkNotNull(field) { "no text field on the top window" }.setText(value)
    repeat(5) { settle() }
}
