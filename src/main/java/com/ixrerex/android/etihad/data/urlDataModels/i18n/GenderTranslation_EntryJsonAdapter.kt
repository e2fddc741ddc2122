/*
 * Reads and writes GenderTranslation.Entry as a JSON object with "key" and "name" strings.
 * fromJson stores each recognised member in a local and clears one bit of mask0 for each member
 * seen. Once the object closes, it calls the constructor directly if both members were seen.
 * Otherwise it calls a cached reflective constructor that fills absent members with defaults.
 * toJson always writes both members in a fixed order.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderTranslation_EntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenderTranslation.Entry>() {
    /**
     * The index order here matches the mask bits: 0 is "key" and 1 is "name", while an unmatched
     * name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<GenderTranslation.Entry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GenderTranslation.Entry)"

    override fun fromJson(reader: JsonReader): GenderTranslation.Entry {
        var key: String? = null
        var name: String? = null
        // All 32 bits start set, with bit 0 tracking key and bit 1 tracking name; a bit that is
        // still set means that member was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default,
                    // unlike a member that is simply absent.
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared only when both members were read: -1 & 0xfffffffe & 0xfffffffd
        // equals 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GenderTranslation.Entry(
                key = key!!,
                name = name!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GenderTranslation.Entry> =
                this.constructorRef ?: GenderTranslation.Entry::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask goes in as the extra int argument. With only "key" present the mask is
            // 0xfffffffe, so bit 1 makes the constructor use the parameter's default instead of
            // the null passed for name.
            localConstructor.newInstance(
                key, name, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenderTranslation.Entry?) {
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
