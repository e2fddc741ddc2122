/*
 * Pairs the nbas list with the smartRecommendations list from one recommendations payload that
 * Gson parses.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName

data class RecommendationsResponse(
    @SerializedName("nbas") val nbas: List<NbaItem>,
    @SerializedName("smartRecommendations") val smartRecommendations: List<SmartRecommendation>
)
