/*
 * Holds the immutable UI state for entering visa details during check-in. Every field has a
 * default, so a state can be built with no arguments and then changed through copy.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.DocumentModel
import com.ey.model.feature.checkin.RegulatoryDetail

/**
 * Some flags are nullable Booleans, so readers must treat null apart from false. showRetryOption
 * and showEditDetailsManuallyConfirmation start as null, while disableResidentCard and
 * isVisaScanAvailable start as false.
 */
data class VisaInfoViewState(
    val isVisaSkippingAllowed: Boolean = false,
    val appliesInCode: String = "",
    val documentNumber: String = "",
    val expiryDate: String = "",
    val issuanceDate: String = "",
    val issuingCountryCode: String = "",
    val documentType: String = "",
    val documentTypeText: String = "",
    val provideVisaInformationLater: Boolean = false,
    val regulatoryDetailConfig: RegulatoryDetail? = null,
    val isInputValid: Boolean = false,
    val triggerValidation: Int = 0,
    val readOnly: Boolean = false,
    val nationalityIdsAtTop: List<String> = emptyList(),
    val countryIdsAtTop: List<String> = emptyList(),
    val disableResidentCard: Boolean?=false,
    val isVisaScanAvailable: Boolean?=false,
    val scannedDoc: DocumentModel?=null,
    val showRetryOption: Boolean?=null,
    val showEditDetailsManuallyConfirmation: Boolean? = null,
    val issuingCountryName: String = "",
    val appliesInCountryName: String = ""
)
