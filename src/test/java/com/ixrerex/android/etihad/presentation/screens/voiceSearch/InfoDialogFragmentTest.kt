/*
 * Checks that InfoDialogFragment.Builder's show puts the message in the message text and the title
 * on the OK button. The test shows the dialog on a Robolectric activity, runs the main looper,
 * then finds the fragment by its tag.
 */
package com.ixrerex.android.etihad.presentation.screens.voiceSearch

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The info dialog shows the Builder's message as its text and the title on its OK button. */
@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {
    @Test
    fun theMessageIsTheTextAndTheTitleLabelsTheButton() {
        // setup takes the activity through to resumed, so its fragment manager can commit the
        // dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        InfoDialogFragment.Builder().apply {
            title = "OK"
            message = "Voice search understands English only."
        }.show(activity.supportFragmentManager)
        // Idling the main looper runs the pending fragment transaction; before that, the dialog is
        // not attached and findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("InfoDialogFragment") as InfoDialogFragment
        assertEquals("Voice search understands English only.", dialog.binding.messageText.text.toString())
        assertEquals("OK", dialog.binding.okButton.text.toString())
    }
}
