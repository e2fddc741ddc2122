/*
 * Reads and writes a single PaxDetailsObject with Moshi. Its contact, loyalty and passport objects
 * and its SSR list go to adapters Moshi resolves for those types, and all nine string properties
 * share one string adapter. fromJson tracks which of the thirteen known keys appeared in a
 * bitmask. When every key was present it calls the primary constructor; otherwise it calls a
 * cached reflective constructor that applies declared defaults for the absent keys. No key is
 * checked for JSON null here, unlike paxDetailsObject in the request-body adapter, and toJson
 * emits the properties in the same order as the option table.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject.PassportDetails
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditPaxDetailsRequestBody_PaxDetailsObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaxDetailsObject>() {

    /**
     * Positions 0 to 12 in this table are the selectName results and the mask bit numbers in
     * fromJson. Adding or reordering a key means updating the when branches, the -8192 check and
     * the constructor parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "associatedPaxId", "contactDetails", "dob", "firstName",
        "gender", "lastName", "loyalityDetail", "nameAssociateId",
        "passportDetails", "paxSabreTitle", "redressNumber",
        "ssrDetails", "title"
    )

    /**
     * This one adapter serves all nine string keys; the "associatedPaxId" name passed here is only
     * the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "associatedPaxId"
    )

    /**
     * The nested objects are parsed by whatever adapter Moshi finds for their type, so their own
     * missing-key and null rules apply inside them.
     */
    private val contactDetailsAdapter: JsonAdapter<ContactDetails?> = moshi.adapter(
        ContactDetails::class.java, emptySet(), "contactDetails"
    )

    private val loyalityDetailAdapter: JsonAdapter<LoyalityDetail?> = moshi.adapter(
        LoyalityDetail::class.java, emptySet(), "loyalityDetail"
    )

    private val passportDetailsAdapter: JsonAdapter<PassportDetails?> = moshi.adapter(
        PassportDetails::class.java, emptySet(), "passportDetails"
    )

    /**
     * The list type is nullable, and no null check follows its read in fromJson.
     */
    private val listOfSsrDetailAdapter: JsonAdapter<List<SsrDetail>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SsrDetail::class.java
        ), emptySet(), "ssrDetails"
    )

    /**
     * This is cached on the first fromJson call that has a missing key. Because the field is
     * volatile, a concurrent first use at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaxDetailsObject>? = null

    override fun fromJson(reader: JsonReader): PaxDetailsObject {
        // Bit n of this mask is cleared when the key at options index n is read. It starts at -1,
        // with every bit set, meaning every key is treated as missing until seen, and a key given
        // as explicit null still counts as present.
        var i: Int = -1
        var associatedPaxIdVal: String? = null
        var contactDetailsVal: ContactDetails? = null
        var dobVal: String? = null
        var firstNameVal: String? = null
        var genderVal: String? = null
        var lastNameVal: String? = null
        var loyalityDetailVal: LoyalityDetail? = null
        var nameAssociateIdVal: String? = null
        var passportDetailsVal: PassportDetails? = null
        var paxSabreTitleVal: String? = null
        var redressNumberVal: String? = null
        var ssrDetailsVal: List<SsrDetail>? = null
        var titleVal: String? = null

        reader.beginObject()

        // When a key repeats, the later value overwrites the earlier one and clears the same bit
        // again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    associatedPaxIdVal = nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    contactDetailsVal = contactDetailsAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
                2 -> {
                    dobVal = nullableStringAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    firstNameVal = nullableStringAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
                4 -> {
                    genderVal = nullableStringAdapter.fromJson(reader)
                    i = i and 16.inv()
                }
                5 -> {
                    lastNameVal = nullableStringAdapter.fromJson(reader)
                    // From here the masks are written in hex, but they follow the same pattern:
                    // 0x20 is bit 5 (lastName), rising to 0x1000, which is bit 12 (title).
                    i = i and (0x00000020).inv()
                }
                6 -> {
                    loyalityDetailVal = loyalityDetailAdapter.fromJson(reader)
                    i = i and (0x00000040).inv()
                }
                7 -> {
                    nameAssociateIdVal = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000080).inv()
                }
                8 -> {
                    passportDetailsVal = passportDetailsAdapter.fromJson(reader)
                    i = i and (0x00000100).inv()
                }
                9 -> {
                    paxSabreTitleVal = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000200).inv()
                }
                10 -> {
                    redressNumberVal = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00000400).inv()
                }
                11 -> {
                    ssrDetailsVal = listOfSsrDetailAdapter.fromJson(reader)
                    i = i and (0x00000800).inv()
                }
                12 -> {
                    titleVal = nullableStringAdapter.fromJson(reader)
                    i = i and (0x00001000).inv()
                }
            }
        }

        reader.endObject()

        // -8192 is -1 with bits 0 to 12 cleared, because 8192 = 2^13, so this branch means all
        // thirteen keys were seen. For example, JSON with only firstName and lastName gives -1 &
        // ~8 & ~32 = -41, so the else branch supplies defaults for the other eleven.
        if (i == -8192) {
            return PaxDetailsObject(
                associatedPaxId = associatedPaxIdVal,
                contactDetails = contactDetailsVal,
                dob = dobVal,
                firstName = firstNameVal,
                gender = genderVal,
                lastName = lastNameVal,
                loyalityDetail = loyalityDetailVal,
                nameAssociateId = nameAssociateIdVal,
                passportDetails = passportDetailsVal,
                paxSabreTitle = paxSabreTitleVal,
                redressNumber = redressNumberVal,
                ssrDetails = ssrDetailsVal,
                title = titleVal
            )
        } else {
            // Fields missing from the JSON fall back to the constructor's default values.
            val localConstructor: Constructor<PaxDetailsObject> = this.constructorRef
                ?: PaxDetailsObject::class.java.getDeclaredConstructor(
                    String::class.java,
                    ContactDetails::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    LoyalityDetail::class.java,
                    String::class.java,
                    PassportDetails::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments go in constructor order, then the mask, whose set bits select defaults,
            // then null for the marker. The type list passed to getDeclaredConstructor above must
            // match the class's constructor exactly, or the first default-path parse fails.
            return localConstructor.newInstance(
                associatedPaxIdVal,
                contactDetailsVal,
                dobVal,
                firstNameVal,
                genderVal,
                lastNameVal,
                loyalityDetailVal,
                nameAssociateIdVal,
                passportDetailsVal,
                paxSabreTitleVal,
                redressNumberVal,
                ssrDetailsVal,
                titleVal,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaxDetailsObject?) {
        // Null is refused rather than written; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("associatedPaxId")
        nullableStringAdapter.toJson(writer, value.associatedPaxId)
        writer.name("contactDetails")
        contactDetailsAdapter.toJson(writer, value.contactDetails)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, value.dob)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("loyalityDetail")
        loyalityDetailAdapter.toJson(writer, value.loyalityDetail)
        writer.name("nameAssociateId")
        nullableStringAdapter.toJson(writer, value.nameAssociateId)
        writer.name("passportDetails")
        passportDetailsAdapter.toJson(writer, value.passportDetails)
        writer.name("paxSabreTitle")
        nullableStringAdapter.toJson(writer, value.paxSabreTitle)
        writer.name("redressNumber")
        nullableStringAdapter.toJson(writer, value.redressNumber)
        writer.name("ssrDetails")
        listOfSsrDetailAdapter.toJson(writer, value.ssrDetails)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, useful when adapters appear in logs or
     * errors.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter")
            append("(")
            append("EditPaxDetailsRequestBody.PaxDetailsObject")
            append(")")
        }
    }
}
