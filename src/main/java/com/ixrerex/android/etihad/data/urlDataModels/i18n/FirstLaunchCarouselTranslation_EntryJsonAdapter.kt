/*
 * Converts between JSON objects holding "key" and "value" strings and
 * FirstLaunchCarouselTranslation.Entry values. fromJson follows the same mask scheme as the parent
 * adapter: each key read clears one bit. When either key is missing, the object is built through
 * the default-filling constructor, which is cached in constructorRef after its first lookup.
 * toJson writes both keys in a fixed order.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirstLaunchCarouselTranslation_EntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstLaunchCarouselTranslation.Entry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * One adapter serves both key and value, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<FirstLaunchCarouselTranslation.Entry>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FirstLaunchCarouselTranslation.Entry)"
    }

    override fun fromJson(reader: JsonReader): FirstLaunchCarouselTranslation.Entry {
        var key: String? = null
        var value: String? = null
        // Bit 1 tracks key and bit 2 tracks value, so reading both turns -1 into -4.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> {
                key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "key",
                        "key",
                        reader
                    )
                mask = mask and 1.inv()
            }
            1 -> {
                // A JSON null throws, and the error names the property "value__" and the JSON key
                // "value".
                value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                mask = mask and 2.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Example: {"key":"a"} leaves the mask at -3, so bit 2 stays set. The else branch then
        // passes null for value, and the constructor replaces it with its default.
        return if (mask == -4) {
            FirstLaunchCarouselTranslation.Entry(
                key = key!!,
                value = value!!
            )
        } else {
            val localConstructor = constructorRef
                ?: FirstLaunchCarouselTranslation.Entry::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                key,
                value,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FirstLaunchCarouselTranslation.Entry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
