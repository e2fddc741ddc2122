/*
 * Realm-stored row keyed by a unique string id, holding raw JSON text that may be null.
 */
package com.ixrerex.android.etihad.data.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LoyaltyProfileEntity : RealmObject() {

    @PrimaryKey
    var id: String = ""
    var rawJson: String? = null
}
