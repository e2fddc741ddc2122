package com.ixrerex.android.etihad.presentation.viewmodel.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.entity.NotificationEntity
import com.ey.cache.roomdb.repository.NotificationsCacheRepository
import com.ey.model.api.Resource
import com.ey.model.feature.langSelection.Section
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * View model of the notifications inbox: the stored push notifications in two sections (flight
 * notifications first, then news and offers), edit mode with selection, mark as read / unread and
 * delete. Everything is kept in the local database only.
 */
@HiltViewModel
class NotificationsCenterViewModel @Inject constructor(
    private val notificationsCacheRepository: NotificationsCacheRepository,
) : EyBaseViewModel() {

    private val sectionsState =
        MutableStateFlow<Resource<List<Section<NotificationEntity>?>?>>(Resource.Loading())
    val sections: StateFlow<Resource<List<Section<NotificationEntity>?>?>> = sectionsState.asStateFlow()

    private val enabledLiveData = MutableLiveData(false)
    /** True while the inbox is in edit (selection) mode. */
    val enabled: LiveData<Boolean> = enabledLiveData

    /** False while a swipe or edit action is in progress; swiping is allowed only when true. */
    val activeState = MutableStateFlow(true)
    val active: StateFlow<Boolean> = activeState.asStateFlow()

    /** Whether the delete confirmation dialog is shown. */
    val toggleState: MutableState<Boolean> = mutableStateOf(false)
    val toggle: MutableState<Boolean> get() = toggleState

    val selectedNotificationState = MutableStateFlow<List<NotificationEntity>?>(emptyList())
    val selectedNotification: StateFlow<List<NotificationEntity>?> = selectedNotificationState.asStateFlow()

    /** How many of the selected notifications are unread (drives the mark-as-read icon). */
    val refreshCounterState = MutableStateFlow(0)
    val refreshCounter: StateFlow<Int> = refreshCounterState.asStateFlow()

    init {
        loadNotifications()
    }

    /**
     * Enters or leaves edit mode. In edit mode every notification gets a selection flag (a
     * checkbox), unselected, and the selection starts empty; leaving edit mode removes the flags
     * but keeps the selection, so the caller can still act on it (mark as read) and clear it.
     */
    fun setEnabledLiveData(isEnabled: Boolean) {
        enabledLiveData.value = isEnabled
        if (isEnabled) {
            selectedNotificationState.value = emptyList()
            refreshCounterState.value = 0
        }
        val current = sectionsState.value
        if (current is Resource.Success) {
            sectionsState.value = Resource.Success(
                current.data?.map { section ->
                    section?.copy(items = section.items.map { it.copy(isSelected = if (isEnabled) false else null) })
                }
            )
        }
    }

    /**
     * Follows the stored notifications: the list is re-grouped on every change of the table, so
     * marking or deleting needs no reload. In edit mode every entry keeps an (unselected) flag.
     */
    fun loadNotifications() {
        viewModelScope.launch {
            when (val result = notificationsCacheRepository.getNotifications()) {
                is Resource.Success -> result.data?.flowOn(Dispatchers.IO)?.collect { notifications ->
                    val selecting = enabledLiveData.value == true
                    sectionsState.value = Resource.Success(
                        groupIntoSections(notifications.map { it.copy(isSelected = if (selecting) false else null) })
                    )
                }
                is Resource.Error -> sectionsState.value = Resource.Error(result.message, result.errorCode)
                else -> {}
            }
        }
    }

    /** Marks each unread notification as read. */
    fun markAsRead(notifications: List<NotificationEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            notifications.filter { it.isRead != true }.forEach { notification ->
                notificationsCacheRepository.markNotificationRead(notification.key).collect { }
            }
        }
    }

    /** Stores the notification again as unread. */
    fun markAsUnRead(notification: NotificationEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationsCacheRepository.saveNotification(notification.copy(isRead = false, isSelected = null)).collect { }
        }
    }

    /** Deletes the notifications (null entries are skipped) and closes the delete dialog. */
    fun deleteNotifications(notifications: List<NotificationEntity?>) {
        toggleState.value = false
        viewModelScope.launch(Dispatchers.IO) {
            notifications.filterNotNull().forEach { notification ->
                notificationsCacheRepository.deleteNotification(notification.key).collect { }
            }
        }
    }

    companion object {
        const val FLIGHTS_SECTION = "flights"
        const val NEWS_AND_OFFERS_SECTION = "news_and_offers"

        /**
         * Flight notifications (those about a booking or a flight) form the first section, all
         * others the second; each keeps the stored order. Empty sections are left out.
         */
        fun groupIntoSections(notifications: List<NotificationEntity>): List<Section<NotificationEntity>> {
            val (flights, others) = notifications.partition { isFlightNotification(it) }
            return listOfNotNull(
                flights.takeIf { it.isNotEmpty() }?.let { Section(FLIGHTS_SECTION, it) },
                others.takeIf { it.isNotEmpty() }?.let { Section(NEWS_AND_OFFERS_SECTION, it) },
            )
        }

        fun isFlightNotification(notification: NotificationEntity): Boolean =
            notification.category.equals(FLIGHTS_SECTION, ignoreCase = true) ||
                !notification.recLoc.isNullOrEmpty() || !notification.flightNo.isNullOrEmpty()
    }
}
