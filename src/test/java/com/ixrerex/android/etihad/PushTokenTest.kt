package com.ixrerex.android.etihad

import android.content.Context
import android.content.Intent
import com.ixrerex.android.etihad.host.StartHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A new push token from the app's start: delivered through the messaging service, it registers the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTokenTest {
    @Test
    fun aNewTokenRegistersTheDeviceWithTheBackEnd() {
        StartHost().use { host ->
            val home = host.openHome()
            val prefs = host.app.getSharedPreferences(host.app.packageName + "_preferences", Context.MODE_PRIVATE)
            // the flag the app sets only once the back end has taken a registration
            prefs.edit().remove("DEVICE_ID_REGISTERED").commit()
            host.deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-42"))
            host.awaitTexts(home) { prefs.getBoolean("DEVICE_ID_REGISTERED", false) }
            assertEquals("fcm-token-42", prefs.getString("EY_FCM_TOKEN", null))
            assertEquals(true, prefs.getBoolean("DEVICE_ID_REGISTERED", false))
        }
    }
}
