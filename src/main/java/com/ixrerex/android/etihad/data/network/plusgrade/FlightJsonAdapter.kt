/*
 * Converts Flight objects to and from JSON objects through Moshi. The constructor asks Moshi for
 * three delegate adapters: nullable String, List of Product, and nullable Boolean. fromJson
 * matches each key to a slot in the options table, hands the value to the matching delegate, skips
 * unknown keys and then builds a Flight. products is the one required field: a JSON null or a
 * missing key throws. toJson writes all fourteen keys in a fixed order, passing any null values on
 * to the delegates.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FlightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Flight>() {
  /**
   * The position of each name is the index that selectName returns, and it must line up with the
   * when branches in fromJson. For example, "fareClass" is 3 and "products" is 11. Reordering this
   * list without reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carrierCode", "departureDate",
      "destination", "fareClass", "flightNumber", "interline", "marketingCarrierCode",
      "marketingFlightNumber", "operatingCarrierCode", "operatingFlightNumber", "origin", "products",
      "webCheckInInstantUpgrade", "webCheckInPeriodOpen")

  /**
   * This one adapter serves every String field, not just carrierCode, and each of those fields may
   * be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrierCode")

  /**
   * The parameterized List<Product> type makes Moshi look up a Product adapter for the elements.
   * This delegate is not null-tolerant, which is why fromJson checks its result.
   */
  private val listOfProductAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  /**
   * javaObjectType asks for boxed Boolean, so a JSON null or a missing key can leave
   * webCheckInPeriodOpen null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "webCheckInPeriodOpen")

  /**
   * Every local starts as null, so a key that never appears leaves that field null. The exception
   * is products, which is checked after the loop.
   */
  public override fun fromJson(reader: JsonReader): Flight {
    var carrierCode: String? = null
    var departureDate: String? = null
    var destination: String? = null
    var fareClass: String? = null
    var flightNumber: String? = null
    var interline: String? = null
    var marketingCarrierCode: String? = null
    var marketingFlightNumber: String? = null
    var operatingCarrierCode: String? = null
    var operatingFlightNumber: String? = null
    var origin: String? = null
    var products: List<Product>? = null
    var webCheckInInstantUpgrade: String? = null
    var webCheckInPeriodOpen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index when it is in options. When it is not,
      // it returns -1 without consuming the name.
      when (reader.selectName(options)) {
        0 -> carrierCode = nullableStringAdapter.fromJson(reader)
        1 -> departureDate = nullableStringAdapter.fromJson(reader)
        2 -> destination = nullableStringAdapter.fromJson(reader)
        3 -> fareClass = nullableStringAdapter.fromJson(reader)
        4 -> flightNumber = nullableStringAdapter.fromJson(reader)
        5 -> interline = nullableStringAdapter.fromJson(reader)
        6 -> marketingCarrierCode = nullableStringAdapter.fromJson(reader)
        7 -> marketingFlightNumber = nullableStringAdapter.fromJson(reader)
        8 -> operatingCarrierCode = nullableStringAdapter.fromJson(reader)
        9 -> operatingFlightNumber = nullableStringAdapter.fromJson(reader)
        10 -> origin = nullableStringAdapter.fromJson(reader)
        // An explicit "products": null fails here at once, before the rest of the object is read.
        11 -> products = listOfProductAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("products", "products", reader)
        12 -> webCheckInInstantUpgrade = nullableStringAdapter.fromJson(reader)
        13 -> webCheckInPeriodOpen = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must run first because selectName left the unknown name unread. skipValue
          // then discards the whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader sits just past this object for whoever reads
    // next.
    reader.endObject()
    return Flight(
        carrierCode = carrierCode,
        departureDate = departureDate,
        destination = destination,
        fareClass = fareClass,
        flightNumber = flightNumber,
        interline = interline,
        marketingCarrierCode = marketingCarrierCode,
        marketingFlightNumber = marketingFlightNumber,
        operatingCarrierCode = operatingCarrierCode,
        operatingFlightNumber = operatingFlightNumber,
        origin = origin,
        products = products ?: throw Util.missingProperty("products", "products", reader),
        webCheckInInstantUpgrade = webCheckInInstantUpgrade,
        webCheckInPeriodOpen = webCheckInPeriodOpen
    )
  }

  /**
   * Only a non-null Flight is accepted. Wrapping the adapter with nullSafe makes Moshi write JSON
   * null for a null Flight instead of reaching this throw.
   */
  public override fun toJson(writer: JsonWriter, value_: Flight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are passed to the writer as nulls. Whether they appear as JSON null or are
    // dropped along with their name depends on the writer's serializeNulls setting.
    writer.name("carrierCode")
    nullableStringAdapter.toJson(writer, value_.carrierCode)
    writer.name("departureDate")
    nullableStringAdapter.toJson(writer, value_.departureDate)
    writer.name("destination")
    nullableStringAdapter.toJson(writer, value_.destination)
    writer.name("fareClass")
    nullableStringAdapter.toJson(writer, value_.fareClass)
    writer.name("flightNumber")
    nullableStringAdapter.toJson(writer, value_.flightNumber)
    writer.name("interline")
    nullableStringAdapter.toJson(writer, value_.interline)
    writer.name("marketingCarrierCode")
    nullableStringAdapter.toJson(writer, value_.marketingCarrierCode)
    writer.name("marketingFlightNumber")
    nullableStringAdapter.toJson(writer, value_.marketingFlightNumber)
    writer.name("operatingCarrierCode")
    nullableStringAdapter.toJson(writer, value_.operatingCarrierCode)
    writer.name("operatingFlightNumber")
    nullableStringAdapter.toJson(writer, value_.operatingFlightNumber)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value_.origin)
    writer.name("products")
    listOfProductAdapter.toJson(writer, value_.products)
    writer.name("webCheckInInstantUpgrade")
    nullableStringAdapter.toJson(writer, value_.webCheckInInstantUpgrade)
    writer.name("webCheckInPeriodOpen")
    nullableBooleanAdapter.toJson(writer, value_.webCheckInPeriodOpen)
    writer.endObject()
  }

  /**
   * Initial capacity 28 equals the length of "GeneratedJsonAdapter(Flight)": 21 characters of
   * prefix, 6 for Flight and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Flight").append(')') }
}
