/*
 * Passes only when the holder's dob value is non-null, whatever date it holds.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

class DobPresentValidation(private val holder: EditPaxDataHolder) : () -> Boolean {
    override fun invoke(): Boolean {
        return holder.dob.value != null
    }
}
