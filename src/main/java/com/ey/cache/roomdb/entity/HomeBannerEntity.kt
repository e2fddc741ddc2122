/*
 * One cached home-banner payload per banner type, keyed by bannerTypeKey, with a nullable value.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "home_banner"
)
data class HomeBannerEntity(
    @PrimaryKey val bannerTypeKey: String,
    val value: String?
)
