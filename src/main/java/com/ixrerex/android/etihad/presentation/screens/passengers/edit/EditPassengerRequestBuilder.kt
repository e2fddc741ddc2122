/*
 * Builds one EditPaxDetailsRequestBody for a booking reference from the passenger edits collected
 * so far. Callers chain addPassenger for each traveller, then call build. Build maps every
 * PassengersInfo, in insertion order, to a pax details object carrying identity, contact,
 * special-service and loyalty parts. The passengers list is shared mutable state that build reads
 * but never clears, so a second build call repeats the same passengers.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit

import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsRequestBody
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.isValidPhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.threeten.bp.LocalDate

class EditPassengerRequestBuilder(
    val pnr: String,
    val segmentCount: Int,
    val phoneNumberUtil: PhoneNumberUtil,
    val appPersistedStorage: AppPersistedStorage,
) {
    /**
     * This list is public and mutable, so entries added directly skip addPassenger. Duplicates are
     * not filtered, and each entry yields its own pax object.
     */
    var passengers: ArrayList<PassengersInfo> = arrayListOf()

    data class PassengersInfo(
        val firstName: String?,
        val lastName: String?,
        val title: String?,
        val passengerId: String,
        var adultId: String? = null,
        val dob: LocalDate? = null,
        val gender: String? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
        val loyaltyNumber: String? = null,
        val airline: String? = null,
        val meal: String? = null,
        val oldMeal: String? = null,
        val wheelchair: String? = null,
        val oldWheelchair: String? = null,
        val redressNumber: String? = null,
    )

    /**
     * Returns the builder itself so that calls can be chained before build.
     */
    fun addPassenger(passengerInfo: PassengersInfo): EditPassengerRequestBuilder {
        passengers.add(passengerInfo)
        return this
    }

    fun build(): EditPaxDetailsRequestBody {
        val request = EditPaxDetailsRequestBody()
        request.pnr = pnr
        // The segment count is sent as text; for example, 2 becomes "2".
        request.segmentCount = segmentCount.toString()

        passengers.forEach {

            val paxObject = EditPaxDetailsRequestBody.PaxDetailsObject().also { item ->
                item.firstName = it.firstName
                item.lastName = it.lastName
                item.title = it.title
                item.nameAssociateId = it.passengerId
                item.associatedPaxId = it.adultId
                // Date of birth is sent as yyyy-MM-dd, for example 1990-03-07, using the stored
                // app locale. A null date stays null.
                item.dob = it.dob?.formatDateWithPattern("yyyy-MM-dd", appPersistedStorage.locale)
                item.gender = it.gender
                item.redressNumber= it.redressNumber
            }

            val contactDetails = EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails()
            contactDetails.newEmailAddress = it.email

            // A phone number is attached only when it is non-blank and passes isValidPhoneNumber.
            // Otherwise phoneNumbers is not assigned, while the email is still sent.
            if (it.phoneNumber?.isNotBlank() == true && phoneNumberUtil.isValidPhoneNumber(it.phoneNumber)) {
                // The default region is empty, so the number must carry its own + prefix for parse
                // to find the country. For example, "+44" followed by the national digits splits
                // into the code "+44" and those digits.
                val p = phoneNumberUtil.parse(it.phoneNumber, "")
                contactDetails.phoneNumbers = listOf(
                    EditPaxDetailsRequestBody.PaxDetailsObject.ContactDetails.PhoneNumber(
                        "+${p.countryCode}",
                        p.nationalNumber.toString(),
                        "mobile"
                    )
                )
            }
            paxObject.contactDetails = contactDetails

            paxObject.ssrDetails = arrayListOf()
            // A missing old meal code is sent as an empty string. The request is tied to adultId
            // when it is set, otherwise to the passenger's own id.
            it.meal?.let { meal ->
                val ssrObject = EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail(
                    newSSRCode = meal,
                    oldSSRCode = it.oldMeal.orEmpty(),
                    paxNumber = it.adultId ?: it.passengerId
                )
                (paxObject.ssrDetails as ArrayList<EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail?>).add(ssrObject)
            }
            // Unlike the meal request, the wheelchair request always uses the passenger's own id.
            it.wheelchair?.let { wheelchair ->
                val ssrObject = EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail(
                    newSSRCode = wheelchair,
                    oldSSRCode = it.oldWheelchair.orEmpty(),
                    paxNumber = it.passengerId
                )
                (paxObject.ssrDetails as ArrayList<EditPaxDetailsRequestBody.PaxDetailsObject.SsrDetail?>).add(ssrObject)
            }
            // A loyalty detail is attached every time, even when airline and number are both null.
            // The cast on the next line requires paxDetailsObject to already be an ArrayList when
            // build runs.
            paxObject.loyalityDetail =
                EditPaxDetailsRequestBody.PaxDetailsObject.LoyalityDetail(it.airline, it.loyaltyNumber)
            (request.paxDetailsObject as ArrayList<EditPaxDetailsRequestBody.PaxDetailsObject>).add(paxObject)
        }

        return request
    }
}
