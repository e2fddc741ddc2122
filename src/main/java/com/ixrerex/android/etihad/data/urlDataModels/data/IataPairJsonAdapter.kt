/*
 * Converts IataPair to and from a JSON object holding a "destinations" string array and an "iata"
 * string, with each field handled by an adapter taken from the supplied Moshi. fromJson reads
 * names in any order into locals and builds the value only after endObject, while toJson writes
 * both names in a fixed order.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class IataPairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IataPair>() {
  /**
   * Order matters here: selectName returns 0 for "destinations" and 1 for "iata", which matches
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destinations", "iata")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "destinations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iata")

  override fun toString(): String = "GeneratedJsonAdapter(IataPair)"

  override fun fromJson(reader: JsonReader): IataPair = reader.run {
    beginObject()
    var destinations_: List<String>? = null
    var iata_: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> destinations_ = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull("destinations",
            "destinations", this)
        1 -> iata_ = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("iata", "iata", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A key that is absent from the input leaves its local null and fails here with
    // missingProperty, while an explicit JSON null has already failed with unexpectedNull.
    IataPair(
        destinations = destinations_ ?: throw Util.missingProperty("destinations", "destinations",
            this),
        iata = iata_ ?: throw Util.missingProperty("iata", "iata", this),
    )
  }

  override fun toJson(writer: JsonWriter, value_: IataPair?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    name("destinations")
    listOfStringAdapter.toJson(writer, value_.destinations)
    name("iata")
    stringAdapter.toJson(writer, value_.iata)
    endObject()
  }
}
