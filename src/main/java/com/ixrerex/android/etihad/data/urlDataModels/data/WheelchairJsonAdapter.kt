/*
 * Reads and writes Wheelchair as a JSON object with a "data" list of Wheelchair.Data entries and
 * an integer "version". fromJson tracks in a bit mask which of the two fields appeared. When both
 * did, it calls the constructor directly; otherwise it calls the constructor that applies
 * Wheelchair's defaults, an empty list and version 0, for the absent ones.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WheelchairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wheelchair>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "version")

  private val listOfDataAdapter: JsonAdapter<List<Wheelchair.Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Wheelchair.Data::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<Wheelchair>? = null

  override fun fromJson(reader: JsonReader): Wheelchair {
    var `data`: List<Wheelchair.Data>? = null
    // Starts at 0 only so that the local is non-null; when "version" is absent its bit stays set
    // and the constructor puts the default in its place.
    var version: Int = 0
    // Bit 0 stands for data and bit 1 for version, and each bit is cleared once its field has been
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for either field throws; only a field that is missing from the object gets
          // its default.
          `data` = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: the JSON {"version":3} clears only bit 1, giving 0xfffffffd, so the else branch
    // builds a Wheelchair with an empty data list and version 3.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor directly.
      Wheelchair(
          `data` = `data`!!,
          version = version
      )
    } else {
      // Looks up by reflection the constructor that takes the list, the version, the mask and a
      // marker, then caches it in constructorRef so it is fetched only on first need.
      val localConstructor: Constructor<Wheelchair> = this.constructorRef ?:
          Wheelchair::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          `data`,
          version,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Wheelchair?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.`data`)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter").append("(").append("Wheelchair").append(")")
  }
}
