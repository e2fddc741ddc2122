/*
 * Reads and writes Gender.Data objects as JSON through Moshi; hidden, key and value must be
 * non-null when present, while exclusion may be null. As in the Gender adapter, a bit mask records
 * which of the four fields appeared and chooses between the direct constructor and a cached
 * reflective constructor that fills in defaults. Unknown names are skipped, and writing always
 * emits all four fields, including a null exclusion.
 */
package com.ixrerex.android.etihad.data.urlDataModels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Gender_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Gender.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hidden", "key", "value", "exclusion")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "hidden")

    /**
     * Shared by key and value, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "key")

    /**
     * Unlike the other adapters here, a null from this one is accepted, matching the nullable
     * property.
     */
    private val nullableListOfExclusionAdapter: JsonAdapter<List<Exclusion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Exclusion::class.java), emptySet(),
            "exclusion")

    @Volatile
    private var constructorRef: Constructor<Gender.Data>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Gender.Data")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Gender.Data {
        reader.beginObject()
        var hidden: Boolean? = false
        var key: String? = null
        var value_: String? = null
        var exclusion: List<Exclusion>? = null
        // Bits 0 to 3 stand for hidden, key, value and exclusion, in that order.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hidden = booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        // A JSON null for a required field fails here instead of falling back to
                        // the default.
                        throw Util.unexpectedNull("hidden", "hidden", reader)
                    } else {
                        mask0 = mask0 and 1.inv()
                    }
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    } else {
                        mask0 = mask0 and 2.inv()
                    }
                }
                2 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    } else {
                        mask0 = mask0 and 4.inv()
                    }
                }
                3 -> {
                    exclusion = nullableListOfExclusionAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON holds null, so an explicit null and a
                    // missing field both end as null.
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. For an object holding only key "k" and value
        // "v", mask0 is -7, so hidden becomes false and exclusion null through the defaults.
        return if (mask0 == -16) {
            Gender.Data(
                hidden = hidden!!,
                key = key as String,
                value = value_ as String,
                exclusion = exclusion
            )
        } else {
            // The parameter list must match the Kotlin default-arguments constructor: the four
            // properties, the int mask, then a marker passed as null.
            val localConstructor: Constructor<Gender.Data> = this.constructorRef ?:
                Gender.Data::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                hidden,
                key,
                value_,
                exclusion,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Gender.Data?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.hidden)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("exclusion")
        nullableListOfExclusionAdapter.toJson(writer, value.exclusion)
        writer.endObject()
    }
}
