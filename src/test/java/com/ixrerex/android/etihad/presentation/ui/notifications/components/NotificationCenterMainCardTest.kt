package com.ixrerex.android.etihad.presentation.ui.notifications.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryImpl
import com.ey.model.api.Resource
import com.ixrerex.android.etihad.presentation.viewmodel.notifications.NotificationsCenterViewModel
import com.ixrerex.android.etihad.testing.StandInCompose
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox over the stored push messages: an opened message shows its details and counts as read. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterMainCardTest {
    @get:Rule
    val standIn = StandInCompose()
    private val compose get() = standIn.compose
    private val app get() = standIn.app

    private fun message(key: String, title: String, body: String, recLoc: String? = null) = NotificationEntity(
        key, key, title, body, "1765860000000", null, null, null, null, null, null, null, null, null,
        false, null, null, null, "en", null, null, null, null, null, null, recLoc, null, null, null, null,
        null, null, null,
    )

    @Test
    fun anOpenedMessageShowsItsDetailsAndIsMarkedRead() {
        val dao = app.db.getNotificationsEntityDao()
        val repository = NotificationsCacheRepositoryImpl(dao)
        runBlocking {
            repository.saveNotification(message("m1", "Gate changed", "EY11 now leaves from gate B12", "K7QX2M")).collect {}
            repository.saveNotification(message("m2", "Summer offer", "Fares to Europe from AED 1,999")).collect {}
        }
        val viewModel = NotificationsCenterViewModel(repository)

        compose.setContent {
            val sections by viewModel.sections.collectAsState()
            (sections as? Resource.Success)?.data?.let { data ->
                NotificationCenterMainCard(
                    sections = data,
                    notifications = emptyList(),
                    selectionMode = false,
                    showDialog = remember { mutableStateOf(false) },
                    // as the inbox screen does: an unread message is marked read when opened
                    onNotificationClick = { if (it.isRead == false) viewModel.markAsRead(listOf(it)) },
                    onMarkAsReadClicked = {},
                    onDeleteIconClicked = {},
                    onCheckedChanged = {},
                    onDeleteDialogDismiss = {},
                    onDeleteConfirmed = {},
                    navigateToUrl = { _, _ -> },
                    onSwipeToDeleteByKey = { _, _ -> },
                    resourceKit = app.resourceKit,
                    markAsReadEnabled = true,
                )
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Gate changed").fetchSemanticsNodes().isNotEmpty() }
        // both messages are new
        compose.onAllNodesWithTag("isNewNotification", useUnmergedTree = true).assertCountEquals(2)

        compose.onNodeWithText("Gate changed").performClick()

        // the details sheet repeats the message under the card
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("notificationBody", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) {
            runBlocking { dao.observeAll().first() }.single { it.key == "m1" }.isRead == true
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("isNewNotification", useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
    }
}
