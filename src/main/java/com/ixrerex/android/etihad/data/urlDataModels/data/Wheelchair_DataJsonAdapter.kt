/*
 * Reads and writes Wheelchair.Data as a JSON object with one string field, "key", through Moshi.
 * fromJson marks in a bitmask whether "key" was read. If it was, the plain constructor builds the
 * object. If not, a constructor found by reflection takes the mask so the class's default fills
 * the field.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Wheelchair_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wheelchair.Data>() {
  /**
   * selectName returns 0 when the name is "key" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<Wheelchair.Data>? = null

  override fun fromJson(reader: JsonReader): Wheelchair.Data {
    var key: String? = null
    // Bit 0 is cleared once "key" has been read; otherwise the default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "key" throws instead of being stored, so a value that was read is
          // never null.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, so this branch runs only when "key" was present.
    if (mask0 == -2) {
      return Wheelchair.Data(
          key = key as String
      )
    } else {
      val localConstructor: Constructor<Wheelchair.Data> = this.constructorRef
          ?: Wheelchair.Data::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Here the mask is still -1, so bit 0 is set and the constructor takes key from its default,
      // not from the null passed.
      return localConstructor.newInstance(
          key,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writing always emits "key"; a null value must go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: Wheelchair.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Wheelchair.Data)"
}
