package com.ey.common.constants

/**
 * How the country picker labels its entries ("display_mode" argument): by nationality, by name
 * with the calling code, or by country name.
 */
enum class CountryDisplayMode {
    NATIONALITY,
    CALLING_CODE,
    COUNTRY
}
