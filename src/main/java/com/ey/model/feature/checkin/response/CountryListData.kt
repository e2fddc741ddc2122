/*
 * One country with its phone prefix, defaulting to the United Arab Emirates entry.
 */
package com.ey.model.feature.checkin.response

data class CountryListData(
    val countryCode: String? = "ae",
    val countryName: String? = "United Arab Emirates",
    val phonePrefix: String? = "+971"
)
