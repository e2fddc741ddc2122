/*
 * Converts ContactDetails, made of old and new email addresses and a list of phone numbers, to and
 * from a JSON object with Moshi. fromJson records which of the three keys appeared in a bitmask.
 * It calls the primary constructor when all three were present, and otherwise a cached reflective
 * constructor that supplies declared defaults for the absent ones. toJson writes the three
 * properties in a fixed order.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBody_PaxDetailsObject_ContactDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactDetails>() {

    /**
     * Positions 0 to 2 here are both the selectName results and the mask bits cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "oldEmailAddress", "newEmailAddress", "phoneNumbers"
    )

    /**
     * Both email keys share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "oldEmailAddress"
    )

    /**
     * List elements are handled by whatever adapter Moshi resolves for PhoneNumber.
     */
    private val arrayListOfPhoneNumberAdapter: JsonAdapter<List<PhoneNumber>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PhoneNumber::class.java
        ), emptySet(), "phoneNumbers"
    )

    /**
     * This is cached by the first parse that has a missing key; volatile so other threads see it,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContactDetails>? = null

    override fun fromJson(reader: JsonReader): ContactDetails {
        // Bit 0 stands for oldEmailAddress, bit 1 for newEmailAddress and bit 2 for phoneNumbers,
        // and each is cleared when its key is read. A key given as explicit null still counts as
        // present.
        var i = -1
        var oldEmailAddressVal: String? = null
        var newEmailAddressVal: String? = null
        var phoneNumbersVal: List<PhoneNumber>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    oldEmailAddressVal = nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    newEmailAddressVal = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
                2 -> {
                    phoneNumbersVal = arrayListOfPhoneNumberAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
            }
        }

        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. For example, JSON
        // holding only newEmailAddress leaves i = -3, so the else branch defaults oldEmailAddress
        // and phoneNumbers.
        if (i == -8) {
            return ContactDetails(
                oldEmailAddress = oldEmailAddressVal,
                newEmailAddress = newEmailAddressVal,
                phoneNumbers = phoneNumbersVal
            )
        } else {
            // Fields missing from the JSON fall back to the constructor's default values.
            val localConstructor: Constructor<ContactDetails> = this.constructorRef
                ?: ContactDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in i select defaults for those parameters, and null fills the marker
            // slot.
            return localConstructor.newInstance(
                oldEmailAddressVal,
                newEmailAddressVal,
                phoneNumbersVal,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContactDetails?) {
        // Null is refused; nullable values need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldEmailAddress")
        nullableStringAdapter.toJson(writer, value.oldEmailAddress)
        writer.name("newEmailAddress")
        nullableStringAdapter.toJson(writer, value.newEmailAddress)
        writer.name("phoneNumbers")
        arrayListOfPhoneNumberAdapter.toJson(writer, value.phoneNumbers)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter")
            append("(")
            append("EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails")
            append(")")
        }
    }
}
