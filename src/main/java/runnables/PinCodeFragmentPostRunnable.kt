package runnables

import android.view.View
import com.ixrerex.android.etihad.freamwork.extensions.showKeyboard

/**
 * Posted by View.postOnView(): once the view is laid out, focuses it and opens the soft keyboard
 * for it.
 */
class PinCodeFragmentPostRunnable(private val view: View) : Runnable {
    override fun run() {
        view.showKeyboard()
    }
}
