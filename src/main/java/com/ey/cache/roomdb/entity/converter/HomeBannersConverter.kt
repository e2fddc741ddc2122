/*
 * Turns cached home banner JSON back into response objects. parseBannerByType picks one of the two
 * adapters by banner type and returns the result as Any?, so callers must cast it to the type they
 * expect. Malformed JSON throws, since nothing here catches it.
 */
package com.ey.cache.roomdb.entity.converter

import com.ey.cache.roomdb.util.HomeBannerType
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class HomeBannersConverter {

    @JvmField
    val homeBannerListAdapter: JsonAdapter<HomePageGlobalBannerResponse.HomepageBannerList>

    @JvmField
    val homePageDealAdapter: JsonAdapter<HomePageDealResponse>

    init {
        // Both adapters share one Moshi instance
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        homeBannerListAdapter = moshi.adapter(HomePageGlobalBannerResponse.HomepageBannerList::class.java)
        homePageDealAdapter = moshi.adapter(HomePageDealResponse::class.java)
    }


    fun parseBannerByType(
        homeBannerType: HomeBannerType,
        json: String
    ): Any? {
        // DESTINATION_BANNER alone maps to the deal response; every other banner type is read as a
        // banner list.
        return if (homeBannerType == HomeBannerType.DESTINATION_BANNER) {
            homePageDealAdapter.fromJson(json)
        } else {
            homeBannerListAdapter.fromJson(json)
        }
    }

}
