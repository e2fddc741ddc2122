package com.ixrerex.android.etihad.data.repositories

import androidx.annotation.WorkerThread
import com.ixrerex.android.etihad.data.storage.NotificationStorage
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import io.realm.Realm

/**
 * Keeps received push notifications in the notification storage.
 */
class NotificationRepository(private val notificationLocalStorage: NotificationStorage) {

    /**
     * Stores the notification, replacing one with the same id.
     */
    @WorkerThread
    fun insertOrUpdate(model: NotificationModel) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction(NotificationStorage.InsertOrUpdateTransaction(model))
    }

}
