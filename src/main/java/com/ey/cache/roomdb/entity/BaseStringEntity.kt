/*
 * Groups string constants for column names used by the string-keyed caches; the class itself
 * declares no columns.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity

@Entity
class BaseStringEntity {
    // Column name constants
    companion object {
        /**
         * The id constant maps to the column name recordKey rather than to id.
         */
        const val id: String = "recordKey"
        const val key: String = "key"
        const val value: String = "value"
        const val version: String = "version"
        const val tripKey: String = "tripKey"
        const val bannerTypeKey: String = "bannerTypeKey"
    }
}
