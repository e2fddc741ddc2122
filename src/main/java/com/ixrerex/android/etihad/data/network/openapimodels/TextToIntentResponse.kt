/*
 * Moshi-mapped text-to-intent response: the query string plus an optional top-scoring intent,
 * ranked intents, entities with character spans, and a sentiment label and score.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

data class TextToIntentResponse (
    @Json(name = "query")
    val query: String,
    @Json(name = "topScoringIntent")
    val topScoringIntent: Intent? = null,
    @Json(name = "intents")
    val intents: List<Intent>? = null,
    @Json(name = "entities")
    val entities: List<Entity>? = null,
    @Json(name = "sentimentAnalysis")
    val sentimentAnalysis: SentimentAnalysis? = null
) {
    /**
     * Each entity holds the matched text, its type and its start and end index into the query;
     * resolution is optional.
     */
    data class Entity(
        @Json(name = "entity")
        val entity: String,
        @Json(name = "type")
        val type: String,
        @Json(name = "startIndex")
        val startIndex: Int,
        @Json(name = "endIndex")
        val endIndex: Int,
        @Json(name = "resolution")
        val resolution: Resolution? = null
    )

    data class Intent (
        @Json(name = "intent")
        val intent: IntentType
    ) {
        /**
         * Moshi's enum adapter maps only the JSON names BookFlight and None, so any other intent
         * string fails to parse instead of falling back to None.
         */
        enum class IntentType(val value: String) {
            @Json(name = "BookFlight")
            BookFlight("BookFlight"),
            @Json(name = "None")
            None("None")
        }
    }

    data class SentimentAnalysis (
        @Json(name = "label")
        val label: String? = null,
        @Json(name = "score")
        val score: Double? = null
    )

    data class Resolution (
        @Json(name = "values")
        val values: Any? = null,
        @Json(name = "subtype")
        val subtype: String? = null,
        @Json(name = "value")
        val value: String? = null
    )
}
