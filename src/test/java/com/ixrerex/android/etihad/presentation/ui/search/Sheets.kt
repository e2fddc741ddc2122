package com.ixrerex.android.etihad.presentation.ui.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.host.screenTexts
import org.robolectric.shadows.ShadowDialog

/**
 * What the job tests of the search screens need on top of StartHost: the search's sheets are dialog windows
 * (Material 3 modal sheets), so reading, tapping and typing go over the activity's window and the dialogs shown.
 * The host's frames do not lay out a dialog's Compose content, so each look lays the windows out first.
 */
class Sheets(private val host: StartHost, private val activity: Activity) {

    private fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun layout(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    private fun nodes(v: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) nodes(v.getChildAt(i), out)
        return out
    }

    private fun nodes(): List<SemanticsNode> = roots().onEach(::layout).flatMap { nodes(it) }

    /** The texts of the screen and its sheets, the topmost window last. */
    fun texts(): List<String> = roots().onEach(::layout).flatMap(::screenTexts)

    /** Runs the app until the texts shown satisfy [shows] (or [ms] pass); returns them. */
    fun await(ms: Long = 15000, shows: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + ms
        var t = texts()
        while (!shows(t) && System.currentTimeMillis() < deadline) {
            host.settle(); Thread.sleep(20); t = texts()
        }
        return t
    }

    private fun click(node: SemanticsNode?): Boolean {
        var n = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: return false
        repeat(5) { host.settle() }
        return true
    }

    /** A tap on what shows [text] in the topmost window that shows it. */
    fun tap(text: String): Boolean =
        click(nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true })

    /** A tap on the [index]th control tagged [tag]. */
    fun tapTag(tag: String, index: Int = 0): Boolean =
        click(nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.getOrNull(index))

    /** Typing [text] into the last text field shown. */
    fun type(text: String): Boolean {
        val field = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: return false
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        repeat(5) { host.settle() }
        return true
    }
}
