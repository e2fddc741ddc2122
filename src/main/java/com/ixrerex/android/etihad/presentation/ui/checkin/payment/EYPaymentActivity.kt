/*
 * Hosts the check-in payment screen and sends its result string back to the caller in an Intent
 * extra with RESULT_OK. The system back press, the close menu item and the home button all open a
 * confirmation dialog instead of leaving. The dialog's labels are loaded from resourceKit inside a
 * lifecycleScope coroutine.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.payment

import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ey.resources.DialogActionListener
import com.ixrerex.android.etihad.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EYPaymentActivity : Hilt_EYPaymentActivity() {

    override fun initializeViews() {
        enableEdgeToEdge()

        setStatusBarColor()

        // The callback is enabled from the start and tied to this activity's lifecycle, so every
        // back press opens the alert instead of finishing.
        handleBackPress()
    }

    override fun sendPaymentStatus(data: String?) {
        Timber.d("Payment data: $data")
        val resultIntent = Intent()
        // The caller must read this exact key string. A null data value is still sent with
        // RESULT_OK.
        resultIntent.putExtra("CHECKIN_PAYMENT_RSEULT_KEY", data)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showPaymentAlert()
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes both items, so default up navigation never runs.
            R.id.action_close, android.R.id.home -> {
                showPaymentAlert()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showPaymentAlert() {
        lifecycleScope.launch {
            val title = resourceKit.getLabel("pay_now")
            val ok = resourceKit.getLabel("close")
            val message = resourceKit.getLabel("alert_message_payment")

            val dialog = AlertDialog.Builder(this@EYPaymentActivity)
                .setMessage(message)
                .setPositiveButton(title, null)
                .setNegativeButton(ok, DialogActionListener(this@EYPaymentActivity, 1))
                .create()

            dialog.setOnShowListener(DialogNoAllCapsListener(dialog))

            dialog.show()

            // Styling comes after show() because getButton returns null until the dialog has been
            // shown.
            dialog.window?.setBackgroundDrawableResource(R.color.eym_bg_white_square)

            val titleId = dialog.findViewById<TextView>(android.R.id.message)
            titleId?.setTextColor(
                ContextCompat.getColor(
                    this@EYPaymentActivity,
                    R.color.squareBlack
                )
            )

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(
                    this@EYPaymentActivity,
                    R.color.squareBlack
                )
            )

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(
                    this@EYPaymentActivity,
                    R.color.squareBlack
                )
            )
        }
    }
}
