/*
 * Callable that hides the payment-failure dialog by setting the shared state to false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.runtime.MutableState

class DismissPaymentFailure(private val paymentFailureState: MutableState<Boolean>) : () -> Unit by({ paymentFailureState.value = false })
