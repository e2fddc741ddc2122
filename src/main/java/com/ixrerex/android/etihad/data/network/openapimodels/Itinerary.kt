package com.ixrerex.android.etihad.data.network.openapimodels

import com.squareup.moshi.Json

/**
 * Itinerary item
 * @property id - A unique identifier for the itinerary
 * @property pnr - The PNR for the itinerary
 * @property passengers - List of passengers in itinerary
 * @property trips - Information regarding trips that are booked
 * @property hidden - False if the trip is set to be visible, otherwise true the trip is hidden
 * @property gdprConfirmation - The GDPR confirmation flag
 * @property businessRules - Business rules for this itinerary
 * @property email - User email address. Null if not available.
 * @property phone - User phone number. Null if not available.
 */
data class Itinerary(
    @Json(name = "id")
    val id: String,
    @Json(name = "pnr")
    val pnr: String,
    @Json(name = "passengers")
    val passengers: List<Passenger>,
    @Json(name = "trips")
    val trips: List<Trip>,
    @Json(name = "staffTravel")
    val staffTravel: Boolean,
    @Json(name = "hidden")
    val hidden: Boolean,
    @Json(name = "gdprConfirmation")
    val gdprConfirmation: Boolean,
    @Json(name = "businessRules")
    val businessRules: BusinessRules,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null
)
