/*
 * Returns whatever loyaltyNumber's validation currently gives, looked up afresh at each call.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

class LoyaltyNumberValidation(private val holder: EditPaxDataHolder) : () -> Boolean {
    override fun invoke(): Boolean {
        return holder.loyaltyNumber.validation.invoke()
    }
}
