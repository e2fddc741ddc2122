/*
 * Mutable form state for a passenger's travel document entry: identity fields, regulatory and
 * passenger-type config, validation counters, scan results, dialog flags and filtered country
 * lists. Being a data class with every property in the constructor, equals and copy cover all
 * fields, and reset clears the instance in place.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import com.ey.model.feature.checkin.DocumentModel
import com.ey.model.feature.checkin.PassengerType
import com.ey.model.feature.checkin.RegulatoryDetail
import com.ey.model.resource.Country

data class PassengerInfoViewState(
    var nationalityCode: String = "",
    var documentNumber: String = "",
    var expiryDate: String = "",
    var dob: String = "",
    var purposeOfVisit: String = "",
    var issuingCountryCode: String = "",
    var gender: String = "",
    var title: String? = null,
    var readOnly: Boolean = false,
    var isGenderDerived: Boolean = false,
    var documentType: String = "",
    var regulatoryDetailConfig: RegulatoryDetail? = null,
    var passengerTypeConfig: PassengerType? = null,
    var isInputValid: Boolean = false,
    var triggerValidation: Int = 0,
    var triggerIdCardValidation: Int = 0,
    var nationalityIdsAtTop: List<Any> = listOf(),
    var countryIdsAtTop: List<Any> = listOf(),
    var scannedDoc: DocumentModel? = null,
    var showRetryOption: Boolean? = null,
    var showEditDetailsManuallyConfirmation: Boolean? = null,
    var filteredCountries: List<Country> = listOf(),
    var filteredNationalities: List<Country> = listOf(),
    var showEdit: Boolean = false
) {
    /**
     * Puts every property back to its constructor default by mutating this instance, so any holder
     * of the same reference sees the cleared values, unlike copy(). Any new property added to the
     * constructor must also be cleared here, or it will survive a reset.
     */
    fun reset() {
        this.nationalityCode = ""
        this.documentNumber = ""
        this.expiryDate = ""
        this.dob = ""
        this.purposeOfVisit = ""
        this.issuingCountryCode = ""
        this.gender = ""
        this.title = null
        this.regulatoryDetailConfig = null
        this.passengerTypeConfig = null
        this.readOnly = false
        this.isGenderDerived = false
        this.isInputValid = false
        // Both validation counters go back to 0, the same value as the constructor default.
        this.triggerValidation = 0
        this.triggerIdCardValidation = 0
        // Lists become new empty ArrayLists instead of listOf(); list equality compares contents,
        // so a reset instance still equals a freshly constructed default one.
        this.nationalityIdsAtTop = ArrayList()
        this.countryIdsAtTop = ArrayList()
        this.documentType = ""
        this.scannedDoc = null
        this.showRetryOption = null
        this.showEditDetailsManuallyConfirmation = null
        this.filteredCountries = ArrayList()
        this.filteredNationalities = ArrayList()
        this.showEdit = false
    }
}
