/*
 * Maps a JSON object with string members "key" and "name" onto MealTranslation.Entry and back.
 * fromJson keeps the last value seen for each recognised member and clears that member's bit in
 * mask0. A missing member leaves its bit set, which routes construction through the reflective
 * defaults constructor, so the missing value becomes "". Unknown members are skipped whole.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MealTranslation_EntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealTranslation.Entry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<MealTranslation.Entry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MealTranslation.Entry)"

    override fun fromJson(reader: JsonReader): MealTranslation.Entry {
        var key: String? = null
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a nested object or array, so extra members of any
                    // shape do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffffffc only when both bit 0 and bit 1 were cleared.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MealTranslation.Entry(
                key = key!!,
                name = name!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MealTranslation.Entry> =
                this.constructorRef ?: MealTranslation.Entry::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // With only "name" present the mask is 0xfffffffd, and bit 0 being set turns the null
            // key into "". The trailing null fills the marker parameter.
            localConstructor.newInstance(
                key, name, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MealTranslation.Entry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
