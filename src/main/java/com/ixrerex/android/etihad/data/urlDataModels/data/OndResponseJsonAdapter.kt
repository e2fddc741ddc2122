/*
 * Reads and writes OndResponse as a JSON object whose single "data" field holds a list of
 * IataPair, and hands the list itself to a Moshi adapter for List<IataPair>. It keeps no mask or
 * constructor cache, because OndResponse declares no default for its field.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OndResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OndResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfIataPairAdapter: JsonAdapter<List<IataPair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IataPair::class.java), emptySet(),
      "iataList")

  override fun fromJson(reader: JsonReader): OndResponse {
    var iataList: List<IataPair>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "data" throws unexpectedNull, and if the key appears again later, that
        // list overwrites the earlier one.
        0 -> iataList = listOfIataPairAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iataList",
            "data", reader)
        else -> {}
      }
    }
    reader.endObject()
    // When "data" never appeared, the list is still null and missingProperty throws, so every
    // OndResponse returned carries a list.
    return OndResponse(
        iataList = iataList ?: throw Util.missingProperty("iataList", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OndResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfIataPairAdapter.toJson(writer, value_.iataList)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter").append("(").append("OndResponse").append(")")
  }
}
