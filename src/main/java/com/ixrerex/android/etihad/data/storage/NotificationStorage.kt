/*
 * Bundles the Realm writes on notifications as Realm.Transaction classes that the caller runs, for
 * example through executeTransaction. They upsert a notification built from a NotificationModel
 * and clear the isNew flag to mark one or all as read. They also delete one notification, all of
 * them, or those older than a day limit, matching single rows by their id field.
 */
package com.ixrerex.android.etihad.data.storage

import com.ixrerex.android.etihad.data.entity.NotificationEntity
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import com.ixrerex.android.etihad.freamwork.extensions.dateTimeToEpochMillis
import io.realm.Realm
import org.threeten.bp.LocalDateTime

class NotificationStorage {

    /**
     * Copies every model field into a fresh entity, so an update overwrites every stored field,
     * isNew included, with the model's values.
     */
    class InsertOrUpdateTransaction(private val model: NotificationModel) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.copyToRealmOrUpdate(
                NotificationEntity().apply {
                    this.id = model.id
                    this.isNew = model.isNew
                    this.title = model.title
                    this.body = model.body
                    this.category = model.category
                    this.pnr = model.pnr
                    this.pnrId = model.pnrId
                    this.flightId = model.flightId
                    this.timestamp = model.timestamp
                    this.url = model.url
                }
            )
        }
    }

    /**
     * An unknown id yields null from findFirst, so nothing changes.
     */
    class MarkAsReadTransaction(private val notificationId: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.where(NotificationEntity::class.java)
                .equalTo("id", notificationId)
                .findFirst()?.also {
                    it.isNew = false
                    realm.copyToRealmOrUpdate(it)
                }
        }
    }

    /**
     * Only rows still flagged new are queried, so rows already read are left untouched.
     */
    class MarkAllAsReadTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            val entities = realm.where(NotificationEntity::class.java)
                .equalTo("isNew", true)
                .findAll()
            entities.forEach { it.isNew = false }
            realm.copyToRealmOrUpdate(entities)
        }
    }

    class DeleteTransaction(private val notificationId: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.where(NotificationEntity::class.java)
                .equalTo("id", notificationId)
                .findFirst()?.deleteFromRealm()
        }
    }

    class DeleteAllTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.where(NotificationEntity::class.java)
                .findAll().deleteAllFromRealm()
        }
    }

    class DeleteOldNotificationsTransaction(private val limitDays: Int) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // The cutoff is local now minus limitDays days. With limitDays 7, a notification
            // stamped eight days ago falls before the cutoff and is deleted, while one from six
            // days ago is kept. With limitDays 0, every entry stamped earlier than now is removed.
            val timestamp = LocalDateTime.now().minusDays(limitDays.toLong()).dateTimeToEpochMillis()
            val query = realm.where(NotificationEntity::class.java)
            // Restrict the query to entries whose "timestamp" is before the cutoff. The column is
            // an integer, so timestamp must hold epoch millis on the same basis as
            // dateTimeToEpochMillis for the comparison to hold.
            query.lessThan("timestamp", timestamp)
            query.findAll().deleteAllFromRealm()
        }
    }
}
