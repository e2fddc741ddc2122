/*
 * Reads and writes MealTypes as a JSON object with a "data" array and an int "version", delegating
 * each to an adapter from the supplied Moshi. fromJson records in a bitmask which keys it saw, and
 * absent keys take MealTypes' defaults through a reflectively found constructor. toJson writes
 * both keys.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class MealTypesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MealTypes>() {
  @Volatile
  private var constructorRef: Constructor<MealTypes>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data", "version")

  private val listOfDataAdapter: JsonAdapter<List<MealTypes.Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MealTypes.Data::class.java)
      , emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  override fun toString(): String = "GeneratedJsonAdapter(MealTypes)"

  override fun fromJson(reader: JsonReader): MealTypes = reader.run {
          // Starting at 0 instead of null means a non-null int reaches the constructor even when
          // "version" is absent, and the mask decides whether the default applies.
          var version: Int? = 0
          beginObject()
          // Bit 0 tracks data and bit 1 tracks version, and each bit is cleared once its key is
          // read.
          var mask0 = -1
          var data_: List<MealTypes.Data>? = null
          while (hasNext()) {
              when (selectName(options)) {
                  0 -> {
                      data_ = listOfDataAdapter.fromJson(this) ?: throw Util.unexpectedNull("data_", "data", this)
                      mask0 = mask0 and 0x1.inv()
                  }
                  1 -> {
                      version = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("version", "version", this)
                      mask0 = mask0 and 0x2.inv()
                  }
                  -1 -> {
                      // Unknown name, skip it.
                      skipName()
                      skipValue()
                  }
              }
          }
          endObject()
          // For example, reading both keys clears bits 0 and 1, which gives 0xFFFFFFFC, while
          // reading only "data" leaves 0xFFFFFFFE and takes the else branch.
          if (mask0 == 0xFFFFFFFC.toInt()) {
              // All parameters with defaults are set, invoke the constructor directly
              @Suppress("UNCHECKED_CAST")
              MealTypes(
                  data = data_ as List<MealTypes.Data>,
                  version = version!!
              )
          } else {
              // Reflectively invoke the synthetic defaults constructor
              @Suppress("UNCHECKED_CAST")
              val localConstructor: Constructor<MealTypes> = this@MealTypesJsonAdapter.constructorRef ?:
                  MealTypes::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      this@MealTypesJsonAdapter.constructorRef = it
                  }
              // The set bits in mask0 make the constructor ignore those arguments, so a null data_
              // becomes an empty list, and the null argument fills the marker slot.
              localConstructor.newInstance(data_, version, mask0, null)
          }
  }

  override fun toJson(writer: JsonWriter, `value_`: MealTypes?): Unit = writer.run {
      if (`value_` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      beginObject()
      name("data")
      listOfDataAdapter.toJson(writer, `value_`.data)
      name("version")
      intAdapter.toJson(writer, `value_`.version)
      endObject()
  }
}
