/*
 * Holds reference lookup tables decoded from JSON by Moshi, each a map from a code string
 * (country, title, gender, state, airport, city, loyalty partner or contact relation) to a display
 * name or a related code. Its values are read by key lookup, and the class has no behavior of its
 * own.
 */
package com.ey.model.resource.reference_data

import com.squareup.moshi.Json

data class ReferenceData(
    // List of iso3codes to country name
    @Json(name = "iso3_country_code_to_name")
    val iso3CountryCodeToName: Map<String,String>?,

    @Json(name = "country-code-to-dialing-code")
    val countryCodeToDialingCode: Map<String,String>?,

    @Json(name = "country-code-to-country-name")
    val countryCodeToCountryName: Map<String,String>?,

    // List of iso3codes to nationality names
    @Json(name = "country-code-iso3-to-nationality")
    val iso3Nationality: Map<String,String>?,

    // Travelers Title
    @Json(name = "title-code-title-name")
    val titleCodeToTitleName: Map<String,String>?,

    // Gender Name
    @Json(name = "gender-code-gender-name")
    val genderCodeToGenderName: Map<String,String>?,

    @Json(name = "state-code-to-state-name")
    val stateCodeToStateName: Map<String,String>?,

    @Json(name = "country-iso2-country-iso3")
    val countryIso2CountryIso3: Map<String,String>?,

    @Json(name = "alt-contact-relation-code-to-name")
    val contactRelationCodeToName: Map<String,String>?,

    @Json(name = "loyalty-partner-code-to-partner-name")
    val loyaltyPartnerCodeToPartnerName: Map<String,String>?,

    @Json(name = "airport-code-to-airport-name")
    val airportCodeToName: Map<String,String>?,

    @Json(name = "city-code-to-city-name")
    val cityCodeToName: Map<String,String>?,

    @Json(name = "title-code-to-salutation")
    val titleCodeToSalutation: Map<String,String>?,

    )
