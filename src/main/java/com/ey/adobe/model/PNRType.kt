/*
 * Pairs each of three PNR kinds with a lowercase string held in value.
 */
package com.ey.adobe.model

enum class PNRType(val value: String) {
    STAFF("staff"),
    GDS("gds"),
    ONE_A("1a")

}
