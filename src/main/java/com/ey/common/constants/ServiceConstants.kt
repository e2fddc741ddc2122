package com.ey.common.constants

/**
 * Service codes and texts of the boarding pass's extra-services section.
 */
object ServiceConstants {
    const val HEADER_TEXT = "Extra services"

    const val CHAUFFEUR_PRIMARY_CODE = "CHF1"
    const val CHAUFFEUR_SECONDARY_CODE = "CHF2"
    const val CHAUFFEUR_TERTIARY_CODE = "CHF3"

    const val CHAUFFEUR_PRIMARY_TEXT = "Chauffeur service"
    const val CHAUFFEUR_SECONDARY_TEXT = "Chauffeur service on arrival"
    const val CHAUFFEUR_TERTIARY_TEXT = "Chauffeur service on departure and arrival"

    val CHAUFFEUR_CODES = listOf(CHAUFFEUR_PRIMARY_CODE, CHAUFFEUR_SECONDARY_CODE, CHAUFFEUR_TERTIARY_CODE)

    /** Service codes that give priority boarding. */
    val priorityServiceCodes = listOf("PRIO", "PRBD")

    /** Frequent-flyer tier names (as on the boarding pass) that give priority boarding. */
    val priorityTierLevels = listOf("Gold", "Platinum", "Emerald", "Exclusive")

    /** Service codes shown as extra-service badges. */
    val extraServiceCodes = listOf("XBAG", "PETC", "SPML", "WCHR")
}
