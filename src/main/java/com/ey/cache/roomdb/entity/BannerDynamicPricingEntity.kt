package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "banner_dynamic_pricing"
)
/**
 * One row per bannerTypeKey; the DAO's get reads the row saved last.
 */
data class BannerDynamicPricingEntity(
    @PrimaryKey val bannerTypeKey: String,
    val value: String?
)
