/*
 * Reads and writes a UrlsTranslation.Entry as a JSON object with string members "key" and "value",
 * both handled by one shared string adapter. fromJson walks the object once and matches names
 * against options by index. It records each member it reads by clearing a bit in mask0. When both
 * members were seen it calls the two-argument constructor; otherwise it uses a reflectively
 * looked-up defaults constructor, cached in constructorRef. toJson writes both members in a fixed
 * order.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrlsTranslation_EntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UrlsTranslation.Entry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Volatile
  private var constructorRef: Constructor<UrlsTranslation.Entry>? = null

  override fun fromJson(reader: JsonReader): UrlsTranslation.Entry {
    var key: String? = null
    var value__: String? = null
    // Starts with every bit set. Bit 0 tracks key and bit 1 tracks value, and a bit still set at
    // the end marks a member absent from the JSON.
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
          value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      UrlsTranslation.Entry(
          key = key as String,
          value = value__ as String
      )
    } else {
      // The lookup runs on first use and is stored in the volatile field. Concurrent first calls
      // may each do the lookup, which only repeats the work.
      val localConstructor: Constructor<UrlsTranslation.Entry> = this.constructorRef ?:
          UrlsTranslation.Entry::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          key,
          value__,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UrlsTranslation.Entry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UrlsTranslation.Entry").append(')') }
}
