/*
 * Lists link location strings for analytics; values mix separators, such as "seat_map" and
 * "passenger-selection".
 */
package com.ey.adobe.model

public enum class AdobeLinkLocation(public val value: String) {
    NAVIGATION("navigation"),
    TABBAR("tab_bar"),
    BUTTON("screen_button"),
    BANNER("banner"),
    HOME("home"),
    PASSENGER_SELECTION("passenger-selection"),
    SEAT_MAP("seat_map"),
    ANCILLARIES("ancillaries"),
    CONFIRMATION("confirmation-page")
}
