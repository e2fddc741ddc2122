/*
 * Describes one passenger as Moshi reads it from JSON, with its kind given by the nested Type
 * enum. Only id, type, ticketNumber and isCheckedIn lack defaults, and every other property falls
 * back to null when its key is absent.
 */
package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json
import org.threeten.bp.LocalDate

data class Passenger (
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: Type,
    @Json(name = "ticketNumber") val ticketNumber: String,
    @Json(name = "isCheckedIn") val isCheckedIn: Boolean,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "frequentFlyer") val frequentFlyer: FrequentFlyer? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "dateOfBirth") val dateOfBirth: LocalDate? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "infant") val infant: String? = null,
    @Json(name = "redressNumber") val redressNumber: String? = null
) {

    /**
     * Values: adult, child, infant
     */
    @Suppress("EnumEntryName")
    enum class Type (val value: kotlin.String){
        @Json(name = "adult") adult("adult"),
        @Json(name = "child") child("child"),
        @Json(name = "infant") infant("infant");
    }
}
