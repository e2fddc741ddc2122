/*
 * Holds a passenger edit form's eight fields, each a ValueHolder with a value, a required flag and
 * a validation function, and decides whether the form can be accepted. The no-arg constructor
 * leaves every check returning false, since each was built around null. initValidation swaps in
 * format checks that read the live values back through this holder. isValid runs those checks and
 * clone rebuilds them for a copy. Equality follows only the passenger id, so passenger must be set
 * before equals, hashCode, toString or clone.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.threeten.bp.LocalDate

class EditPaxDataHolder(
    val email: ValueHolder<String>,
    val phoneNumber: ValueHolder<String>,
    val phoneNumberCode: ValueHolder<String>,
    val dob: ValueHolder<LocalDate>,
    val gender: ValueHolder<String>,
    val loyaltyCode: ValueHolder<String>,
    val loyaltyNumber: ValueHolder<String>,
    val redressNumber: ValueHolder<String>
) : Cloneable {

    lateinit var passenger: Passenger

    private var loyaltyCodeRegex: String? = null
    private var phoneNumberUtil: PhoneNumberUtil? = null

    constructor() : this(
        email = ValueHolder(ValuePresenceValidation(null), false, null),
        phoneNumber = ValueHolder(ValuePresenceValidation(null), false, null),
        phoneNumberCode = ValueHolder(ValuePresenceValidation(null), false, null),
        dob = ValueHolder(ValuePresenceValidation(null), false, null),
        gender = ValueHolder(ValuePresenceValidation(null), false, null),
        loyaltyCode = ValueHolder(ValuePresenceValidation(null), false, null),
        loyaltyNumber = ValueHolder(ValuePresenceValidation(null), false, null),
        redressNumber = ValueHolder(ValuePresenceValidation(null), false, null)
    )

    /**
     * Sets each field's format check; the loyalty number must match [loyaltyCodeRegex] of its program.
     */
    fun initValidation(loyaltyCodeRegex: String, phoneNumberUtil: PhoneNumberUtil) {
        this.loyaltyCodeRegex = loyaltyCodeRegex
        this.phoneNumberUtil = phoneNumberUtil
        email.validation = EmailFormatValidation(this)
        phoneNumber.validation = PhoneValidation(this, phoneNumberUtil)
        phoneNumberCode.validation = PhoneNotEmptyValidation(this)
        dob.validation = DobPresentValidation(this)
        gender.validation = GenderNotEmptyValidation(this)
        // loyaltyCode's check reads loyaltyNumber's current validation at call time, so both
        // fields report the LoyaltyCodePairValidation result.
        loyaltyCode.validation = LoyaltyNumberValidation(this)
        // With a regex of [0-9]{9}, code EY and number 123456789 pass, while number 12345 or an
        // empty code fail.
        loyaltyNumber.validation = LoyaltyCodePairValidation(this, loyaltyCodeRegex)
        redressNumber.validation = RedressNumberValidation(this)
    }

    fun isValid(): Boolean {
        val valueHolders = listOf(
            email,
            phoneNumber,
            phoneNumberCode,
            dob,
            gender,
            loyaltyCode,
            loyaltyNumber,
            redressNumber
        )

        // A required field needs a non-null value and a passing check; if no field is required,
        // all() on the empty list gives true.
        val areRequiredValuesValid = valueHolders
            .filter { it.required }
            .all { (it.value != null && it.validation()) }

        // Optional values are only validated once they have been filled in
        val areOptionalValuesValid = valueHolders
            .filter { !it.required && (it.value as? String)?.isNotEmpty() == true }
            .all { it.validation() }

        // An optional field is checked only when it holds a non-empty String, so an optional dob,
        // being a LocalDate, is never checked.
        return areRequiredValuesValid && areOptionalValuesValid
    }

    /**
     * copy() is shallow, so passenger is shared with this instance; validations set by initValidation are rebuilt for the copy.
     */
    public override fun clone(): Any {
        // Each data-class copy keeps the same validation function objects, which still point at
        // this instance until initValidation below replaces them.
        return EditPaxDataHolder(email.copy(), phoneNumber.copy(), phoneNumberCode.copy(), dob.copy(), gender.copy(), loyaltyCode.copy(), loyaltyNumber.copy(), redressNumber.copy()).also {
            it.passenger = this.passenger
            val regex = loyaltyCodeRegex
            val util = phoneNumberUtil
            if (regex != null && util != null) it.initValidation(regex, util)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EditPaxDataHolder
        // Two holders for the same passenger id are equal whatever their field values, which keeps
        // equals consistent with hashCode.
        if (passenger.id != other.passenger.id) return false
        return true
    }

    override fun hashCode(): Int {
        return passenger.id.hashCode()
    }

    override fun toString(): String {
        return "EditPaxDataHolder(passenger=$passenger, email=$email, phoneNumber=$phoneNumber, phoneNumberCode=$phoneNumberCode, dob=$dob, gender=$gender, loyaltyCode=$loyaltyCode, loyaltyNumber=$loyaltyNumber, redressNumber=$redressNumber)"
    }
}
