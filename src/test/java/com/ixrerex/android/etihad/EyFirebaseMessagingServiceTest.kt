/*
 * Feeds RemoteMessage objects straight into EyFirebaseMessagingService.onMessageReceived and
 * checks both outputs: the Room notifications table and the shadow NotificationManager. The
 * service is built by Robolectric, and its injected fields are assigned by hand from a
 * StandInAccountGraph. These fields are prefs, the device registration repository, and a
 * notifications cache over the graph's database. A message with a title and body must be stored
 * unread and shown once. A message with no title or body must leave both outputs empty.
 */
package com.ixrerex.android.etihad

import android.app.NotificationManager
import android.content.Context
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryImpl
import com.google.firebase.messaging.RemoteMessage
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Push messages: a message received lands in the notifications inbox (the Room cache) and is shown
 * as a system notification (a new token's registration: PushTokenTest, from the app's start).
 * The service's fields are set the way the component's injectService sets them.
 */
@RunWith(RobolectricTestRunner::class)
class EyFirebaseMessagingServiceTest {
    private val graph = StandInAccountGraph()
    /**
     * get() hands back the instance without calling onCreate, so the fields must be assigned here,
     * before any message is delivered.
     */
    private val service = Robolectric.buildService(EyFirebaseMessagingService::class.java).get().also {
        it.sharedPreferencesUtils = graph.prefs
        it.deviceRegistrationRepository = graph.deviceRegistrationRepository
        it.notificationsCacheRepository = NotificationsCacheRepositoryImpl(graph.db.getNotificationsEntityDao())
    }
    private val notifications = shadowOf(
        graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    @After
    fun tearDown() = graph.close()

    /**
     * first() takes the table's current contents from the observing flow.
     */
    private fun inbox(): List<NotificationEntity> =
        runBlocking { graph.db.getNotificationsEntityDao().observeAll().first() }

    /**
     * Builds a data-only message; the sender string only has to be accepted by the builder.
     */
    private fun message(data: Map<String, String>) = RemoteMessage.Builder("app@fcm.example").setData(data).build()

    @Test
    fun messageIsStoredInTheInboxAndShown() {
        service.onMessageReceived(
            message(mapOf("_dId" to "d-42", "title" to "Gate change", "body" to "EY 11 now boards at B7", "recLoc" to "K7QX2M"))
        )

        // The entry is read through await rather than right away, because it is not assumed to be
        // written by the time onMessageReceived returns.
        val stored = await { inbox().firstOrNull() }
        // The "_dId" data value becomes the entry's key, and "recLoc" is kept as is.
        assertEquals("d-42", stored.key)
        assertEquals("Gate change", stored.title)
        assertEquals("K7QX2M", stored.recLoc)
        assertEquals(false, stored.isRead)
        // single() fails on zero notifications as well as on more than one.
        val shown = notifications.allNotifications.single()
        assertEquals("Gate change", shown.extras.getString("android.title"))
    }

    @Test
    fun silentMessageIsNeitherStoredNorShown() {
        service.onMessageReceived(message(mapOf("_dId" to "d-43", "recLoc" to "K7QX2M")))

        // There is no event to wait for when nothing should happen, so a fixed pause gives any
        // late write time to appear before absence is asserted.
        Thread.sleep(300)
        assertTrue(inbox().isEmpty())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
