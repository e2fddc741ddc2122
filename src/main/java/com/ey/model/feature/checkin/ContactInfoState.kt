/*
 * Holds the editable check-in contact form: the passenger's contact, an emergency contact,
 * address, relationship, nationality and personal details, plus two validation counters and an
 * input-valid flag. Every property is a var with a default, so one instance is edited in place.
 */
package com.ey.model.feature.checkin

/**
 * Because the properties are mutable vars, this data class's equals and hashCode change whenever a
 * field is edited.
 */
data class ContactInfoState(
    var fullName: String = "",
    var emailAddress: String = "",
    var mobileNumber: String = "",
    var selectedCountryCode: String = "ae",
    var selectedCountryPhonePrefix: String = "+971",
    var isSameContact: Boolean = false,
    var emergencyFullName: String = "",
    var emergencyMobileNumber: String = "",
    var emergencySelectedCountryCode: String = "ae",
    var emergencySelectedCountryPhonePrefix: String = "+971",
    var addressLine: String = "",
    var cityName: String = "",
    var relationShip: String = "",
    var nationality: String = "",
    var nationalityCode: String = "",
    var relationShipCode: String = "",
    var title:String = "",
    var firstName:String = "",
    var lastName: String = "",
    var gender: String = "",
    var dateOfBirth: String = "",
    var countryCode: String = "",
    var dialCode: String = "",

    var triggerContactInfoValidation: Int = 0,
    var triggerEmergencyContactInfoValidation: Int = 0,
    var isInputValid: Boolean = false
) {
    /**
     * Resets this same object rather than making a new one, so every holder of the reference sees
     * the cleared values; keep each value equal to its constructor default.
     */
    fun clearState() {
        this.fullName = ""
        this.emailAddress = ""
        this.mobileNumber = ""
        // The country code and phone prefix go back to the paired "ae" and "+971" defaults, not
        // empty, for both contacts.
        this.selectedCountryCode = "ae"
        this.selectedCountryPhonePrefix = "+971"
        this.isSameContact = false
        this.emergencyFullName = ""
        this.emergencyMobileNumber = ""
        this.emergencySelectedCountryCode = "ae"
        this.emergencySelectedCountryPhonePrefix = "+971"
        this.addressLine = ""
        this.cityName = ""
        this.relationShip = ""
        this.nationality = ""
        this.nationalityCode = ""
        this.relationShipCode = ""

        this.title = ""
        this.firstName = ""
        this.lastName = ""
        this.gender = ""
        this.dateOfBirth = ""
        this.countryCode = ""
        this.dialCode = ""
        // Both trigger counters return to zero, matching their defaults.
        this.triggerContactInfoValidation = 0
        this.triggerEmergencyContactInfoValidation = 0
        this.isInputValid = false
    }
}
