package com.ey.model.resource

/**
 * A country of the app's reference data: ISO code, display name and mobile calling code (e.g.
 * "+971"). Read with Moshi from the countries of country_language.json (keys code, name,
 * mobileCode) and built from the reference tables. isHeading marks a section heading row of a
 * picker; isSelected marks the entry chosen in a picker.
 */
data class Country(
    val code: String,
    val name: String,
    val mobileCode: String,
    val isHeading: Boolean = false
) {
    var isSelected: Boolean = false
}
