/*
 * Forwards each reminder alarm broadcast, with its intent unchanged, to RemindersReceiverService
 * as JobIntentService work.
 */
package com.dalrotia.mdesmdp.services.localnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * Broadcast receiver that hands received reminder alarms to {@link RemindersReceiverService}
 *
 */

public final class RemindersAlarmReceiver extends BroadcastReceiver {
    /**
     * Job ID passed to enqueueWork; JobIntentService requires the same ID for every enqueue to one
     * service class.
     */
    private int requestCode = 356;

    @Override
    public void onReceive(Context context, Intent intent) {
        pr.AppLogger.debug("Notification : Alarm received");
        JobIntentService.enqueueWork(context, RemindersReceiverService.class, requestCode, intent);
    }
}
