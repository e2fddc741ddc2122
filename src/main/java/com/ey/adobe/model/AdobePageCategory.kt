/*
 * Lists the page categories as fixed lowercase strings, one per app section.
 */
package com.ey.adobe.model

enum class AdobePageCategory(val value: String) {
    BOOK("book"),
    HOME("home"),
    TRIPS("trips"),
    PROFILE("profile"),
    SEARCH("search"),
    CHECKIN("checkin")
}
