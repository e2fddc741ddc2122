/*
 * Bundles the contact-form callbacks for field edits, country selection, validation and submission
 * into one value.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin

import com.ey.model.feature.checkin.response.CountryListData

/**
 * onCountryCodeSelected takes a nullable CountryListData, so any handler passed in must accept
 * null.
 */
data class ContactInfoCallbackState(
    val onFullNameChange : (String) -> Unit,
    val onEmailChange : (String) -> Unit,
    val onMobileNumberChange : (String) -> Unit,
    val onResetValidation : () -> Unit,
    val onCountryCodeSelected : (CountryListData?) -> Unit,
    val onValidStatusUpdate: (Int, Boolean) -> Unit,
    val contentsToSubmitState : () -> Unit
)
