/*
 * Fails on a null redress number; otherwise the whole string must match
 * RegexPattern.digitsPattern.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern

class RedressNumberValidation(private val holder: EditPaxDataHolder) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (holder.redressNumber.value == null) {
            false
        } else {
            // An empty string still reaches this match, since only null is rejected above.
            holder.redressNumber.value!!.matches(RegexPattern.digitsPattern)
        }
    }
}
