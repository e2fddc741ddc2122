/*
 * Holds page-level analytics values and turns them into two maps for an analytics payload:
 * toPageMap for page details and toWebMap for the web page name. toPageMap nests the previous page
 * name and type in their own map, derives a currency code from market, and sets searchPanelVisible
 * when pageName equals either the booking screen or the search summary name from AdobePageName.
 * Both maps drop null entries. The nested previous-page map is filtered too, but it stays in the
 * result even when empty.
 */
package com.ey.adobe.model

/**
 * Data class for page-level Adobe Analytics properties
 */
data class AdobePageData(
    var webPageDetailsName: String? = null,
    var pageName: String? = null,
    var siteSection: String? = null,
    var previousPageName: String? = null,
    var previousPageType: String? = null,
    var flowType: String = "default",
    var isErrorPage: Boolean = false,
    var eventName: String? = null,
    var language: String? = null,
    var siteEdition: String? = null,
    var market: String? = null,
    var environment: String? = null,
    var version: String? = null
) {
    /**
     * Convert to map of page details, leaving out null values
     */
    fun toPageMap(): Map<String, Any?> = mapOf(
        "Version" to version,
        "pageName" to pageName,
        "siteSection" to siteSection,
        "language" to language,
        "siteEdition" to siteEdition,
        "market" to market,
        "environment" to environment,
        "previousPage" to mapOf("pageName" to previousPageName, "pageType" to previousPageType).filterValues { it != null },
        "flowType" to flowType,
        "isErrorPage" to isErrorPage,
        "currencyCode" to getCurrencyCode(market?.uppercase() ?: "AE"),
        "searchPanelVisible" to (pageName == AdobePageName.BOOKING_SCREEN.pageName || pageName == AdobePageName.SEARCH_SUMMARY.pageName)
    ).filterValues { it != null }

    /**
     * Called only from toPageMap, with market uppercased or "AE" when market is null, so a null
     * market yields "AED". The lookup is an exact key match: "gb" becomes "GB" and gives "GBP",
     * while "GLB" or any code not in the table gives null, and toPageMap then leaves currencyCode
     * out.
     */
    private fun getCurrencyCode(countryCode: String): String? {
        // The table is built anew on each call. Several countries share "EUR", and the explicit
        // "GLB" to null entry gives the same result as a missing key.
        return mapOf(
            "BH" to "BHD", "AE" to "AED", "JO" to "JOD", "OM" to "OMR",
            "LB" to "LBP", "SA" to "SAR", "KW" to "KWD", "EG" to "EGP",
            "IE" to "EUR", "GB" to "GBP", "DE" to "EUR", "CH" to "CHF",
            "BE" to "EUR", "FR" to "EUR", "NL" to "EUR", "ES" to "EUR",
            "GR" to "EUR", "RU" to "RUB", "TR" to "TRY", "RS" to "RSD",
            "IT" to "EUR", "BY" to "BYN", "NG" to "NGN", "ZA" to "ZAR",
            "KE" to "KES", "SC" to "SCR", "SD" to "SDG", "MA" to "MAD",
            "CA" to "CAD", "US" to "USD", "BR" to "BRL","IN" to "INR",
            "PH" to "PHP", "TH" to "THB", "SG" to "SGD", "MY" to "MYR",
            "ID" to "IDR", "HK" to "HKD", "AU" to "AUD", "PK" to "PKR",
            "NZ" to "NZD", "BD" to "BDT", "LK" to "LKR", "JP" to "JPY",
            "CN" to "CNY", "NP" to "NPR", "KR" to "KRW", "TW" to "TWD",
            "MV" to "MVR", "AZ" to "AZN", "KZ" to "KZT", "IL" to "ILS",
            "QA" to "QAR", "PT" to "EUR", "DK" to "DKK", "TZ" to "TZS",
            "AT" to "EUR", "GLB" to null
        )[countryCode]
    }

    /**
     * Convert to map of web details, leaving out null values
     */
    fun toWebMap(): Map<String, Any?> = mapOf(
        "name" to webPageDetailsName
    ).filterValues { it != null }
}
