/*
 * Mutable form state for a green card entry in passenger check-in, pairing display text with a
 * code for country fields and carrying dates, document type, validation flags, read-only mode,
 * regulatory config and priority id lists.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.RegulatoryDetail

/**
 * Every property is a defaulted var, so an empty instance can be built and then filled field by
 * field.
 */
data class GreenCardInfoViewState(
    var appliesIn: String = "",
    var appliesInCode: String = "",
    var documentNumber: String = "",
    var expiryDate: String = "",
    var issuanceDate: String = "",
    var issuingCountry: String = "",
    var issuingCountryCode: String = "",
    var documentType: String = "",
    var documentTypeText: String = "",
    var isInputValid: Boolean = false,
    var triggerValidation: Int = 0,
    var regulatoryDetailConfig: RegulatoryDetail? = null,
    var readOnly: Boolean = false,
    var nationalityIdsAtTop: List<Any> = listOf(),
    var countryIdsAtTop: List<Any> = listOf(),
)
