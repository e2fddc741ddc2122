/*
 * Hands an activity result back to its owner, with kind choosing how the result is read. Kind 0
 * treats the target as an EyBaseActivity and passes on a picked account name. Any other kind
 * treats the target as an EyBaseFragment and passes on a payment result string. If the target does
 * not match its kind, the cast throws ClassCastException.
 */
package com.ey.base

import android.accounts.AccountManager
import android.app.Activity
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import timber.log.Timber

class ActivityResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = target as EyBaseActivity<*>
                if (result.resultCode == Activity.RESULT_OK) {
                    val email = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    // An OK result with a missing or empty account name shows a toast instead of
                    // calling back, and a non-OK result is ignored.
                    if (!email.isNullOrEmpty()) {
                        activity.onEmailSelected(email)
                    } else {
                        Toast.makeText(activity, "Email selection failed", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                val fragment = target as EyBaseFragment<*>
                if (result.resultCode == Activity.RESULT_OK) {
                    // The payment string may be null and is still forwarded.
                    val data = result.data?.getStringExtra("CHECKIN_PAYMENT_RSEULT_KEY")
                    Timber.d("Payment result: $data")
                    fragment.onCheckInPaymentStatusReceived(data)
                } else {
                    // A non-OK payment result is only logged and never reaches the fragment.
                    Timber.d("Payment activity canceled or failed")
                }
            }
        }
    }
}
