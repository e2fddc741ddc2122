package com.ixrerex.android.etihad

import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.tapNode
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A push message from the app's start: delivered through the messaging service, it lists in the inbox. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageTest {
    @Test
    fun aPushedMessageListsInTheInbox() {
        StartHost().use { host ->
            host.openHome()
            host.deliver(
                Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-42").putExtra("from", "1234")
                    .putExtra("_dId", "d-42").putExtra("title", "Gate change").putExtra("body", "EY 11 now boards at B7")
            )
            host.tapNode("home_toolbar_notification")
            assertNotNull(host.await("Gate change"))
        }
    }
}

/**
 * FCM's way in: Play services hands [event] (a high-priority message or a new token) to the app's FCM receiver,
 * which starts the app's messaging service with it; the service is started as the system starts it.
 */
internal fun StartHost.deliver(event: Intent) {
    FcmBroadcastProcessor(app).process(event.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
    val deadline = System.currentTimeMillis() + 10000
    var started: Intent? = null
    while (started == null && System.currentTimeMillis() < deadline) {
        settle()
        started = shadowOf(app).nextStartedService
    }
    Robolectric.buildService(EyFirebaseMessagingService::class.java, checkNotNull(started) { "no service started" }).create().startCommand(0, 1)
}
