package com.ixrerex.android.etihad.presentation.ui.checkin

/**
 * Equality compares the lambda instances, so building it with fresh lambdas yields an unequal
 * state.
 */
data class ContactInfoCallbackState(
    val onFullNameChange : (String) -> Unit,
    val onEmailChange : (String) -> Unit,
    val onMobileNumberChange : (String) -> Unit,
    val onResetValidation : () -> Unit,
    val onCountryCodeSelected : (String) -> Unit,
    val onValidStatusUpdate: (String, String) -> Unit,
    val contentsToSubmitState : () -> Unit
)
