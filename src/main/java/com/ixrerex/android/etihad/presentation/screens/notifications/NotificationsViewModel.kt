/*
 * Backs the notifications list screen: it reads notification entities from the default Realm,
 * copies them into NotificationModel objects with a localized delete label and a relative or
 * absolute time label, and publishes them through the notifications LiveData. The toolbar is set
 * up once in init with a close action and a clear-all button. Pressing that button emits a
 * one-shot CLEAR_ALL action, which the screen's observer must handle, and setEmptyState hides the
 * button whenever the list is empty. Each Realm access opens its own instance, refreshes it to see
 * writes made elsewhere, and closes it before returning.
 */
package com.ixrerex.android.etihad.presentation.screens.notifications

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.entity.NotificationEntity
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.NotificationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.dateTimeToEpochMillis
import com.ixrerex.android.etihad.freamwork.extensions.formatDateTimeWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.formatNumber
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import io.realm.Realm
import io.realm.Sort
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.util.concurrent.TimeUnit

class NotificationsViewModel(
    private val stringProvider: StringProvider,
    private val notificationRepository: NotificationRepository,
    val itineraryRepository: ItineraryRepository,
    private val appPersistedStorage: AppPersistedStorage
) : BaseViewModel<BackNavigation>() {

    val notifications = MutableLiveData<List<NotificationModel>>()
    /**
     * One-shot UI commands are wrapped in Event so that an observer handles each one only once.
     */
    var actions = MutableLiveData<Event<NotificationActions>>()
    /**
     * Starts true, so the empty state shows until setEmptyState(false) is called.
     */
    val emptyState = ObservableBoolean(true)
    val emptyTitle = stringProvider.getLocaleString(R.string.notifications_screen_empty_state_title)
    val emptyBody = stringProvider.getLocaleString(R.string.notifications_screen_empty_state_body)

    init {
        toolbarHelper.leftActionType = ToolbarLeftActionType.CLOSE
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.notifications_screen_title))
        // The visibility of this clear-all button is driven by setEmptyState.
        toolbarHelper.rightButtonText.set(stringProvider.getLocaleString(R.string.notifications_screen_clearAll_button_text))
        toolbarHelper.rightButtonTextColor.set(R.color.lipstick)
    }

    /**
     * Clears the new flag on every stored notification in a single transaction. The refresh comes
     * first so that rows written since this instance last read are included, and use closes the
     * instance afterwards.
     */
    fun markAllAsRead() {
        Realm.getDefaultInstance().use { realm ->
            realm.refresh()
            realm.executeTransaction { transactionRealm ->
                transactionRealm.where(NotificationEntity::class.java).findAll().forEach { it.isNew = false }
            }
        }
    }

    override fun onRefresh() {
        // postValue may be called from a background thread, and the Event wrapper makes the
        // observer act on CLEAR_ALL once.
        actions.postValue(Event(NotificationActions.CLEAR_ALL))
    }

    override fun onCloseClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    fun loadNotifications() {
        // Entities are copied into plain models inside use because managed Realm objects cannot be
        // read after their instance is closed. They are ordered newest first by timestamp.
        val models = Realm.getDefaultInstance().use { realm ->
            realm.refresh()
            realm.where(NotificationEntity::class.java).findAll().sort("timestamp", Sort.DESCENDING).map {
                NotificationModel(
                    it.id, it.isNew, it.title, it.body, it.category, it.pnr, it.pnrId, it.flightId,
                    it.timestamp, it.url
                )
            }
        }
        // setValue must run on the main thread. apply mutates each model in place, filling in its
        // display fields.
        notifications.setValue(
            models.map { it.apply {
                labelDelete = stringProvider.getLocaleString(R.string.call_to_action_delete)
                val timestamp = it.timestamp
                // Age in milliseconds. A timestamp in the future gives a negative value, which is
                // under one minute and so shows as now.
                val timeDiff = LocalDateTime.now().dateTimeToEpochMillis() - timestamp
                // Relative time within the last day, full date for anything older
                date = when {
                    timeDiff < TimeUnit.MINUTES.toMillis(1) -> stringProvider.getLocaleString(R.string.notifications_screen_notification_now)
                    // The test is strictly over one day, so an age of exactly 86,400,000 ms falls
                    // to the else branch and reads as 24 hours.
                    timeDiff > TimeUnit.DAYS.toMillis(1) -> Instant.ofEpochMilli(timestamp).atZone(ZoneOffset.UTC).toLocalDateTime()
                        .formatDateTimeWithPattern("dd/MMM/yyyy HH:mm", appPersistedStorage.locale)
                    else -> {
                        // Example: an age of 5,400,000 ms gives hours 1 and minutes (5,400,000 −
                        // 3,600,000) / 60,000 = 30, so the hour-and-minute format is used. An age
                        // of 7,200,000 ms gives 2 and 0, so only the hour format is used.
                        val hours = (timeDiff / TimeUnit.HOURS.toMillis(1)).toInt()
                        val minutes = ((timeDiff - TimeUnit.HOURS.toMillis(hours.toLong())) / TimeUnit.MINUTES.toMillis(1)).toInt()

                        val duration = StringBuilder()
                        // This branch only runs for ages of at least one minute, so hours or
                        // minutes is positive and one of the three appends always fires.
                        if (hours > 0 && minutes == 0) {
                            duration.append(
                                stringProvider.getFormattedString(
                                    R.string.trip_datails_duration_hour_format, hours.formatNumber(appPersistedStorage.locale)
                                )
                            )
                        } else if (minutes > 0 && hours == 0) {
                            duration.append(
                                stringProvider.getFormattedString(
                                    R.string.trip_datails_duration_minute_format, minutes.formatNumber(appPersistedStorage.locale)
                                )
                            )

                        } else if (minutes > 0 && hours > 0)
                            duration.append(
                                stringProvider.getFormattedString(
                                    R.string.trip_datails_duration_hour_minute_format,
                                    stringProvider.getFormattedString(
                                        R.string.trip_datails_duration_hour_format,
                                        hours.formatNumber(appPersistedStorage.locale)
                                    ),
                                    stringProvider.getFormattedString(
                                        R.string.trip_datails_duration_minute_format, minutes.formatNumber(appPersistedStorage.locale)
                                    )
                                )
                            )

                        // Reuses the two-part join format to place the localized ago word after
                        // the duration.
                        stringProvider.getFormattedString(
                            R.string.trip_datails_duration_hour_minute_format,
                            duration.toString(),
                            stringProvider.getLocaleString(R.string.notifications_screen_notification_ago)
                        )
                    }
                }
            } }
        )
    }

    /**
     * Hides the toolbar's clear-all button when there is nothing to clear and shows it otherwise.
     */
    fun setEmptyState(state: Boolean) {
        if (state != emptyState.get()) {
            emptyState.set(state)
        }
        toolbarHelper.rightButtonVisibility.set(if (state) View.GONE else View.VISIBLE)
    }
}
