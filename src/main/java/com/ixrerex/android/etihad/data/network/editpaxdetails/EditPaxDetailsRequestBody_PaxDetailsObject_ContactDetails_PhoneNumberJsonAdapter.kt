/*
 * Converts a phone-number entry of the edit-passenger request body between JSON and the
 * PhoneNumber class, which holds three string properties: countryCode, phoneNumber and type.
 * fromJson matches each name against options, reads the value with the shared stringAdapter and
 * records in a bitmask which properties were present. If all three appeared, the plain constructor
 * is used. Otherwise a reflective constructor is found and cached in constructorRef, and the
 * bitmask tells Kotlin which parameters to fill with their defaults. toJson writes the three
 * properties back under the same names.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBody_PaxDetailsObject_ContactDetails_PhoneNumberJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber>() {

    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * and the bit each branch clears.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "countryCode",
            "phoneNumber",
            "type"
    )

    /**
     * One String adapter serves all three properties; the last argument only names the property it
     * was requested for.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "countryCode"
    )

    /**
     * Filled on the first partial read and reused after that; concurrent first reads may each look
     * it up, and they store the same constructor.
     */
    @JvmField
    @Volatile
    var constructorRef:
            Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber>? =
            null

    override fun fromJson(reader: JsonReader):
            EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber {
        var countryCode: String? = null
        var phoneNumber: String? = null
        var type: String? = null
        // Starts with every bit set; bit 0 stands for countryCode, bit 1 for phoneNumber and bit 2
        // for type, and a bit still set means that argument takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value overwrites the earlier
            // one.
            when (reader.selectName(
                    options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    // A present key clears its bit whatever value the adapter returns, so an
                    // explicit value is never replaced by the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Only the three low bits cleared means every key was read: -1 & ~1 & ~2 & ~4 =
        // 0xfffffff8; if only countryCode and type arrive, the mask is 0xfffffffa and the default
        // path runs with bit 1 still set.
        if (mask0 == 0xfffffff8.toInt()) {
            return EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber(
                countryCode,
                phoneNumber,
                type
            )
        } else {
            // Kotlin's default-argument constructor takes the three strings, then the mask as an
            // int, then a marker parameter.
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber> =
                    this.constructorRef ?:
                    EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
									Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; phoneNumber's null here is replaced by
            // its default because its bit is set.
            return localConstructor.newInstance(countryCode, phoneNumber, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber?) {
        // Null cannot be written by this adapter, so callers with nullable values must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber)"


}
