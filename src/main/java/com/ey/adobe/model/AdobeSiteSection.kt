/*
 * Holds the site-section strings attached to each kind of banner.
 */
package com.ey.adobe.model

enum class AdobeSiteSection(val value: String) {
    GLOBAL_BANNER("global"),
    DESTINATION_BANNER("deals"),
    STOPOVER_BANNER("stopover")
}
