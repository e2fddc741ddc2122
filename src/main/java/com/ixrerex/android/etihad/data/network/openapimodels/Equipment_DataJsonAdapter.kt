/*
 * Reads and writes Equipment.Data as a JSON object with two string fields, "key" and "value", both
 * handled by one String adapter from Moshi. Unknown keys are skipped, and a JSON null for either
 * field throws. When both keys are present, the plain constructor is used. Otherwise a reflective
 * constructor that takes a presence mask is looked up once and cached, and Kotlin fills in the
 * missing parameter's default.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Equipment_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Equipment.Data>() {
    /**
     * Index 0 selects "key" and index 1 selects "value"; any other name makes selectName return
     * -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "value"
        )

    /**
     * Shared by both fields, since each one maps to a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key"
        )

    @Volatile
    private var constructorRef: Constructor<Equipment.Data>? = null

    override fun fromJson(reader: JsonReader): Equipment.Data {
        var key: String? = null
        var value_: String? = null
        // Presence mask: bit 0 tracks "key" and bit 1 tracks "value". Reading a field clears its
        // bit.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails at once with a JsonDataException instead of being stored.
                    key =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "key", "key",
                            reader
                        )
                    _mask0 = _mask0 and 0x1.inv()
                }

                1 -> {
                    value_ =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                            reader)
                    _mask0 = _mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -4 only when both bits are cleared. For {"key":"a"} the mask is -2 and
        // value_ stays null, so the mask tells the defaults constructor to use value's default
        // instead.
        if (_mask0 == 0xfffffffc.toInt()) {
            return Equipment.Data(
                key!!,
                value_!!
            )
        } else {
            val localConstructor: Constructor<Equipment.Data> =
                this.constructorRef ?: Equipment.Data::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are the two fields, the presence mask, and null for the marker parameter.
            return localConstructor.newInstance(
                key,
                value_,
                _mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Equipment.Data?,
    ) {
        if (null == value) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both fields are always written, with key first.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Equipment.Data"})"
    }
}
