package com.ey.cache.roomdb.util

/**
 * The kinds of home banner kept in the home_banner table; [key] is the row's bannerTypeKey
 * (LoadBannersFromDb reads "destination_banner" and "global_banner").
 */
enum class HomeBannerType(val key: String) {
    DESTINATION_BANNER("destination_banner"),
    GLOBAL_BANNER("global_banner")
}
