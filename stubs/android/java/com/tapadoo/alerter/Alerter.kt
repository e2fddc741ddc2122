// Stand-in for com.tapadoo.android:alerter (JCenter only, not served here): the top-of-screen
// notification banner, with only the builder members the app calls. It shows a coloured strip
// with an icon, a title and a text on top of the activity's content until hide() is called.
package com.tapadoo.alerter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import java.lang.ref.WeakReference

class Alerter private constructor(activity: Activity) {
    private val activityRef = WeakReference(activity)
    private val banner = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
    private val icon = ImageView(activity)
    private val texts = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    private val title = TextView(activity)
    private val text = TextView(activity)

    init {
        texts.addView(title)
        texts.addView(text)
        banner.addView(icon)
        banner.addView(texts)
    }

    fun setTitle(title: CharSequence?): Alerter = apply { this.title.text = title }

    fun setText(text: CharSequence?): Alerter = apply { this.text.text = text }

    fun setBackgroundColorRes(@ColorRes colorRes: Int): Alerter = apply {
        banner.setBackgroundColor(ContextCompat.getColor(banner.context, colorRes))
    }

    fun setIcon(@DrawableRes iconId: Int): Alerter = apply { icon.setImageResource(iconId) }

    fun setContentGravity(gravity: Int): Alerter = apply { banner.gravity = gravity }

    fun setTitleAppearance(@StyleRes textAppearance: Int): Alerter = apply {
        TextViewCompat.setTextAppearance(title, textAppearance)
    }

    fun setTextAppearance(@StyleRes textAppearance: Int): Alerter = apply {
        TextViewCompat.setTextAppearance(text, textAppearance)
    }

    /**
     * Unlike the library's Alerter, which slides its alert in and dismisses it by itself after
     * three seconds by default, this stub adds the banner at once with no animation.
     */
    fun show(): LinearLayout? {
        val activity = activityRef.get() ?: return null
        val decor = activity.window?.decorView as? ViewGroup ?: return null
        hide()
        decor.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        current = WeakReference(banner)
        return banner
    }

    companion object {
        private var current: WeakReference<LinearLayout>? = null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)

        /** Removes the banner on screen, if any. */
        @JvmStatic
        fun hide() {
            current?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
            current = null
        }
    }
}
