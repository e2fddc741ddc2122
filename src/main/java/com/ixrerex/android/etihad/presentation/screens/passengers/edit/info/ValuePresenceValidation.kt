/*
 * Judges only the value captured when built; later changes to the source never alter its answer.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

class ValuePresenceValidation(private val value: Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        return value != null
    }
}
