package com.ixrerex.android.etihad.data.storage

import com.ixrerex.android.etihad.data.entity.NotificationEntity
import com.ixrerex.android.etihad.data.uimodels.NotificationModel
import com.ixrerex.android.etihad.freamwork.extensions.dateTimeToEpochMillis
import io.realm.Realm
import io.realm.RealmFieldType
import io.realm.RealmQuery
import io.realm.internal.TableQuery
import org.threeten.bp.LocalDateTime

class NotificationStorage {

    /**
     * Every field is copied from the model by hand, so a field added to NotificationModel or
     * NotificationEntity must also be added here.
     */
    class InsertOrUpdateTransaction(private val model: NotificationModel) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.R(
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

    class MarkAsReadTransaction(private val notificationId: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.f()
            RealmQuery(realm, NotificationEntity::class.java)
                .c("id", notificationId)
                .e()?.also {
                    it.isNew = false
                    realm.R(it)
                }
        }
    }

    class MarkAllAsReadTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.f()
            val entities = RealmQuery(realm, NotificationEntity::class.java)
                .b("isNew", true)
                .d()
            entities.forEach { it.isNew = false }
            realm.W(entities)
        }
    }

    class DeleteTransaction(private val notificationId: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.f()
            RealmQuery(realm, NotificationEntity::class.java)
                .c("id", notificationId)
                .e()?.deleteFromRealm()
        }
    }

    class DeleteAllTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.f()
            RealmQuery(realm, NotificationEntity::class.java)
                .d().b()
        }
    }

    /**
     * Entries whose timestamp equals the cutoff are kept, because the comparison below is strictly
     * less-than.
     */
    class DeleteOldNotificationsTransaction(private val limitDays: Int) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // The cutoff is local now minus limitDays, in epoch millis. For example, limitDays = 7
            // gives the instant seven days ago, and 0 gives now.
            val timestamp = dateTimeToEpochMillis(
                LocalDateTime.now().minusDays(limitDays.toLong())
            )
            realm.f()
            val query = RealmQuery(realm, NotificationEntity::class.java)
            // Restrict the query to entries whose "timestamp" is before the cutoff
            query.a.f()
            // The column is looked up as INTEGER, so timestamp must hold epoch millis on the same
            // basis as dateTimeToEpochMillis for the comparison to hold.
            val descriptor = query.c.f("timestamp", RealmFieldType.INTEGER)
            val tableQuery: TableQuery = query.b
            tableQuery.nativeLess(tableQuery.n, descriptor.d(), descriptor.e(), timestamp)
            tableQuery.o = false
            query.d().b()
        }
    }
}
