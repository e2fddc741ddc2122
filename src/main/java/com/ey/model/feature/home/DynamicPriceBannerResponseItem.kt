/*
 * Holds one dynamic price banner entry (route, cities, dates, cabin, currency and price), mapped
 * from JSON by Gson through the serialized names. Every field is nullable, so a key missing from
 * the JSON leaves that field null.
 */
package com.ey.model.feature.home

import com.google.gson.annotations.SerializedName

/**
 * Price stays a String, as sent. Priority, flexibility, departure range and trip duration parse as
 * Double, so a JSON 3 reads back as 3.0.
 */
data class DynamicPriceBannerResponseItem(
    @SerializedName("cabinClass")
    val cabinClass: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("departureDate")
    val departureDate: String?,
    @SerializedName("destinationAirportCode")
    val destinationAirportCode: String?,
    @SerializedName("destinationCityName")
    val destinationCityName: String?,
    @SerializedName("durationFlexibility")
    val durationFlexibility: Double?,
    @SerializedName("originAirportCode")
    val originAirportCode: String?,
    @SerializedName("originCityName")
    val originCityName: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("priority")
    val priority: Double?,
    @SerializedName("rangeOfDeparture")
    val rangeOfDeparture: Double?,
    @SerializedName("returnDate")
    val returnDate: String?,
    @SerializedName("tripDuration")
    val tripDuration: Double?
)
