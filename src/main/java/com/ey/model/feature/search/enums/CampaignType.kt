package com.ey.model.feature.search.enums

/**
 * Campaigns a travel package can carry. [campaignValue] is the campaign string of the travel
 * package response; F1 packages come as "F1" or "F1+HOTEL".
 */
enum class CampaignType(val campaignValue: String) {
    NONE(""),
    STOP_OVER("STOPOVER"),
    F1_PACKAGE("F1");

    /** The TRIP_FLOW_TYPE of the web booking request: both campaigns book as a stopover flow. */
    fun type(): String = when (this) {
        NONE -> ""
        STOP_OVER, F1_PACKAGE -> STOP_OVER.campaignValue
    }

    /** Name part of the campaign's labels and image URL, e.g. "stopover" or "f1". */
    fun imageUrlName(): String = campaignValue.lowercase()

    companion object {
        /** STOP_OVER for "STOPOVER", F1_PACKAGE for "F1..." (any case); NONE otherwise, also for "". */
        fun getCampaignType(campaign: String): CampaignType {
            val value = campaign.trim().uppercase()
            return when {
                value.isEmpty() -> NONE
                value == STOP_OVER.campaignValue -> STOP_OVER
                value.startsWith(F1_PACKAGE.campaignValue) -> F1_PACKAGE
                else -> NONE
            }
        }
    }
}
