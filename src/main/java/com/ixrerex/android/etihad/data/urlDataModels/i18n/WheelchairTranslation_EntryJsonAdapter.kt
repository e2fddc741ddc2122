/*
 * Reads and writes WheelchairTranslation.Entry as a JSON object with string members "key" and
 * "name", both handled by one shared string adapter. fromJson clears bit 0 of mask0 for key and
 * bit 1 for name as each is read. A final mask of 0xfffffffc means both arrived, so the plain
 * constructor is used. Otherwise the cached reflective constructor receives the mask, and missing
 * members take their empty-string defaults.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WheelchairTranslation_EntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WheelchairTranslation.Entry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Volatile
  private var constructorRef: Constructor<WheelchairTranslation.Entry>? = null

  override fun fromJson(reader: JsonReader): WheelchairTranslation.Entry {
    var key: String? = null
    var name: String? = null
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
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null for name throws instead of defaulting to the empty string; only
          // an absent member uses the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"key":"seat"} leaves mask0 at 0xfffffffe, so the reflective path builds an Entry
    // with key "seat" and name "".
    return if (mask0 == 0xfffffffc.toInt()) {
      WheelchairTranslation.Entry(
          key = key as String,
          name = name as String
      )
    } else {
      val localConstructor: Constructor<WheelchairTranslation.Entry> = this.constructorRef ?:
          WheelchairTranslation.Entry::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          key,
          name,
          mask0,
          null
      )
    }
  }

  /**
   * Both members are always written, so an Entry that was read with defaults serializes with
   * explicit empty strings.
   */
  override fun toJson(writer: JsonWriter, value_: WheelchairTranslation.Entry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WheelchairTranslation.Entry").append(')') }
}
