/*
 * Converts Offer objects to and from JSON objects through Moshi, using a single nullable String
 * delegate for all four fields. fromJson fills locals by key index, skips unknown names and builds
 * an Offer even when every key is missing. toJson writes the keys in a fixed order and rejects a
 * null Offer.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OfferJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Offer>() {
  /**
   * Each name's position is the index handled in fromJson, from "amount" at 0 to "status" at 3.
   * Both lists must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currencyCode",
      "quantity", "status")

  /**
   * This adapter is shared by all four fields, and each of them may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): Offer {
    var amount: String? = null
    var currencyCode: String? = null
    var quantity: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value is read as a string. Numbers such as amount or quantity are kept as strings in
        // Offer.
        0 -> amount = nullableStringAdapter.fromJson(reader)
        1 -> currencyCode = nullableStringAdapter.fromJson(reader)
        2 -> quantity = nullableStringAdapter.fromJson(reader)
        3 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned after this offer, for example at
    // the next element of a products or offers array.
    reader.endObject()
    return Offer(
        amount = amount,
        currencyCode = currencyCode,
        quantity = quantity,
        status = status
    )
  }

  /**
   * A null Offer throws here. Wrapping the adapter with nullSafe writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: Offer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value_.quantity)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Offer").append(')') }
}
