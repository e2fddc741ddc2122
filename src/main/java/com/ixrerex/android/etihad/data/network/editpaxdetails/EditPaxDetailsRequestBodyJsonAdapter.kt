/*
 * Converts EditPaxDetailsRequestBody to and from a JSON object with Moshi, handing each property
 * to an adapter Moshi resolves for its type. fromJson records which of the four known keys
 * appeared in a bitmask. If all four appeared it calls the primary constructor; otherwise it calls
 * a reflective constructor that fills the absent ones with their declared defaults. That
 * constructor lookup is cached in a volatile field shared by all calls, and toJson emits the four
 * properties in a fixed order.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditPaxDetailsRequestBody>() {

    /**
     * Positions 0 to 3 in this table are the selectName results in fromJson and the mask bits each
     * key clears, so reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isARNK", "paxDetailsObject", "pnr", "segmentCount"
    )

    /**
     * The boxed Boolean type lets isARNK hold null rather than requiring a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isARNK"
    )

    private val arrayListOfPaxDetailsObjectAdapter: JsonAdapter<List<PaxDetailsObject>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaxDetailsObject::class.java
            ), emptySet(), "paxDetailsObject"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "pnr"
    )

    /**
     * This is filled by the first fromJson call that needs defaults, and it is volatile so other
     * threads see it; a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EditPaxDetailsRequestBody>? = null

    override fun fromJson(reader: JsonReader): EditPaxDetailsRequestBody {
        // The presence mask starts with every bit set, and each key clears its own bit: isARNK is
        // bit 0, paxDetailsObject bit 1, pnr bit 2 and segmentCount bit 3. A key given as explicit
        // null still counts as present.
        var i: Int = -1
        var paxDetailsObjectVal: List<PaxDetailsObject>? = null
        var isARNKVal: Boolean? = null
        var pnrVal: String? = null
        var segmentCountVal: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isARNKVal = booleanAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    // An explicit JSON null here throws an error naming the field, while a missing
                    // key only falls back to the default.
                    paxDetailsObjectVal = arrayListOfPaxDetailsObjectAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paxDetailsObject",
                            "paxDetailsObject",
                            reader
                        )
                    i = i and 2.inv()
                }
                2 -> {
                    pnrVal = nullableStringAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    segmentCountVal = nullableStringAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, meaning all keys were seen. For example, JSON with
        // only pnr and paxDetailsObject gives -1 & ~4 & ~2 = -7, so the default path runs for
        // isARNK and segmentCount.
        if (i == -16) {
            // The cast holds because bit 1 is cleared only after a non-null list was stored.
            return EditPaxDetailsRequestBody(
                isARNK = isARNKVal,
                paxDetailsObject = paxDetailsObjectVal as List<PaxDetailsObject>,
                pnr = pnrVal,
                segmentCount = segmentCountVal
            )
        } else {
            // Fields missing from the JSON fall back to the constructor's default values.
            val localConstructor: Constructor<EditPaxDetailsRequestBody> = this.constructorRef
                ?: EditPaxDetailsRequestBody::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each bit still set in i tells the constructor to use that parameter's default, and
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                isARNKVal,
                paxDetailsObjectVal,
                pnrVal,
                segmentCountVal,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EditPaxDetailsRequestBody?) {
        // Null is refused; nullable values need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isARNK")
        booleanAdapter.toJson(writer, value.isARNK)
        writer.name("paxDetailsObject")
        arrayListOfPaxDetailsObjectAdapter.toJson(writer, value.paxDetailsObject)
        writer.name("pnr")
        nullableStringAdapter.toJson(writer, value.pnr)
        writer.name("segmentCount")
        nullableStringAdapter.toJson(writer, value.segmentCount)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter")
            append("(")
            append("EditPaxDetailsRequestBody")
            append(")")
        }
    }
}
