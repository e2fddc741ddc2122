/*
 * Converts PlusgradeRequestBody to and from a JSON object by hand, field by field. One options
 * table matches incoming names to indices. One string adapter serves all four text fields, and a
 * boolean adapter serves pnrBased. Reading needs all five keys with non-null values and skips
 * unknown keys. Writing always emits all five keys in a fixed order.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlusgradeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PlusgradeRequestBody>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "apiKey", "lastName", "pnr", "language",
            "pnrBased")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "apiKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pnrBased")

    override fun toString(): String = "GeneratedJsonAdapter(PlusgradeRequestBody)"

    /**
     * Locals start as null so a key absent from the JSON can be detected after the loop. A key
     * given as JSON null fails at once with unexpectedNull, while a key never seen fails later
     * with missingProperty. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PlusgradeRequestBody {
        var apiKey: String? = null
        var lastName: String? = null
        var pnr: String? = null
        var language: String? = null
        var pnrBased: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey",
                        "apiKey", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "lastName", reader)
                2 -> pnr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnr", "pnr",
                        reader)
                3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                4 -> pnrBased = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pnrBased",
                        "pnrBased", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"apiKey":"k","lastName":"x","language":"en","pnrBased":true} has no pnr,
        // so construction throws missingProperty for pnr.
        return PlusgradeRequestBody(
                apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                pnr = pnr ?: throw Util.missingProperty("pnr", "pnr", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                pnrBased = pnrBased ?: throw Util.missingProperty("pnrBased", "pnrBased", reader)
        )
    }

    /**
     * A null value is rejected here because every property is required; callers that need to write
     * null must wrap the adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: PlusgradeRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("pnr")
        stringAdapter.toJson(writer, value_.pnr)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("pnrBased")
        booleanAdapter.toJson(writer, value_.pnrBased)
        writer.endObject()
    }
}
