package models

import java.io.Serializable

/** A flight search of the home page's fare cards. */
class SearchData(
    private val id: Int,
    private val route: Route,
    private val travelDates: TravelDates,
    private val searchOptions: SearchOptions
) : Serializable {
    fun id(): Int = id
    fun route(): Route = route
    fun travelDates(): TravelDates = travelDates
    fun searchOptions(): SearchOptions = searchOptions
}

class Route(private val origin: String, private val destination: String) : Serializable {
    fun origin(): String = origin
    fun destination(): String = destination
}

/** Dates as "yyyy-MM-dd"; [tripType] "O" one way, "R" return. */
class TravelDates(private val departureDate: String, private val returnDate: String?, private val tripType: String) : Serializable {
    fun departureDate(): String = departureDate
    fun returnDate(): String? = returnDate
    fun tripType(): String = tripType
}
