/*
 * Describes one flight as Moshi reads it from JSON, each property bound by @Json to the key of the
 * same name; every field except products is nullable, so those keys may be null or absent.
 */
package com.ixrerex.android.etihad.data.network.plusgrade

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi's codegen build this adapter at compile time; because products
 * is a non-null list with no default, parsing fails when that key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class Flight(

	@Json(name = "carrierCode")
	val carrierCode: String?,
	@Json(name = "departureDate")
	val departureDate: String?,
	@Json(name = "destination")
	val destination: String?,
	@Json(name = "fareClass")
	val fareClass: String?,
	@Json(name = "flightNumber")
	val flightNumber: String?,
	@Json(name = "interline")
	val interline: String?,
	@Json(name = "marketingCarrierCode")
	val marketingCarrierCode: String?,
	@Json(name = "marketingFlightNumber")
	val marketingFlightNumber: String?,
	@Json(name = "operatingCarrierCode")
	val operatingCarrierCode: String?,
	@Json(name = "operatingFlightNumber")
	val operatingFlightNumber: String?,
	@Json(name = "origin")
	val origin: String?,
	@Json(name = "products")
	val products: List<Product>,
	@Json(name = "webCheckInInstantUpgrade")
	val webCheckInInstantUpgrade: String?,
	@Json(name = "webCheckInPeriodOpen")
	val webCheckInPeriodOpen: Boolean?
)
