package com.ixrerex.android.etihad.presentation.ui.notifications

import com.ey.cache.roomdb.EyDatabase
import com.ixrerex.android.etihad.EyFirebaseMessagingService
import com.ixrerex.android.etihad.host.StartHost
import com.ixrerex.android.etihad.presentation.ui.await
import com.ixrerex.android.etihad.presentation.ui.awaitSwitchOn
import com.ixrerex.android.etihad.presentation.ui.drag
import com.ixrerex.android.etihad.presentation.ui.tapLastNode
import com.ixrerex.android.etihad.presentation.ui.tapNode
import com.ixrerex.android.etihad.presentation.ui.tapNodeAt
import com.ixrerex.android.etihad.presentation.ui.tapSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The inbox from the app's start: the dashboard's bell opens it, an unread item opened is marked read, and in edit mode a tapped box is ticked and the bar's mark-as-read marks its message read, or its delete deletes only that message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsCenterFragmentTest {
    @Test
    fun anInboxItemOpensAndIsMarkedRead() {
        StartHost().use { host ->
            val home = host.openHome()
            val read = host.openInboxWithAMessage()
            host.tapNode("Gate change")
            host.awaitTexts(home) { read() == true }
            assertEquals(true, read())
        }
    }

    @Test
    fun aTickedMessageIsMarkedReadFromTheBar() {
        StartHost().use { host ->
            val home = host.openHome()
            val read = host.openInboxWithAMessage()
            host.tapNode("toolBarIcon") // edit
            host.tapSwitch() // the message's box
            assertTrue(host.awaitSwitchOn())
            host.tapNodeAt("toolBarIcon", 0) // mark as read (delete is the second)
            host.awaitTexts(home) { read() == true }
            assertEquals(true, read())
        }
    }

    @Test
    fun aTickedMessageDeletedFromTheBarLeavesAnotherOnceSwiped() {
        StartHost().use { host ->
            val home = host.openHome()
            val cache = EyDatabase.getInstance(host.app).getNotificationsEntityDao()
            val flight = EyFirebaseMessagingService.toNotificationEntity(mapOf("_dId" to "d-43", "category" to "flights"), "Boarding now", "EY 19 boards at C3", "1765890100000")
            runBlocking(Dispatchers.IO) { cache.insert(flight) }
            host.openInboxWithAMessage()
            // the other message swiped, its delete tapped and the dialog cancelled
            host.drag("Gate change", -240f, 0f)
            host.tapNode("deleteIcon")
            host.tapLastNode("Cancel")
            // then, in edit mode, the flight message ticked and deleted from the bar
            host.tapNode("toolBarIcon") // edit
            host.tapSwitch() // the flight message's box, the first
            assertTrue(host.awaitSwitchOn())
            host.tapNodeAt("toolBarIcon", 1) // delete
            host.tapLastNode("Delete")
            val keys = { runBlocking(Dispatchers.IO) { cache.observeAll().first().map { it.key } } }
            host.awaitTexts(home) { keys() == listOf("d-42") }
            assertEquals(listOf("d-42"), keys())
        }
    }

    /** Opens the inbox from Home's bell with one unread message in it; returns whether that message is read. */
    private fun StartHost.openInboxWithAMessage(): () -> Boolean? {
        // a message that arrived earlier waits unread in the notifications cache
        val cache = EyDatabase.getInstance(app).getNotificationsEntityDao()
        val message = mapOf("_dId" to "d-42")
        runBlocking(Dispatchers.IO) { cache.insert(EyFirebaseMessagingService.toNotificationEntity(message, "Gate change", "EY 11 now boards at B7", "1765890000000")) }

        tapNode("home_toolbar_notification")
        assertNotNull(await("Gate change"))
        return { runBlocking(Dispatchers.IO) { cache.observeAll().first().single().isRead } }
    }
}
