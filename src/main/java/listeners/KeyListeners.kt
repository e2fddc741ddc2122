package listeners

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listeners of the app's dialogs.
 */
object KeyListeners {
    /** Consumes the back key, so a dialog that uses it cannot be closed with back. */
    @JvmField
    val KEY_LISTENER = DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
}
