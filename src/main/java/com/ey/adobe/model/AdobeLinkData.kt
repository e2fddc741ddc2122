/*
 * Holds the optional fields of a link-click analytics payload and turns them into the nested map
 * the event expects. toNestedMap builds that map section by section, skipping each null field and
 * leaving out any section that stays empty. An instance with no other fields set yields only
 * web.webInteraction.type "other", which comes from its default.
 */
package com.ey.adobe.model

public data class AdobeLinkData(
    public var webInteractionName: String? = null,
    public var webInteractionType: String? = "other",
    public var linkName: String? = null,
    public var linkLocation: String? = null,
    public var linkCategory: String? = null,
    public var linkType: String? = null,
    public var intCID: String? = null,
    public var siteSection1: String? = null,
    public var siteSection2: String? = null,
    public var eventName: String? = null
) {

    /**
     * The lookups of existing "_etihadairways" entries let later sections merge into one shared
     * object instead of replacing it. For example, linkName "Book" with siteSection1 "home" gives
     * _etihadairways = {linkInfo: {linkName: Book}, page: {siteSection1: home}}.
     */
    public fun toNestedMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        // web.webInteraction data
        val webInteractionData = mutableMapOf<String, Any>()
        webInteractionName?.let { webInteractionData["name"] = it }
        webInteractionType?.let { webInteractionData["type"] = it }

        if (webInteractionData.isNotEmpty()) {
            val webData = map["web"] as? MutableMap<String, Any> ?: mutableMapOf()
            webData["webInteraction"] = webInteractionData
            map["web"] = webData
        }

        // _etihadairways.linkInfo data
        val linkData = mutableMapOf<String, Any>()
        linkName?.let { linkData["linkName"] = it }
        linkLocation?.let { linkData["linkLocation"] = it }
        linkCategory?.let { linkData["linkCategory"] = it }
        linkType?.let { linkData["linkType"] = it }
        intCID?.let { linkData["intCID"] = it }

        if (linkData.isNotEmpty()) {
            val etihadData = map["_etihadairways"] as? MutableMap<String, Any> ?: mutableMapOf()
            etihadData["linkInfo"] = linkData
            map["_etihadairways"] = etihadData
        }

        // _etihadairways page data
        val pageData = mutableMapOf<String, Any>()
        siteSection1?.let { pageData["siteSection1"] = it }
        siteSection2?.let { pageData["siteSection2"] = it }

        if (pageData.isNotEmpty()) {
            // Reuses the object made for linkInfo, if present, so page data sits beside it.
            val etihadData = map["_etihadairways"] as? MutableMap<String, Any> ?: mutableMapOf()
            val existingPageData = etihadData["page"] as? MutableMap<String, Any> ?: mutableMapOf()
            existingPageData.putAll(pageData)
            etihadData["page"] = existingPageData
            map["_etihadairways"] = etihadData
        }

        // _etihadairways eventName
        eventName?.let {
            val etihadData = map["_etihadairways"] as? MutableMap<String, Any> ?: mutableMapOf()
            etihadData["eventName"] = it
            map["_etihadairways"] = etihadData
        }

        return map
    }
}
