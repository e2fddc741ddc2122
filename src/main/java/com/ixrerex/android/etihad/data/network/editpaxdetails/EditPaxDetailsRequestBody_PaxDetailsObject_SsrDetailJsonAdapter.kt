/*
 * Converts a special-service-request entry of the edit-passenger request body between JSON and
 * SsrDetail, which holds three strings: newSSRCode, oldSSRCode and paxNumber. fromJson reads them
 * in whatever order they appear, skips unknown names and tracks present properties in a bitmask.
 * With every property present it builds the object directly, and otherwise it calls a cached
 * reflective constructor that lets missing properties take their defaults. toJson emits the three
 * properties under the same names.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBody_PaxDetailsObject_SsrDetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail>() {

    /**
     * selectName matches against this list and returns the position, which fromJson uses as the
     * branch and bit number.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "newSSRCode",
            "oldSSRCode",
            "paxNumber"
    )

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "newSSRCode"
    )

    /**
     * Null until the first object with a missing key is read; after that the looked-up constructor
     * is reused.
     */
    @JvmField
    @Volatile
    var constructorRef: Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail>? =
            null

    override fun fromJson(reader: JsonReader):
            EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail {
        var newSSRCode: String? = null
        var oldSSRCode: String? = null
        var paxNumber: String? = null
        // Bits 0, 1 and 2 stand for newSSRCode, oldSSRCode and paxNumber; each stays set until its
        // key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                    options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned on the next name; an unknown
                    // name with a nested object is skipped whole.
                    reader.skipValue()
                }
                0 -> {
                    newSSRCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    oldSSRCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    paxNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three present gives 0xfffffff8; an object with only paxNumber gives -1 & ~4 =
        // 0xfffffffb, leaving bits 0 and 1 set so both codes take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail(
                newSSRCode,
                oldSSRCode,
                paxNumber
            )
        } else {
            // The reflective signature is three Strings, an int mask and the marker type, matching
            // Kotlin's default-argument constructor.
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail> =
                    this.constructorRef ?:
                    EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Absent properties are passed as null here, and the set bits tell the constructor to
            // replace them with defaults.
            return localConstructor.newInstance(newSSRCode, oldSSRCode, paxNumber, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail?) {
        // A null value is rejected before any output, so a caller must use nullSafe() to allow
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written match options exactly, so JSON written here reads back through
        // fromJson.
        writer.beginObject()
        writer.name("newSSRCode")
        stringAdapter.toJson(writer, value.newSSRCode)
        writer.name("oldSSRCode")
        stringAdapter.toJson(writer, value.oldSSRCode)
        writer.name("paxNumber")
        stringAdapter.toJson(writer, value.paxNumber)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail)"


}
