package com.ey.common.constants

/**
 * Which list the regional settings screen shows ("display_mode" argument): countries or languages.
 */
enum class RegionalSettingsDisplayMode {
    COUNTRY,
    LANGUAGE
}
