/*
 * Shared singleton that accepts a Boolean and discards it.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

internal object ReviewDetailsCardBooleanNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
