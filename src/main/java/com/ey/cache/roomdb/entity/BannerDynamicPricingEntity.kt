/*
 * One cached dynamic-pricing payload per banner type, keyed by bannerTypeKey, with a nullable
 * string value.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "banner_dynamic_pricing"
)
data class BannerDynamicPricingEntity(
    @PrimaryKey val bannerTypeKey: String,
    val value: String?
)
