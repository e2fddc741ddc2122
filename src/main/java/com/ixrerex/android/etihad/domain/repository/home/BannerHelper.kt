/*
 * Fills dynamic price banner text by swapping four brace placeholders for fields of a single
 * banner item.
 */
package com.ixrerex.android.etihad.domain.repository.home

import com.ey.model.feature.home.DynamicPriceBannerResponseItem

object BannerHelper {

    fun getDynamicPricingText(
        stringData: String,
        item: DynamicPriceBannerResponseItem?
    ): String {
        // This local copy shadows the parameter so that each replacement below can reassign it.
        var stringData: String = stringData

        // A null item or field replaces the placeholder with itself, so it stays visible; for
        // example, with price null, "{price}" remains while "{destinationCityName}" becomes
        // "Paris".
        if (stringData.contains("{destinationCityName}")){
            stringData = stringData.replace("{destinationCityName}",item?.destinationCityName?:"{destinationCityName}")
        }

        if (stringData.contains("{originCityName}")){
            stringData = stringData.replace("{originCityName}",item?.originCityName?:"{originCityName}")
        }

        if (stringData.contains("{currency}")){
            stringData = stringData.replace("{currency}",item?.currency?:"{currency}")
        }

        if (stringData.contains("{price}")){
            stringData = stringData.replace("{price}",item?.price?:"{price}")
        }
        return stringData
    }

}
