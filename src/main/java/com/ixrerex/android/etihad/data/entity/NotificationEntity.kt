/*
 * Realm-stored notification; each new instance gets a random UUID primary key unless one is
 * assigned. It starts marked new with timestamp 0 until the caller sets it.
 */
package com.ixrerex.android.etihad.data.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class NotificationEntity : RealmObject() {

    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var pnr: String? = null
    var pnrId: String? = null
    var flightId: String? = null
    var title: String = ""
    var body: String = ""
    var category: String? = null
    var isNew: Boolean = true
    var timestamp: Long = 0
    var url: String? = null
}
