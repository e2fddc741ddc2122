/*
 * Handles a dialog button click based on an action code fixed at construction: 0 opens the system
 * location settings, and any other value closes the payment screen.
 */
package com.ey.resources

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity
import timber.log.Timber

class DialogActionListener(val activity: AppCompatActivity, val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            // Action 0 requires the activity to also implement GeoLocationProvider, or this cast
            // throws ClassCastException.
            0 -> (activity as GeoLocationProvider).run {
                try {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (ex: ActivityNotFoundException) {
                    // Devices with no location settings screen only get a log entry.
                    Timber.e(ex)
                }
            }
            else -> (activity as EYPaymentActivity).finish()
        }
    }
}
