/*
 * Converts MealTypes.Data to and from a JSON object with an "availability" string list and "key"
 * and "kind" strings. fromJson walks the object and records in a bit mask which fields it saw. It
 * then builds the value directly when all three are present, or else through a cached reflective
 * constructor that fills in the missing ones. toJson writes all three fields back in a fixed
 * order.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MealTypes_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MealTypes.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "key", "kind")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availability")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Volatile
  private var constructorRef: Constructor<MealTypes.Data>? = null

  override fun fromJson(reader: JsonReader): MealTypes.Data {
    var availability: List<String>? = null
    var key: String? = null
    var kind: String? = null
    // Starts with every bit set, and each field read clears its own bit (availability bit 0, key
    // bit 1, kind bit 2), so a bit still set marks a field the JSON never supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order of the names in options, and -1 means the name is not one of
      // them.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any of the three fields throws instead of being stored, so only a
          // field that is absent altogether is left to the defaults.
          availability = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability",
              "availability", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: with only "key" present the mask ends as 0xfffffffd, with bits 0 and 2 still set,
    // so the else branch runs and availability and kind take their defaults from MealTypes.Data.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor directly.
      MealTypes.Data(
          availability = availability!!,
          key = key!!,
          kind = kind!!
      )
    } else {
      // The constructor that applies defaults takes the mask and a marker argument as well as the
      // three fields; it is looked up by reflection on first use and kept in the volatile
      // constructorRef, so later calls skip the lookup.
      val localConstructor: Constructor<MealTypes.Data> = this.constructorRef ?:
          MealTypes.Data::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          availability,
          key,
          kind,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MealTypes.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    listOfStringAdapter.toJson(writer, value_.availability)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter").append("(").append("MealTypes.Data").append(")")
  }
}
