/*
 * Converts InstantUpgrade objects to and from JSON objects through Moshi. fromJson reads keys in
 * any order into nullable locals, skips unknown names and never throws for a missing field. toJson
 * writes the four keys in a fixed order and rejects a null object.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InstantUpgradeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstantUpgrade>() {
  /**
   * Index order here must match the when branches: "amount" is 0 and "pointsAmount" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "eligible",
      "ineligibleReason", "pointsAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  /**
   * The boxed Boolean type lets "eligible" come back as null rather than failing on a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "eligible")

  public override fun fromJson(reader: JsonReader): InstantUpgrade {
    var amount: String? = null
    var eligible: Boolean? = null
    var ineligibleReason: String? = null
    var pointsAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableStringAdapter.fromJson(reader)
        1 -> eligible = nullableBooleanAdapter.fromJson(reader)
        2 -> ineligibleReason = nullableStringAdapter.fromJson(reader)
        3 -> pointsAmount = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name has already been skipped, so this discards its value, including any
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstantUpgrade(
        amount = amount,
        eligible = eligible,
        ineligibleReason = ineligibleReason,
        pointsAmount = pointsAmount
    )
  }

  /**
   * A null InstantUpgrade throws here. Callers that need null output should wrap the adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: InstantUpgrade?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("eligible")
    nullableBooleanAdapter.toJson(writer, value_.eligible)
    writer.name("ineligibleReason")
    nullableStringAdapter.toJson(writer, value_.ineligibleReason)
    writer.name("pointsAmount")
    nullableStringAdapter.toJson(writer, value_.pointsAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InstantUpgrade").append(')') }
}
