/*
 * Models the JSON body of a request that edits passenger details on a booking, as nested Moshi
 * data classes with generated adapters. The top level holds booking-wide fields and a list of
 * per-passenger objects. Each passenger can carry contact, loyalty, passport and special-service
 * records. Every property is mutable and has a default, so a caller can build an empty instance
 * and set only the fields it needs; Moshi's default writer leaves null fields out of the output.
 */
package com.ixrerex.android.etihad.data.network.editpaxdetails

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list defaults to empty rather than null, so a body with no passengers still writes the key
 * as an empty array instead of omitting it. segmentCount is sent as a string, not a number.
 */
@Keep
@JsonClass(generateAdapter = true)
data class EditPaxDetailsRequestBody(
    @Json(name = "isARNK")
    var isARNK: Boolean? = null,
    @Json(name = "paxDetailsObject")
    var paxDetailsObject: List<PaxDetailsObject> = arrayListOf(),
    @Json(name = "pnr")
    var pnr: String? = null,
    @Json(name = "segmentCount")
    var segmentCount: String? = null
) {
    /**
     * Holds one entry per passenger. Data-class equality compares values, and nothing here removes
     * duplicate entries from the list.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class PaxDetailsObject(
        @Json(name = "associatedPaxId")
        var associatedPaxId: String? = null,
        @Json(name = "contactDetails")
        var contactDetails: ContactDetails? = null,
        @Json(name = "dob")
        var dob: String? = null,
        @Json(name = "firstName")
        var firstName: String? = null,
        @Json(name = "gender")
        var gender: String? = null,
        @Json(name = "lastName")
        var lastName: String? = null,
        @Json(name = "loyalityDetail")
        var loyalityDetail: LoyalityDetail? = null,
        @Json(name = "nameAssociateId")
        var nameAssociateId: String? = null,
        @Json(name = "passportDetails")
        var passportDetails: PassportDetails? = null,
        @Json(name = "paxSabreTitle")
        var paxSabreTitle: String? = null,
        @Json(name = "redressNumber")
        var redressNumber: String? = null,
        @Json(name = "ssrDetails")
        var ssrDetails: List<SsrDetail>? = null,
        @Json(name = "title")
        var title: String? = null
    ) {
        /**
         * The old and new email travel side by side, and either may be null. A null phoneNumbers
         * list is omitted from the output, while an empty list is written as an empty array.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class ContactDetails(
            @Json(name = "oldEmailAddress")
            var oldEmailAddress: String? = null,
            @Json(name = "newEmailAddress")
            var newEmailAddress: String? = null,
            @Json(name = "phoneNumbers")
            var phoneNumbers: List<PhoneNumber>? = null
        ) {
            /**
             * Country code and number are separate strings, and nothing here checks their format.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class PhoneNumber(
                @Json(name = "countryCode")
                var countryCode: String? = null,
                @Json(name = "phoneNumber")
                var phoneNumber: String? = null,
                @Json(name = "type")
                var type: String? = null
            )
        }

        @Keep
        @JsonClass(generateAdapter = true)
        data class LoyalityDetail(
            @Json(name = "airline")
            var airline: String? = null,
            @Json(name = "loyalityNumber")
            var loyalityNumber: String? = null
        )

        /**
         * The expiry date is passed through as raw text; nothing here parses or checks it.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class PassportDetails(
            @Json(name = "expiryDateString")
            var expiryDateString: String? = null,
            @Json(name = "issueCountry")
            var issueCountry: String? = null,
            @Json(name = "nationality")
            var nationality: String? = null,
            @Json(name = "passportNumber")
            var passportNumber: String? = null
        )

        /**
         * Pairs an old and a new SSR code with a passenger number, all sent as strings.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class SsrDetail(
            @Json(name = "newSSRCode")
            var newSSRCode: String? = null,
            @Json(name = "oldSSRCode")
            var oldSSRCode: String? = null,
            @Json(name = "paxNumber")
            var paxNumber: String? = null
        )
    }
}
