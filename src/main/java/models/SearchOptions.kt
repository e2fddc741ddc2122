/*
 * Holds a search's journey type, passenger counts and cabin, defaulting to one adult in economy
 * with journey type R.
 */
package models

import java.io.Serializable

/** Passengers and cabin of a search. */
class SearchOptions(
    val journeyType: String = "R",
    val adults: Int = 1,
    val children: Int = 0,
    val infants: Int = 0,
    private val cabin: Cabin = Cabin.ECONOMY
) : Serializable {
    fun cabin(): Cabin = cabin
}

enum class Cabin(private val code: String) {
    ECONOMY("E"),
    BUSINESS("B"),
    FIRST("F");

    fun code(): String = code
}
