/*
 * Moshi adapter that converts the intent type of a text-to-intent response to and from a JSON
 * string.
 */
package com.ixrerex.android.etihad.data.network.moshiadapters

import com.ixrerex.android.etihad.data.network.openapimodels.TextToIntentResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IntentType {
    @FromJson
    fun fromJson(value: String): TextToIntentResponse.Intent.IntentType {
        // valueOf matches the constant name exactly, and any other string throws.
        return TextToIntentResponse.Intent.IntentType.valueOf(value)
    }

    @ToJson
    fun toJson(value: TextToIntentResponse.Intent.IntentType): String {
        return value.value
    }
}
