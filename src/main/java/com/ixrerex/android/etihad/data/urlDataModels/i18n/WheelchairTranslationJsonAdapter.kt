/*
 * Converts WheelchairTranslation to and from a JSON object with members "i18n", "locale" and
 * "version". Each member goes through its own delegate adapter, fetched from the Moshi instance at
 * construction. The list adapter relies on whatever adapter Moshi supplies for
 * WheelchairTranslation.Entry to handle each element. fromJson marks every member it reads by
 * clearing a bit in mask0. When all three were read it uses the plain constructor; otherwise it
 * uses a cached reflective constructor that substitutes the declared defaults for missing members.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WheelchairTranslationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WheelchairTranslation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("i18n", "locale", "version")

  private val listOfEntryAdapter: JsonAdapter<List<WheelchairTranslation.Entry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WheelchairTranslation.Entry::class.java), emptySet(), "i18n")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locale")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  @Volatile
  private var constructorRef: Constructor<WheelchairTranslation>? = null

  override fun fromJson(reader: JsonReader): WheelchairTranslation {
    var i18n: List<WheelchairTranslation.Entry>? = null
    var locale: String? = null
    // Starts at 0 rather than null because it is passed to a primitive int parameter on the
    // defaults path, where reflection cannot unbox null. The value is ignored there whenever bit 2
    // is still set.
    var version: Int? = 0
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
          i18n = listOfEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i18n", "i18n",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"locale":"en"} clears only bit 1, leaving 0xfffffffd. The else branch then runs,
    // and i18n and version take their defaults of an empty list and 0.
    return if (mask0 == 0xfffffff8.toInt()) {
      WheelchairTranslation(
          i18n = i18n as List<WheelchairTranslation.Entry>,
          locale = locale as String,
          version = version!!
      )
    } else {
      val localConstructor: Constructor<WheelchairTranslation> = this.constructorRef ?:
          WheelchairTranslation::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only serves to distinguish this
      // constructor's signature.
      localConstructor.newInstance(
          i18n,
          locale,
          version,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WheelchairTranslation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i18n")
    listOfEntryAdapter.toJson(writer, value_.i18n)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WheelchairTranslation").append(')') }
}
