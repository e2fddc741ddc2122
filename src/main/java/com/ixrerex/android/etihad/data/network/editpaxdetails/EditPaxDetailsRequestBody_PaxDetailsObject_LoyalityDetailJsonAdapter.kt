/*
 * Converts a loyalty entry of the edit-passenger request body between JSON and the LoyalityDetail
 * class, which holds two strings: airline and loyalityNumber. fromJson reads known names through
 * the shared stringAdapter, skips any other name together with its value, and clears one bit of a
 * mask per property seen. A complete object goes through the plain constructor, and a partial one
 * goes through a cached reflective constructor that fills missing properties with their defaults.
 * toJson writes both properties back.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBody_PaxDetailsObject_LoyalityDetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail>() {

    /**
     * The index selectName returns is the position in this list, so it decides the branch and the
     * mask bit.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "airline",
            "loyalityNumber"
    )

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "airline"
    )

    /**
     * Looked up once on the first read that lacks a key, then kept for later reads.
     */
    @JvmField
    @Volatile
    var constructorRef:
            Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail>? = null

    override fun fromJson(reader: JsonReader):
            EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail {
        var airline: String? = null
        var loyalityNumber: String? = null
        // Bit 0 is airline and bit 1 is loyalityNumber; a bit left set asks for that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                    options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name so the reader lands on the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    airline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    loyalityNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both keys present gives -1 & ~1 & ~2 = 0xfffffffc; an object with only airline leaves
        // 0xfffffffd, so loyalityNumber gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail(
                airline,
                loyalityNumber
            )
        } else {
            // The parameter list is the two strings, the int mask and the marker type, which is
            // the shape of Kotlin's default-argument constructor.
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail> =
                    this.constructorRef ?:
                    EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Passing null for the marker is what that constructor expects.
            return localConstructor.newInstance(airline, loyalityNumber, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail?) {
        // The null check comes before beginObject so nothing is written for a null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airline")
        stringAdapter.toJson(writer, value.airline)
        writer.name("loyalityNumber")
        stringAdapter.toJson(writer, value.loyalityNumber)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail)"


}
