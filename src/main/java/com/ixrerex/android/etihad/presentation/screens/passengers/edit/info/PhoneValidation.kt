/*
 * Fails on a null phone number; otherwise the decision is left entirely to the isValidPhoneNumber
 * extension on the supplied PhoneNumberUtil.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import com.ixrerex.android.etihad.freamwork.extensions.isValidPhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneValidation(private val holder: EditPaxDataHolder, private val util: PhoneNumberUtil) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (holder.phoneNumber.value == null) {
            false
        } else {
            util.isValidPhoneNumber(holder.phoneNumber.value!!)
        }
    }
}
