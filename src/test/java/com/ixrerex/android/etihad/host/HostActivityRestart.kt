package com.ixrerex.android.etihad.host

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers

/**
 * The Robolectric host's part of a device's activity restart (Activity.recreate()). Robolectric's controller restarts
 * the activity in one go and gives the new instance window focus at once, which needs the new window laid out by a
 * frame; StartHost's display draws a frame only once the clock reaches it, and the clock stands still while the
 * restart runs. A device draws the restarted activity's window before the window manager focuses it, so here the
 * frame already asked for falls due first, and while the restart runs the display draws frames as they are asked
 * for until the restarted window has been drawn; frames asked for after that wait for the clock, as a device's
 * display draws them at its rate while the restart ends (an app asking for a frame every frame would otherwise
 * hold the restart for ever). Registered for every test in robolectric.properties; StartHost follows the new instance.
 */
@Implements(Activity::class)
class HostActivityRestart : ShadowActivity() {
    @Implementation
    override fun recreate() {
        val controller = ReflectionHelpers.getField<ActivityController<*>>(this, "controller")
        val main = Handler(Looper.getMainLooper())
        main.post {
            val paused = ShadowChoreographer.isPaused()
            if (ShadowChoreographer.getNextVsyncTimeNanos() != 0L) ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay())
            ShadowChoreographer.setPaused(false)
            val drawn = object : Runnable {
                override fun run() {
                    val window = controller.get().takeIf { it !== realActivity }?.window?.decorView
                    if (window?.isLaidOut == true) ShadowChoreographer.setPaused(paused)
                    else main.postDelayed(this, ShadowChoreographer.getFrameDelay().toMillis())
                }
            }
            main.post(drawn)
            try { controller.recreate() } finally { main.removeCallbacks(drawn); ShadowChoreographer.setPaused(paused) }
        }
    }
}
