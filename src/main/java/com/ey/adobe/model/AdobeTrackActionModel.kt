/*
 * Describes one tracked link action: only linkName is required, while eventName and linkLocation
 * default to the LINK_CLICK and BUTTON strings.
 */
package com.ey.adobe.model

data class AdobeTrackActionModel(
    var eventName: String? = AdobeEventName.LINK_CLICK.eventName,
    val linkName: String,
    val linkLocation: String? = AdobeLinkLocation.BUTTON.value,
    val webLink: String? = null,
    val isConversion: Boolean = false,
    var siteSection1: String? = null,
    var siteSection2: String? = null,
    var linkType: String? = null,
)
