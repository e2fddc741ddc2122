/*
 * Upgrades the stored Realm schema step by step from oldVersion, each if block moving one version
 * forward. From 1 it creates NotificationEntity with id as the required primary key and bumps the
 * local counter, so the next block also runs and adds url; a store already at 2 gets only the url
 * field.
 */
package com.ixrerex.android.etihad

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * Realm migration
 */
class EtihadMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        var version = oldVersion

        if (version == 1L) {
            schema.create("NotificationEntity")
                .addField("id", String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
                .addField("isNew", Boolean::class.java)
                .addField("title", String::class.java, FieldAttribute.REQUIRED)
                .addField("body", String::class.java, FieldAttribute.REQUIRED)
                .addField("category", String::class.java)
                .addField("pnr", String::class.java)
                .addField("pnrId", String::class.java)
                .addField("flightId", String::class.java)
                .addField("timestamp", Long::class.java, FieldAttribute.REQUIRED)
            version++
        }

        if (version == 2L) {
            // get returns null when the class is absent, and the safe call then skips adding the
            // field.
            schema.get("NotificationEntity")?.addField("url", String::class.java)
        }
    }
}
