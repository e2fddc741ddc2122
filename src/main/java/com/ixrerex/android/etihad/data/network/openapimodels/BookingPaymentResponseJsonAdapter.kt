/*
 * Reads and writes BookingPaymentResponse as a JSON object with the keys pnr, lastName and status.
 * The name options and two value adapters are built once from the Moshi instance at construction
 * and reused on every call. fromJson gathers values into locals and builds the object only after
 * endObject, while toJson writes the three keys in a fixed order.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingPaymentResponse>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is pnr, 1 is lastName, 2 is
     * status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pnr", "lastName", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "pnr"
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "status"
        )

    override fun fromJson(reader: JsonReader): BookingPaymentResponse {
        // Keys missing from the input leave these null, so an empty object {} yields all-null
        // fields.
        var pnr: String? = null
        var lastName: String? = null
        var status: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pnr = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingPaymentResponse(
            pnr = pnr,
            lastName = lastName,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingPaymentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pnr")
        nullableStringAdapter.toJson(writer, value.pnr)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingPaymentResponse)"
    }
}
