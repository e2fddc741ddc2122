/*
 * Sends a tap on a global home banner to one of two places: the calendar page, seeded with the
 * banner's dynamic-pricing route, dates and cabin, or a web view at the banner's button URL. Both
 * paths first send the same banner-click analytics event. A banner that neither opens the calendar
 * nor has a button URL is ignored, and no event is sent for it.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeSiteSection
import com.ey.model.feature.home.HomePageGlobalBannerResponse

internal class GlobalBannerClickAction(private val homeFragment: HomeFragment) :
    (HomePageGlobalBannerResponse.Item) -> Unit {
    override fun invoke(item: HomePageGlobalBannerResponse.Item) {
        // The calendar flag takes precedence, so a banner that also has a button URL still opens
        // the calendar.
        if (item.isCalendarOpen) {
            // linkName falls back to the promotion heading and linkType to "home-banner" when the
            // analytics value is null or empty. isConversionLink is false unless the analytics
            // data sets it to true.
            homeFragment.triggerAnalyticsEvent(
                eventName = AdobeEventName.BANNER_CLICK.eventName,
                linkLocation = AdobeLinkLocation.BANNER.value,
                siteSection = AdobeSiteSection.GLOBAL_BANNER.value,
                linkName = item.analyticsData?.linkName.takeIf { item.analyticsData?.linkName.isNullOrEmpty().not() }
                    ?: item.promotionheading.orEmpty(),
                merchId = item.intcid.takeIf { item.intcid?.length ?: 0 > 0 },
                linkType = item.analyticsData?.linkType.takeIf {
                    (item.analyticsData?.linkType.isNullOrEmpty()).not()
                } ?: "home-banner",
                isConversionLink = item.analyticsData?.isConversionLink == true
            )
            homeFragment.launchCalendarPage(
                item.dynamicPricingOriginAirport, item.dynamicPricingDestinationAirport,
                item.dynamicPricingDepartureDate, item.dynamicPricingReturnDate,
                item.cabinclass
            )
        } else if (item.promotionbuttonurl.isNullOrEmpty()
                .not()
        ) {
            // Elvis binds tighter than >, so the intcid check reads (length ?: 0) > 0. A missing
            // or empty intcid therefore gives a null merchId.
            homeFragment.triggerAnalyticsEvent(
                eventName = AdobeEventName.BANNER_CLICK.eventName,
                linkLocation = AdobeLinkLocation.BANNER.value,
                siteSection = AdobeSiteSection.GLOBAL_BANNER.value,
                linkName = item.analyticsData?.linkName.takeIf {
                    item.analyticsData?.linkName.isNullOrEmpty().not()
                }
                    ?: item.promotionheading.orEmpty(),
                merchId = item.intcid.takeIf { item.intcid?.length ?: 0 > 0 },
                linkType = item.analyticsData?.linkType.takeIf {
                    item.analyticsData?.linkType.isNullOrEmpty().not()
                } ?: "home-banner",
                isConversionLink = item.analyticsData?.isConversionLink == true

            )
            homeFragment.launchWebView(item.promotionbuttonurl.orEmpty())
        }
    }
}
