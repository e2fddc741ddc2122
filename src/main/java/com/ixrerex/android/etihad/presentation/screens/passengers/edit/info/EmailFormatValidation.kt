/*
 * Fails on a null email; otherwise the entire string, not just a part of it, must match
 * RegexPattern.emailPattern.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern

class EmailFormatValidation(private val holder: EditPaxDataHolder) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (holder.email.value == null) {
            false
        } else {
            holder.email.value!!.matches(RegexPattern.emailPattern)
        }
    }
}
