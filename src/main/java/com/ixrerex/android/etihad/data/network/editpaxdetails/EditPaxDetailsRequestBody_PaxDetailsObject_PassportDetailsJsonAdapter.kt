/*
 * Converts the passport section of the edit-passenger request body between JSON and the
 * PassportDetails class, which holds four strings: expiry date, issuing country, nationality and
 * passport number. fromJson walks the object once, matches each name by index against options,
 * reads the value with the one shared String adapter and clears that property's bit in mask0. When
 * all four names were seen, it calls the ordinary constructor. Otherwise it uses a reflective
 * constructor, cached in constructorRef, that takes the mask and gives defaults to the missing
 * properties. toJson writes all four properties in the same order.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBody_PaxDetailsObject_PassportDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails>() {

    /**
     * Index 0 to 3 here maps to bits 0x1, 0x2, 0x4 and 0x8 in fromJson, so reordering names means
     * changing the branches too.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "expiryDateString",
            "issueCountry",
            "nationality",
            "passportNumber"
    )

    /**
     * The same adapter is used for all four properties, even though it was requested under the
     * expiryDateString name.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "expiryDateString"
    )

    /**
     * Volatile so a constructor stored by one thread is seen by others; until then each reader
     * looks it up itself.
     */
    @JvmField
    @Volatile
    var constructorRef:
            Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails>? = null

    override fun fromJson(reader: JsonReader):
            EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails {
        var expiryDateString: String? = null
        var issueCountry: String? = null
        var nationality: String? = null
        var passportNumber: String? = null
        // All 32 bits set at the start; only the low four are ever cleared, one per passport
        // property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1, and the object may list the known names in any order.
            when (reader.selectName(
                    options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expiryDateString = stringAdapter.fromJson(reader)
                    // Clearing the bit marks expiryDateString as given, so its default will not be
                    // applied even when the value read is null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    issueCountry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    nationality = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    passportNumber = stringAdapter.fromJson(reader)
                    // passportNumber clears the highest of the four bits, 0x8.
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Reading all four names gives -1 & ~0xF = 0xfffffff0; with passportNumber absent the mask
        // is 0xfffffff8, so the default constructor path runs and supplies its default.
        if (mask0 == 0xfffffff0.toInt()) {
            return EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails(
                expiryDateString,
                issueCountry,
                nationality,
                passportNumber
            )
        } else {
            // The reflective lookup lists four Strings, then the int mask, then the marker class,
            // and must match the class's default-argument constructor exactly or it fails.
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails> =
                    this.constructorRef ?:
                    EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
									String::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The final null goes into the marker parameter; the mask tells the constructor which
            // of the four values to ignore.
            return localConstructor.newInstance(expiryDateString, issueCountry, nationality,
                    passportNumber, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails?) {
        // This adapter does not write JSON null itself; wrapping it with nullSafe() handles null
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, so the output always lists the same four names.
        writer.beginObject()
        writer.name("expiryDateString")
        stringAdapter.toJson(writer, value.expiryDateString)
        writer.name("issueCountry")
        stringAdapter.toJson(writer, value.issueCountry)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        writer.name("passportNumber")
        stringAdapter.toJson(writer, value.passportNumber)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails)"


}
