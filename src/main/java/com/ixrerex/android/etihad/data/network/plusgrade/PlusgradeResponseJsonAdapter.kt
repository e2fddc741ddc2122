/*
 * Converts PlusgradeResponse to and from a JSON object. fromJson walks the object once, sends each
 * recognised key by its options index to one of three delegate adapters, and skips the rest before
 * building the response. Only flights is required: a missing or null flights throws. Every other
 * key may be absent or null and becomes null. toJson writes all eight keys in a fixed order and
 * passes null values through to the writer.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.ixrerex.android.etihad.data.network.plusgrade.PlusgradeResponse.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlusgradeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlusgradeResponse>() {
    /**
     * Order here fixes the indices 0 to 7 matched in fromJson; inserting a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "checkinUrl", "flights", "imageUrl", "modifyUrl",
            "offerUrl", "requestId", "responseStatus", "trackingUrl")

    /**
     * Shared by all six optional string fields; it yields null for a JSON null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "checkinUrl")

    /**
     * Built for List<Flight> as a parameterized type so that each element is decoded with Moshi's
     * adapter for Flight.
     */
    private val listOfFlightAdapter: JsonAdapter<List<Flight>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Flight::class.java),
                    emptySet(), "flights")

    private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java,
            emptySet(), "responseStatus")

    override fun toString(): String = "GeneratedJsonAdapter(PlusgradeResponse)"

    override fun fromJson(reader: JsonReader): PlusgradeResponse {
        var checkinUrl: String? = null
        var flights: List<Flight>? = null
        var imageUrl: String? = null
        var modifyUrl: String? = null
        var offerUrl: String? = null
        var requestId: String? = null
        var responseStatus: Status? = null
        var trackingUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkinUrl = nullableStringAdapter.fromJson(reader)
                // flights is the one key whose JSON null is rejected, which matches its
                // non-nullable property type.
                1 -> flights = listOfFlightAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("flights", "flights", reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> modifyUrl = nullableStringAdapter.fromJson(reader)
                4 -> offerUrl = nullableStringAdapter.fromJson(reader)
                5 -> requestId = nullableStringAdapter.fromJson(reader)
                6 -> responseStatus = nullableStatusAdapter.fromJson(reader)
                7 -> trackingUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"flights":[],"responseStatus":"MODIFY"} yields an empty flights list, status
        // MODIFY and six null fields; dropping flights throws missingProperty.
        return PlusgradeResponse(
                checkinUrl = checkinUrl,
                flights = flights ?: throw Util.missingProperty("flights", "flights", reader),
                imageUrl = imageUrl,
                modifyUrl = modifyUrl,
                offerUrl = offerUrl,
                requestId = requestId,
                responseStatus = responseStatus,
                trackingUrl = trackingUrl
        )
    }

    /**
     * Unlike the optional fields inside it, the response itself cannot be null here; wrap the
     * adapter with nullSafe to allow that.
     */
    override fun toJson(writer: JsonWriter, value_: PlusgradeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkinUrl")
        nullableStringAdapter.toJson(writer, value_.checkinUrl)
        writer.name("flights")
        listOfFlightAdapter.toJson(writer, value_.flights)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("modifyUrl")
        nullableStringAdapter.toJson(writer, value_.modifyUrl)
        writer.name("offerUrl")
        nullableStringAdapter.toJson(writer, value_.offerUrl)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("responseStatus")
        nullableStatusAdapter.toJson(writer, value_.responseStatus)
        writer.name("trackingUrl")
        nullableStringAdapter.toJson(writer, value_.trackingUrl)
        writer.endObject()
    }
}
