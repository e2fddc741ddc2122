/*
 * Reads and writes Gender objects as JSON through Moshi, handing the list and the integer to
 * adapters obtained from the Moshi instance at construction. Reading tracks which of the two
 * fields appeared in a bit mask, then calls either the plain constructor or a reflective one that
 * lets Kotlin apply the declared defaults. Writing always emits both fields.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Gender>() {
    /**
     * Position in this list is the index selectName returns, so 0 means data and 1 means version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "version")

    private val listOfDataAdapter: JsonAdapter<List<Gender.Data>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Gender.Data::class.java),
            emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    /**
     * Caches the reflective defaults constructor; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Gender>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Gender")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Gender {
        var `data`: List<Gender.Data>? = null
        var version: Int? = 0
        // Every bit starts set and each field read clears its own bit, so a bit still set means
        // the declared default is used.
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
                    `data` = listOfDataAdapter.fromJson(reader)
                    if (`data` == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    } else {
                        mask0 = mask0 and 1.inv()
                    }
                }
                1 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    } else {
                        mask0 = mask0 and 2.inv()
                    }
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both fields were present; if only data
        // appeared, mask0 is -2 and bit 1 tells the constructor to use version 2, ignoring the
        // placeholder 0.
        return if (mask0 == -4) {
            Gender(
                `data` = `data` as List<Gender.Data>,
                version = version!!
            )
        } else {
            val localConstructor: Constructor<Gender> = this.constructorRef ?:
                Gender::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                `data`,
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Gender?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.`data`)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
