package com.ixrerex.android.etihad.data.repository_impl.trips

/**
 * Kind of an information row on a day-of-travel trip card.
 *
 * The first group are messages (their icon and colour follow the type); the SECTION_ group are
 * the tappable service rows, each leading to its own screen or web page.
 */
enum class InfoType {
    CRITICAL,
    INFO,
    WARNING,
    TAXI,
    BOARDING,
    GATE,
    TERMINAL,
    BAGGAGE,
    AIRPORT_FACILITIES,
    DELAY_LESS_HOUR,
    DELAY_OVER_HOUR,
    RUSH,
    STOPOVER,

    SECTION_CHECK_IN,
    SECTION_BOARDING_PASS,
    SECTION_BOARDING_PASS_MULTIMODAL,
    SECTION_FLIGHT_LOAD,
    SECTION_FLIGHT_LOAD_MULTIMODAL,
    SECTION_BAGGAGE,
    SECTION_IFLY,
    SECTION_SSG,
    SECTION_LAYOVER_LOUNGES,
}
