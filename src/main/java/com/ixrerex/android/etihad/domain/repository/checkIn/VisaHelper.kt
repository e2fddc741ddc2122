/*
 * Validates the visa view state and fills it from a scanned document. isInputValid requires the
 * type, applies-in code, issuing country and both dates to be present, and the document number to
 * be 5 to 20 letters or digits. It also requires the parsed dates to fall within ranges built from
 * the current time and the regulatory config. handleScannedData copies the scanned fields into the
 * state, locks it as read-only and turns off the provide-later and skipping options before
 * recomputing the isInputValid flag.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ey.common.EYDateUtils
import com.ey.model.feature.checkin.DocumentModel
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import ey.material.components.utils.DateValidationUtils
import java.util.Calendar

object VisaHelper {
    fun isInputValid(visaInfoViewState: VisaInfoViewState): Boolean {

        // The expiry lower bound is one day after now. Unlike the passport check, this bound is
        // not moved back before use.
        val minExpiryRangeDate =
            Calendar.getInstance().apply {
                add(
                    Calendar.DAY_OF_MONTH,
                    1
                )
            }
        // Latest expiry is now plus expiryDateMaxRange years. Without config there is no upper bound.
        val maxExpiryRangeDate =
            visaInfoViewState.regulatoryDetailConfig?.expiryDateMaxRange?.let {
                Calendar.getInstance()
                    .apply { add(Calendar.YEAR, it.toInt()) }
            }


        // Earliest issuance is now minus issueDateMinRange years. Without config there is no
        // lower bound.
        val minIssuanceRangeDate =
            visaInfoViewState.regulatoryDetailConfig?.issueDateMinRange?.let {
                Calendar.getInstance()
                    .apply { add(Calendar.YEAR, -it.toInt()) }
            }
        // The latest issuance bound is the current moment. With issueDateMinRange 10, an issuance
        // date is checked against the window from ten years ago up to now.
        val maxIssuanceRangeDate = Calendar.getInstance()

        val expiryDate =
            EYDateUtils.parseDate(
                visaInfoViewState.expiryDate
            )
                ?.let {
                    DateValidationUtils.validate(
                        "Date must not be before the minimum allowed date.",
                        "Date must not be after the maximum allowed date.",
                        minExpiryRangeDate,
                        maxExpiryRangeDate,
                        it,
                    ).isValid
                }

        val issuanceDate =
            EYDateUtils.parseDate(
                visaInfoViewState.issuanceDate
            )
                ?.let {
                    DateValidationUtils.validate(
                        "Date must not be before the minimum allowed date.",
                        "Date must not be after the maximum allowed date.",
                        minIssuanceRangeDate,
                        maxIssuanceRangeDate,
                        it,
                    ).isValid
                }
        // A date that could not be parsed does not fail the range checks
        return listOf(
            visaInfoViewState.documentType.matches(Regex("^.+$")),
            visaInfoViewState.appliesInCode.matches(Regex("^.+$")),
            visaInfoViewState.documentNumber.matches(Regex("^[a-zA-Z0-9]{5,20}$")),
            visaInfoViewState.expiryDate.matches(Regex("^.+$")),
            visaInfoViewState.issuanceDate.matches(Regex("^.+$")),
            issuanceDate != false,
            expiryDate != false,
            visaInfoViewState.issuingCountryCode.matches(Regex("^.+$")),
            visaInfoViewState.scannedDoc?.isNameMismatched != true
        ).all { it }
    }

    fun handleScannedData(
        scannedDoc: DocumentModel,
        visaInfoViewState: VisaInfoViewState,
        countryISO2ToCountryISO3Mapping: Map<String, String>?
    ): VisaInfoViewState {
        // The type name is lowercased. A scan with no type gives an empty type, which then fails
        // the documentType presence check.
        val type = scannedDoc.type?.name?.lowercase() ?: ""
        val docNumber = scannedDoc.number ?: ""
        // Dates are moved from dd/MM/yyyy to yyyy-MM-dd. The raw scanned text is kept when
        // reformatting returns null, and an empty string is used when the scan has no date.
        val exp = EYDateUtils.reformatDate(
            scannedDoc.expirationDate ?: "",
            "dd/MM/yyyy",
            "yyyy-MM-dd"
        ) ?: scannedDoc.expirationDate ?: ""
        val issued = EYDateUtils.reformatDate(
            scannedDoc.issuedDate ?: "",
            "dd/MM/yyyy",
            "yyyy-MM-dd"
        ) ?: scannedDoc.issuedDate ?: ""

        // Uses the key of the first mapping entry whose value equals the scanned issuing country,
        // or an empty string when the map is absent or nothing matches.
        val issuingCountryISO3Code = countryISO2ToCountryISO3Mapping?.entries?.firstOrNull {
            it.value == scannedDoc.issuingCountry
        }?.key ?: ""

        // The applies-in code takes the scanned issuing country as is, while the issuing country
        // code comes from the lookup above, so the two can differ.
        val issuingCountry = scannedDoc.issuingCountry ?: ""

        return visaInfoViewState.copy(
            documentType = type,
            documentNumber = docNumber,
            expiryDate = exp,
            issuanceDate = issued,
            issuingCountryCode = issuingCountryISO3Code,
            appliesInCode = issuingCountry,
            readOnly = true,
            scannedDoc = scannedDoc,
            provideVisaInformationLater = false,
            isVisaSkippingAllowed = false
        ).let {
            // Validity is computed on the already copied state, as for a scanned passport.
            it.copy(
                isInputValid = isInputValid(it)
            )
        }
    }


}
