/*
 * Passes only when the loyalty code and the loyalty number are both non-empty and the whole number
 * matches the given pattern string.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

class LoyaltyCodePairValidation(private val holder: EditPaxDataHolder, private val pattern: String) :
    () -> Boolean {
    override fun invoke(): Boolean {
        holder.loyaltyCode.value.takeUnless { it.isNullOrEmpty() } ?: return false
        if (holder.loyaltyNumber.value.isNullOrEmpty()) return false
        return holder.loyaltyNumber.value?.matches(pattern.toRegex()) == true
    }
}
