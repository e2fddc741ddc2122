package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.storage.NotificationStorage

/**
 * Holds the notification storage but exposes no members of its own.
 */
class NotificationRepository(private val notificationLocalStorage: NotificationStorage) {

}
