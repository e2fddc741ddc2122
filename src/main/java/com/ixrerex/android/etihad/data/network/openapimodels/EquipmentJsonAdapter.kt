/*
 * Converts Equipment to and from a JSON object with keys "data" (a list of Equipment.Data, read
 * through the adapter Moshi supplies for that list type) and "version" (an Int). fromJson records
 * which keys it saw in a bitmask. If both keys were seen it calls the two-argument constructor;
 * otherwise it uses a reflective defaults constructor, looked up once and cached. toJson writes
 * both keys every time, "data" first.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EquipmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Equipment>() {
    /**
     * The order of names sets the indices that selectName returns: 0 for "data" and 1 for
     * "version". Any other key returns -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "version"
        )

    private val listOfDataAdapter: JsonAdapter<List<Equipment.Data>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Equipment.Data::class.java
            ),
            emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(), "version"
        )

    @Volatile
    private var constructorRef: Constructor<Equipment>? = null

    override fun fromJson(reader: JsonReader): Equipment {
        // The 0 is only a placeholder. When "version" is absent, its mask bit stays set and the
        // defaults constructor ignores this value.
        var version: Int? = 0
        // All bits start set. Bit 0 is cleared once "data" is read and bit 1 once "version" is
        // read.
        var _mask0 = -1
        reader.beginObject()
        var data_: List<Equipment.Data>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws a JsonDataException that names the property, instead
                    // of leaving a null list.
                    data_ =
                        listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_", "data", reader
                        )
                    _mask0 = _mask0 and 0x1.inv()
                }

                1 -> {
                    version =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "version",
                            "version", reader
                        )
                    _mask0 = _mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -4 only when both bits were cleared. Example: if only "data" was seen,
        // -1 and ~1 gives -2, so this takes the reflective branch with bit 1 still set, and
        // version gets its declared default.
        if (_mask0 == 0xfffffffc.toInt()) {
            return Equipment(
                data_!!,
                version!!
            )
        } else {
            // The Kotlin defaults constructor takes the two values, then the mask, then a marker
            // whose slot is filled by the trailing null.
            val localConstructor: Constructor<Equipment> =
                this.constructorRef ?: Equipment::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data_,
                version,
                _mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Equipment?,
    ) {
        // Null is rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (null == value) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Equipment"})"
    }
}
