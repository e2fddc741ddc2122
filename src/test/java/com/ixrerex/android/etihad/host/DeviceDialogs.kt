package com.ixrerex.android.etihad.host

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/*
 * The Robolectric host's part of a device's system dialogs. Robolectric records an activity's permission request and
 * the account chooser it starts, but no dialog answers them; on a device the user's answer comes back to the app's
 * own callbacks. Here the user's "Allow" grants what was asked and hands the result to the activity that asked
 * (its onRequestPermissionsResult, through which AndroidX's activity result launchers answer too), and the user's
 * choice of an account, added to the device's accounts, comes back to the activity as the chooser's result.
 */

/**
 * The app's notifications are enabled as far as POST_NOTIFICATIONS is granted, as on a device from Android 13 (off
 * on a fresh install; Robolectric's notification manager reports them enabled regardless). StartHost sets it at
 * each app start.
 */
fun followNotificationPermission(app: Application) =
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(
        app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

/** The user taps "Allow" on the permission dialog [activity] shows; false when it asked for nothing. */
fun StartHost.allowPermissions(activity: Activity): Boolean {
    val asked = shadowOf(activity).lastRequestedPermission ?: return false
    shadowOf(app).grantPermissions(*asked.requestedPermissions)
    followNotificationPermission(app)
    val granted = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
    // the dialog covers the activity (paused), and the answer reaches it before it resumes
    val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(activity), "controller").pause()
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted)
    controller.resume()
    repeat(5) { settle() }
    return true
}

/** The user picks [account] in the account chooser [activity] opened (the device holds it); false when none is open. */
fun StartHost.chooseAccount(activity: Activity, account: Account): Boolean {
    val chooser = shadowOf(activity).nextStartedActivityForResult ?: return false
    shadowOf(AccountManager.get(app)).addAccount(account)
    val chosen = Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name).putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, chosen)
    repeat(5) { settle() }
    return true
}
