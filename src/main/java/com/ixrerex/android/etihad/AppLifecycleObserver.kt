/*
 * Forwards process foreground and background changes to the MobileCore lifecycle. On resume it
 * hands over the application and starts a lifecycle session, and on stop it pauses that session.
 * The other callbacks do nothing beyond their defaults.
 */
package com.ixrerex.android.etihad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.adobe.marketing.mobile.MobileCore

class AppLifecycleObserver(val application: EyApplication) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        MobileCore.lifecyclePause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
