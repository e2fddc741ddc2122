/*
 * Lists the nine marketing preferences, each paired with the short code the preferences screen
 * gives its switch row.
 */
package com.ixrerex.android.etihad.presentation.screens.preferences

enum class Preferences(val value: String) {
    EMAIL("EML"),
    PUSH_NOTIFICATION("PUS"),
    CALL("CAL"),
    SMS("SMS"),
    NEWS("NWS"),
    RESEARCH_FEEDBACK("RNF"),
    PRODUCTS_OFFERS("PNO"),
    OTHER_COMPANIES("ITP"),
    ETIHAD_PARTNERS("ETP")
}
