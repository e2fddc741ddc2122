/*
 * Models the JSON of a home page banner feed, with @SerializedName mapping each JSON key to its
 * field. The root holds data, which holds homepageBannerList, which holds items. Every level is
 * nullable, so a reader has to null-check each step to reach the banner entries. Each Item carries
 * the banner's text, image, promotion, timer and redirect values plus its analytics data. It also
 * has mutable fields that are not tied to named JSON keys.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * A missing or null data key leaves data null, and with it every banner below, so this wrapper
 * alone never proves banners exist.
 */
data class HomePageGlobalBannerResponse(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * Only a step between the root and the list; it adds no values of its own.
     */
    data class Data(
        @SerializedName("homepageBannerList")
        val homepageBannerList: HomepageBannerList?
    )

    /**
     * The items default is null rather than an empty list, so callers must treat a null list and
     * an empty list as separate cases.
     */
    data class HomepageBannerList(
        @SerializedName("items")
        val items: List<Item>? = null
    )

    data class Item(

        @SerializedName("bannerKey")
        val bannerKey: String?,
        @SerializedName("baseimage")
        val baseimage: String?,
        @SerializedName("cabinclass")
        val cabinclass: String?,
        @SerializedName("cardId")
        val cardId: String?,
        @SerializedName("carouseltype")
        val carouseltype: String?,
        @SerializedName("dealsRedirectDestination")
        val dealsRedirectDestination: String?,
        @SerializedName("enableCountdownTimer")
        val enableCountdownTimer: Boolean?,
        @SerializedName("enableDealsRedirect")
        val enableDealsRedirect: Boolean?,
        @SerializedName("enableTimerUAEfocus")
        val enableTimerUAEfocus: Boolean?,
        @SerializedName("enabledynamicpricing")
        val enabledynamicpricing: Boolean?,
        @SerializedName("intcid")
        val intcid: String?,
        @SerializedName("isfallbackcarousel")
        val isfallbackcarousel: Boolean?,
        @SerializedName("newwindow")
        val newwindow: String?,
        @SerializedName("pageId")
        val pageId: String?,
        @SerializedName("priority")
        val priority: Double?,
        @SerializedName("promoKeyForL3Redirection")
        val promoKeyForL3Redirection: String?,
        @SerializedName("promotionEndDate")
        val promotionEndDate: String?,
        @SerializedName("promotionStartDate")
        val promotionStartDate: String?,
        @SerializedName("promotionbuttontitle")
        val promotionbuttontitle: String?,
        @SerializedName("promotionbuttonurl")
        val promotionbuttonurl: String?,
        @SerializedName("promotionendtime")
        val promotionendtime: String?,
        @SerializedName("promotionheading")
        val promotionheading: String?,
        @SerializedName("promotionsubheading")
        var promotionsubheading: String?,
        @SerializedName("promotiontype")
        val promotiontype: String?,
        @SerializedName("showURLinPopup")
        val showURLinPopup: Boolean?,
        @SerializedName("showpromotion")
        val showpromotion: Boolean?,
        @SerializedName("showpromotioncountdowntimer")
        val showpromotioncountdowntimer: Boolean?,
        @SerializedName("specialTagText")
        val specialTagText: String?,
        @SerializedName("welcomeMessage")
        val welcomeMessage: String?,
        @SerializedName("welcomeMessageNonLoggedIn")
        val welcomeMessageNonLoggedIn: String?,
        @SerializedName("mobileimage")
        val mobileimage: String? = null,
        @SerializedName("dealsRedirectUrl")
        val dealsRedirectUrl: String?,
        @SerializedName("analyticsData")
        val analyticsData: AnalyticsData?,

        var isCalendarOpen: Boolean = false,
        var dynamicPricingOriginAirport: String = "",
        var dynamicPricingDestinationAirport: String = "",
        var dynamicPricingDepartureDate: LocalDate?,
        var dynamicPricingReturnDate: LocalDate?,

        @SerializedName("timerstarttime")
        val timerstarttime: String? = null,
        @SerializedName("timerendtime")
        val timerendtime: String? = null

    )
    /**
     * All three fields are nullable, so an absent key gives null here rather than an error.
     */
    data class AnalyticsData(
        @SerializedName("isConversionLink")
        val isConversionLink: Boolean?,
        @SerializedName("linkName")
        val linkName: String?,
        @SerializedName("linkType")
        val linkType: String?
    )
}
