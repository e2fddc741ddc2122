package com.ixrerex.android.etihad.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import ey.material.components.presentation.atom.ValidationRule

object PhoneNumberValidationRule {
    /**
     * True only when "+prefix+number" parses and validates, and number is digit groups separated
     * by single spaces. For example, "50 123 4567" passes, but "+50-123" fails.
     */
    fun isValidPhoneNumber(number: String, prefix: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var phoneNumber: Phonenumber.PhoneNumber? = null
        var isValid: Boolean
        val isDigitsOnly = "^[0-9]+(?:\\s[0-9]+)*$".toRegex().matches(number)

        try {
            // Parse the phone number with international format
            phoneNumber = phoneUtil.parse("+$prefix$number", null)
        } catch (e: Exception) {
            // Handle any exception (invalid format, etc.)
        }

        // A parse failure leaves phoneNumber null, which makes the result false.
        isValid = phoneNumber != null
        if (isValid) {
            // Validate the number using the PhoneNumberUtil
            isValid = phoneUtil.isValidNumber(phoneNumber)
        }

        // Return true if phone number is valid and made of digit groups only, false otherwise
        return (isValid && isDigitsOnly)
    }

    /**
     * Unlike isValidPhoneNumber, this does not restrict input to digits. Only a
     * NumberParseException becomes false.
     */
    fun rule(dialCode: String, message: String?) =
        ValidationRule("", message, { input: String ->
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                // Parse the phone number with international format
                val phoneNumber = phoneUtil.parse("+$dialCode$input", "")

                phoneUtil.isValidNumber(phoneNumber)
            } catch (e: NumberParseException) {
                false
            }
        })
}
