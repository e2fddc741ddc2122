/*
 * Has the same effect as DismissPaymentFailure: invoking it sets the shared payment-failure state
 * to false.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import androidx.compose.runtime.MutableState

class DismissPaymentFailureAlt(private val paymentFailureState: MutableState<Boolean>) : () -> Unit by({ paymentFailureState.value = false })
