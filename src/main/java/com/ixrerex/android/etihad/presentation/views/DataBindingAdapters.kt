package com.ixrerex.android.etihad.presentation.views

import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.android.etihad.freamwork.extensions.DebounceClickListener
import com.ixrerex.android.etihad.freamwork.extensions.OnClickDebounceDoOnDetach
import com.ixrerex.android.etihad.freamwork.extensions.clickEnabled
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Binding adapters of the data-binding layouts. Every debounced adapter goes through the one click
 * gate of the app (clickEnabled): an accepted click closes it for [CLICK_DEBOUNCE_MILLIS], so a
 * second tap on any debounced view in that time is dropped. The gate is opened again when a
 * debounced view leaves the window, so a screen that is left by a click does not keep the next
 * one locked.
 */
const val CLICK_DEBOUNCE_MILLIS = 750L

/**
 * The click gate, as the generated bindings read it.
 */
@JvmField
val clickAllowed: AtomicBoolean = clickEnabled

private fun View.openGateOnDetach() {
    if (!isAttachedToWindow) {
        clickEnabled.set(true)
    } else {
        addOnAttachStateChangeListener(OnClickDebounceDoOnDetach(this))
    }
}

/**
 * A null listener removes the view's click listener.
 */
@BindingAdapter("debouncedClick")
fun View.setDebouncedListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    openGateOnDetach()
    setOnClickListener(DebounceClickListener({ listener.onClick(it) }, CLICK_DEBOUNCE_MILLIS))
}

@BindingAdapter("debouncedClickAction")
fun View.setClickDebounced(action: (() -> Unit)?) {
    if (action == null) {
        setOnClickListener(null)
        return
    }
    openGateOnDetach()
    setOnClickListener(DebounceClickListener({ action() }, CLICK_DEBOUNCE_MILLIS))
}

/**
 * Plain (not debounced) click action; a null action removes the listener.
 */
@BindingAdapter("onClickAction")
fun View.setOnClickAction(action: (() -> Unit)?) {
    setOnClickListener(action?.let { { _: View -> it() } })
}

@BindingAdapter("bindOnClick")
fun bindOnClick(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

@BindingAdapter("bindOnClickListener")
fun bindOnClickListener(view: View, listener: View.OnClickListener?) {
    view.setDebouncedListener(listener)
}

@BindingAdapter("onFocusChange")
fun View.setOnFocusChange(listener: View.OnFocusChangeListener?) {
    onFocusChangeListener = listener
}

/**
 * A null or empty text clears the error, which also removes the space kept for it.
 */
@BindingAdapter("errorText")
fun TextInputLayout.setErrorText(text: String?) {
    if (text.isNullOrEmpty()) {
        error = null
        isErrorEnabled = false
    } else {
        error = text
    }
}

/**
 * Loads the image at url into the view; a null url clears the view.
 */
@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    if (url == null) {
        Glide.with(view.context).clear(view)
        view.setImageDrawable(null)
        return
    }
    Glide.with(view.context).load(url).into(view)
}

/**
 * Click listener that opens the popup menu menuRes under the view, debounced through the click
 * gate. onMenuCreate may change the menu before it shows; onMenuClick gets the id of the chosen
 * item.
 */
class SetMenuClickDebounce(
    private val debounceMillis: Long,
    private val anchor: View,
    private val menuRes: Int,
    private val onMenuCreate: ((Menu) -> Unit)?,
    private val onMenuClick: ((Int) -> Unit)?,
) : View.OnClickListener {

    private val debounced = DebounceClickListener({ showMenu() }, debounceMillis)

    override fun onClick(view: View?) {
        debounced.onClick(view ?: anchor)
    }

    private fun showMenu() {
        val popup = PopupMenu(anchor.context, anchor)
        popup.menuInflater.inflate(menuRes, popup.menu)
        onMenuCreate?.invoke(popup.menu)
        popup.setOnMenuItemClickListener { item ->
            onMenuClick?.invoke(item.itemId)
            true
        }
        popup.show()
    }
}
