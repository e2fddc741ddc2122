/*
 * Fills the passport or ID card view state from a scanned document and validates it.
 * handleScannedData copies the scanned fields into the state, reformats dates to yyyy-MM-dd and
 * locks the form as read-only. It then runs isInputValid on the result, so the stored isInputValid
 * flag is computed from the filled values. isInputValid checks the required fields and the
 * document number format. Outside ID card mode, it also checks the date of birth and expiry
 * against ranges built from the current time and the state's passenger type and regulatory config.
 */
package com.ixrerex.android.etihad.domain.repository.checkIn

import com.ey.common.EYDateUtils
import com.ey.model.feature.checkin.DocumentModel
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import ey.material.components.utils.DateValidationUtils
import java.util.Calendar

object PassportIdentityCardHelper {


    fun handleScannedData(
        scannedDoc: DocumentModel,
        passportInfoViewState: PassengerInfoViewState,
        countryISO2ToCountryISO3Mapping: Map<String, String>?
    ): PassengerInfoViewState {
        // The scanned gender replaces the current one only when the current gender was not derived
        // and the scan reads "M" or "F". Any other scan value keeps the existing gender.
        val gender = when {
            !passportInfoViewState.isGenderDerived && scannedDoc.gender == "M" -> "male"
            !passportInfoViewState.isGenderDerived && scannedDoc.gender == "F" -> "female"
            else -> passportInfoViewState.gender
        }

        val type = scannedDoc.type?.name?.lowercase() ?: ""
        val documentNumber = scannedDoc.number ?: ""
        // A scanned "05/03/2030" becomes "2030-03-05". If reformatting returns null, the raw
        // scanned text is kept, and a missing date becomes empty.
        val expiryDate = EYDateUtils.reformatDate(
            scannedDoc.expirationDate ?: "",
            "dd/MM/yyyy",
            "yyyy-MM-dd"
        ) ?: scannedDoc.expirationDate ?: ""

        val dob = EYDateUtils.reformatDate(
            scannedDoc.dateOfBirth ?: "",
            "dd/MM/yyyy",
            "yyyy-MM-dd"
        ) ?: scannedDoc.dateOfBirth ?: ""

        // Takes the key of the first entry whose value equals the scanned issuing country. An
        // absent map or no match leaves the code empty.
        val issuingCountryISO3Code = countryISO2ToCountryISO3Mapping?.entries?.firstOrNull {
            it.value == scannedDoc.issuingCountry
        }?.key ?: "";


        val nationality = scannedDoc.nationality ?: ""

        return passportInfoViewState.copy(
            gender = gender,
            documentNumber = documentNumber,
            dob = dob,
            issuingCountryCode = issuingCountryISO3Code,
            expiryDate = expiryDate,
            documentType = type,
            nationalityCode = nationality,
            scannedDoc = scannedDoc,
            readOnly = true,
            isGenderDerived = false
        ).let { it.copy(isInputValid = isInputValid(it)) }
    }

    fun isInputValid(
        passengerInfoViewState: PassengerInfoViewState,
        isTypeIdCard:Boolean = false
    ): Boolean {
        // ID card mode checks only that fields are present and that the document number has the
        // right format. It skips gender, the date ranges and the name mismatch flag.
        if(isTypeIdCard){
            return listOf(
                passengerInfoViewState.documentNumber.matches(Regex("^[a-zA-Z0-9]{5,20}\$")),
                passengerInfoViewState.nationalityCode.matches(Regex("^.+\$")),
                passengerInfoViewState.dob.matches(Regex("^.+\$")),
                passengerInfoViewState.expiryDate.matches(Regex("^.+\$")),
                passengerInfoViewState.issuingCountryCode.matches(Regex("^.+\$"))
            ).all { it }
        }

        // Latest expiry is now plus expiryDateMaxRange years. Without config there is no upper bound.
        val maxExpiryRangeDate = passengerInfoViewState.regulatoryDetailConfig?.expiryDateMaxRange?.let {
            Calendar.getInstance().apply { add(Calendar.YEAR, it.toInt()) }
        }

        val minExpiryRangeDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }

        // Earliest allowed birth date: with maxAge 12 this is twelve years before now, and without
        // config there is no earliest bound.
        val dobMaxRange = passengerInfoViewState.passengerTypeConfig?.maxAge?.let {
            Calendar.getInstance().apply { add(Calendar.YEAR, -it) }
        }

        // Latest allowed birth date: with minAge 2 it is two years before now, and without config
        // it is the current moment.
        val dobMinRange = passengerInfoViewState.passengerTypeConfig?.minAge?.let {
            Calendar.getInstance().apply { add(Calendar.YEAR, -it) }
        } ?: Calendar.getInstance()

        val parsedDob = EYDateUtils.parseDate(passengerInfoViewState.dob)
        val dobValidation = parsedDob?.let {
            // The earliest birth bound goes in the same argument position as the expiry check's
            // lower bound, and the latest birth bound goes where the upper bound goes.
            DateValidationUtils.validate(
                "Date must not be before the minimum allowed date.",
                "Date must not be after the maximum allowed date.",
                dobMaxRange,
                dobMinRange,
                it
            ).isValid
        }

        val expiryDate = EYDateUtils.parseDate(passengerInfoViewState.expiryDate)?.let {
            // Moves the lower bound from one day ahead back to now before the check. This changes
            // the calendar created above and happens only when the expiry date parses.
            minExpiryRangeDate.add(Calendar.DAY_OF_MONTH, -1)
            DateValidationUtils.validate(
                "Date must not be before the minimum allowed date.",
                "Date must not be after the maximum allowed date.",
                minExpiryRangeDate,
                maxExpiryRangeDate,
                it
            ).isValid
        }

        // A date that could not be parsed does not fail the range checks
        return listOf(
            passengerInfoViewState.gender.matches(Regex("^.+\$")),
            passengerInfoViewState.nationalityCode.matches(Regex("^.+\$")),
            passengerInfoViewState.documentNumber.matches(Regex("^[a-zA-Z0-9]{5,20}\$")),
            passengerInfoViewState.expiryDate.matches(Regex("^.+\$")),
            passengerInfoViewState.dob.matches(Regex("^.+\$")),
            dobValidation != false,
            expiryDate != false,
            passengerInfoViewState.issuingCountryCode.matches(Regex("^.+\$")),
            passengerInfoViewState.scannedDoc?.isNameMismatched != true
        ).all { it }
    }
}
