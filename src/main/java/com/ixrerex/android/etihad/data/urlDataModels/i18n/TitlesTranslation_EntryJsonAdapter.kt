/*
 * Converts TitlesTranslation.Entry objects to and from JSON objects with the string keys key and
 * name, and both keys go through one string adapter. Reading clears one mask bit for each key
 * found. When both keys are present it calls the plain constructor. Otherwise it calls a cached
 * defaults constructor that fills absent properties with their Kotlin defaults.
 */
package com.ixrerex.android.etihad.data.urlDataModels.i18n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TitlesTranslation_EntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitlesTranslation.Entry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    @Volatile
    private var constructorRef: Constructor<TitlesTranslation.Entry>? = null

    override fun fromJson(reader: JsonReader): TitlesTranslation.Entry {
        var key: String? = null
        var name: String? = null
        // Bit 0 stands for key and bit 1 for name, and each stays set until its key is read.
        // Reading both gives -1 & ~3 = -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        // JSON null is rejected rather than defaulted.
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor, otherwise the defaults constructor
        if (mask == -4) {
            return TitlesTranslation.Entry(key as String, name as String)
        }
        // The lookup runs on the first incomplete object and is then reused. Two threads may both
        // perform it, and both get the same constructor.
        val localConstructor: Constructor<TitlesTranslation.Entry> = this.constructorRef ?:
        TitlesTranslation.Entry::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With only name present, mask is -2. Key then gets its default, and the null passed for
        // it is ignored.
        return localConstructor.newInstance(key, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TitlesTranslation.Entry?) {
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

    override fun toString(): String =
            "GeneratedJsonAdapter(TitlesTranslation.Entry)"
}
