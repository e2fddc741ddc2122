/*
 * Converts Rules to and from JSON with Moshi's streaming API, routing all three string fields
 * through one nullable String delegate. Every field is optional, so fromJson never throws for
 * missing or null keys.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RulesJsonAdapter(moshi: Moshi) : JsonAdapter<Rules>() {
    /**
     * Indices 0 to 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lowerAmount", "startingAmount",
        "upperAmount")

    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lowerAmount")

    override fun toString(): String = "GeneratedJsonAdapter(Rules)"

    /**
     * An empty object {} yields Rules(null, null, null); unknown keys are skipped, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Rules {
        var lowerAmount: String? = null
        var startingAmount: String? = null
        var upperAmount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lowerAmount = nullableStringAdapter.fromJson(reader)
                1 -> startingAmount = nullableStringAdapter.fromJson(reader)
                2 -> upperAmount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Rules(
            lowerAmount = lowerAmount,
            startingAmount = startingAmount,
            upperAmount = upperAmount
        )
    }

    /**
     * Writes all three keys in a fixed order; null amounts go out as JSON null, subject to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Rules?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("lowerAmount")
        nullableStringAdapter.toJson(writer, value.lowerAmount)
        writer.name("startingAmount")
        nullableStringAdapter.toJson(writer, value.startingAmount)
        writer.name("upperAmount")
        nullableStringAdapter.toJson(writer, value.upperAmount)
        writer.endObject()
    }
}
