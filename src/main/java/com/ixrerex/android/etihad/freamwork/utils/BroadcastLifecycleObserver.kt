/*
 * Turns local broadcasts for one action string into Event(true) values on the events LiveData, but
 * only while the lifecycle owner is resumed. The receiver is registered with LocalBroadcastManager
 * on resume and unregistered on pause, so broadcasts sent while paused are not delivered.
 */
package com.ixrerex.android.etihad.freamwork.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrerex.android.etihad.freamwork.common.Event

class BroadcastLifecycleObserver(val context: Context, val intentFilter: String) :
    LifecycleObserver {
    val events = MutableLiveData<Event<Boolean>>()
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // postValue works from any thread; if several posts arrive before the main thread
            // runs, observers see only the last.
            events.postValue(Event(true))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribeObserver() {

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(intentFilter))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unsubscribeObserver() {

        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)

    }
}
