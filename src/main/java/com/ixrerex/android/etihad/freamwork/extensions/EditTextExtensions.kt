/*
 * Attaches a phone-number mask to an EditText and passes each new value to an optional callback.
 * The mask is built from the slots returned by toSlots().
 */
package com.ixrerex.android.etihad.freamwork.extensions

import android.widget.EditText
import com.ixrerex.android.etihad.freamwork.utils.MaskedWatcher
import ru.tinkoff.decoro.FormattedTextChangeListener
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

fun EditText.installPhoneMask(mask: MaskedWatcher.PhoneNumberMask, callback: ((String) -> Unit)?) {
    MaskImpl.createTerminated(mask.toSlots())
        .let { MaskFormatWatcher(it) }
        .apply {
            installOn(this@installPhoneMask)
            setCallback(object : FormattedTextChangeListener {
                // Called for every text change. A null new value is skipped, and the callback
                // receives the value before the mask formats it.
                override fun beforeFormatting(oldValue: String?, newValue: String?): Boolean {
                    if (newValue != null) {
                        callback?.invoke(newValue)
                    }
                    return false
                }

                // Nothing is done after formatting; only the earlier hook reports values.
                override fun onTextFormatted(watcher: FormatWatcher?, formattedText: String?) {

                }
            })
        }
}
