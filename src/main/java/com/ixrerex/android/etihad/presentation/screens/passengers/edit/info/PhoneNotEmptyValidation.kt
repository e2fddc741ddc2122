/*
 * Passes only when phoneNumberCode is neither null nor empty; phoneNumber itself is not read.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

class PhoneNotEmptyValidation(private val holder: EditPaxDataHolder) : () -> Boolean {
    override fun invoke(): Boolean {
        return holder.phoneNumberCode.value.isNullOrEmpty().not()
    }
}
