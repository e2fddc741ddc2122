/*
 * Tests NotificationsCenterViewModel over a fresh in-memory Room database, built in setUp and
 * closed in tearDown. Each test saves entities through the repository before creating the view
 * model. awaitMain then pumps the Robolectric main looper until the expected state appears.
 * sectionKeys reduces the current Success state to a map from section title to item keys. stored
 * reads the DAO directly to confirm what markAsRead and deleteNotifications wrote.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.notifications

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ey.cache.roomdb.EyDatabase
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.di.storage.db.repository.NotificationsCacheRepositoryImpl
import com.ey.model.api.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications inbox over the stored push notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsCenterViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: EyDatabase
    private lateinit var repository: NotificationsCacheRepositoryImpl

    @Before
    fun setUp() {
        // Main-thread queries are allowed because stored calls the DAO through runBlocking on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, EyDatabase::class.java).allowMainThreadQueries().build()
        repository = NotificationsCacheRepositoryImpl(db.getNotificationsEntityDao())
    }

    @After
    fun tearDown() = db.close()

    /**
     * Only key, recLoc and category vary, and id is set equal to key. All other fields are fixed
     * or null, so sectioning can only depend on recLoc and category.
     */
    private fun notification(key: String, recLoc: String? = null, category: String? = null) = NotificationEntity(
        key = key, deliveryId = null, title = "title $key", body = "body", timeStamp = "2026-12-01T10:00:00Z",
        ctaType = null, ctaAction = null, mediaAttachmentUrl = null, cta1Type = null, cta1Label = null,
        cta1Action = null, cta2Type = null, cta2Label = null, cta2Action = null, isRead = false, badge = null,
        sound = null, category = category, languageCode = "en", notificationIdentifier = null, bigText = null,
        smallIcon = null, largeIcon = null, pageTitle = null, id = key, recLoc = recLoc, carrierCode = null,
        flightNo = null, imageUrl = null, mediaUrl = null, ctaLabelText = null, notificationTag = null,
        isSelected = null,
    )

    /**
     * Takes the DAO flow's first emission as a snapshot of the current rows rather than waiting
     * for a change. Returns null when no row has that key.
     */
    private fun stored(key: String) = runBlocking { db.getNotificationsEntityDao().observeAll().first() }
        .firstOrNull { it.key == key }

    /**
     * Polls for up to ten seconds. Each round idles the main looper so queued tasks run, then
     * sleeps so background work can advance. On timeout it returns quietly and leaves the
     * following assertion to report the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Any state other than Success gives an empty map. associate keeps section order, which the
     * ordering assertion relies on. A repeated title would keep only its last section.
     */
    private fun NotificationsCenterViewModel.sectionKeys() =
        (sections.value as? Resource.Success)?.data.orEmpty().filterNotNull()
            .associate { section -> section.title to section.items.map { it.key } }

    @Test
    fun inboxPutsFlightNotificationsFirstAndFollowsReadAndDelete() {
        runBlocking {
            // collect drains each save flow, so both inserts finish before the view model first
            // reads the table.
            repository.saveNotification(notification("offer", category = "offers")).collect()
            repository.saveNotification(notification("gate", recLoc = "K7QX2M")).collect()
        }
        val viewModel = NotificationsCenterViewModel(repository)
        // Waits until both sections are built from the two saved rows.
        awaitMain { viewModel.sectionKeys().size == 2 }

        assertEquals(
            listOf(NotificationsCenterViewModel.FLIGHTS_SECTION, NotificationsCenterViewModel.NEWS_AND_OFFERS_SECTION),
            viewModel.sectionKeys().keys.toList(),
        )
        // The entity carrying a recLoc is the one placed in the flights section, and that section
        // comes first.
        assertEquals(listOf("gate"), viewModel.sectionKeys()[NotificationsCenterViewModel.FLIGHTS_SECTION])

        // By the assertions above, the first section is flights and its single item is the gate
        // notification.
        val gate = (viewModel.sections.value.data.orEmpty().first()!!.items.single())
        viewModel.markAsRead(listOf(gate))
        // markAsRead must reach the database row, not only the in-memory item.
        awaitMain { stored("gate")?.isRead == true }
        assertEquals(true, stored("gate")?.isRead)

        viewModel.deleteNotifications(listOf(gate))
        // Deleting the only flight item removes the flights section entirely instead of leaving it
        // empty.
        awaitMain { viewModel.sectionKeys().size == 1 }
        assertEquals(listOf(NotificationsCenterViewModel.NEWS_AND_OFFERS_SECTION), viewModel.sectionKeys().keys.toList())
    }
}
