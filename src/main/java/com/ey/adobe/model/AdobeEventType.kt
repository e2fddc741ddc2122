/*
 * Maps event kinds to the dotted event-type strings sent to analytics.
 */
package com.ey.adobe.model

public enum class AdobeEventType(public val value: String) {
    PAGE_VIEWS("web.webpagedetails.pageViews"),
    LINK_CLICKS("web.webinteraction.linkClicks"),
    FLIGHT_SEARCH("web.flightSearch")
}
