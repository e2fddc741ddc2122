/*
 * Callable wrapper whose invocation simply runs the given onPay.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

class ConfirmationPayAction(private val onPay: () -> Unit) : () -> Unit by(onPay)
