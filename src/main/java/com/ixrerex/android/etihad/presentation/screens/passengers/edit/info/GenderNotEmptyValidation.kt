/*
 * Passes only when the gender value is neither null nor an empty string.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

class GenderNotEmptyValidation(private val holder: EditPaxDataHolder) : () -> Boolean {
    override fun invoke(): Boolean {
        return holder.gender.value.isNullOrEmpty().not()
    }
}
