/*
 * Requests calendar prices for a PriceRequest, turns the response into a map from date to price,
 * and stores it in the view model's state. Success, Error and Loading results go to
 * nearbyPricesResource when isReturn is true, and to calendarPricesResource otherwise. On success,
 * the price for the selected return or departure date is also passed to setSelectedPricePerDay.
 * The function suspends until the repository flow completes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.base.CalendarHelper
import com.ey.model.api.Resource
import com.ey.model.feature.calendar.PriceRequest
import com.ey.model.feature.calendar.PricePerDay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

suspend fun OnDSearchViewModel.getCalendarPrices(
    departurePriceRequest: PriceRequest,
    isReturn: Boolean
) {
    // onEach only attaches the handler. Nothing runs until the collect at the end.
    val flow = manageJourneyRepository.getCalendarPrices(
        departurePriceRequest
    ).onEach { result ->
        when (result) {
            is Resource.Success -> {
                result.data?.let {
                    // Dates are built from each month key plus each day key. If two entries give
                    // the same date, toMap keeps the later one.
                    val pricePerDay = it.pricePerDay
                    val currency = it.currency
                    // Only the first month map is used; keys are "yyyyMM" months holding day-of-month entries
                    val getCalendarPricesSearchData: Map<LocalDate, PricePerDay> =
                        pricePerDay.firstOrNull()?.flatMap { (key, value) ->
                            val month = DateTimeFormatter.ofPattern("yyyyMM").parse(key, YearMonth.FROM)
                            // A key that does not fit the yyyyMM pattern makes parse throw. A day
                            // number that is too large for its month makes LocalDate.of throw.
                            // Either error ends the collection.
                            value.flatMap { dayPrices ->
                                dayPrices.mapNotNull { (day, price) ->
                                    val date = day.toIntOrNull()?.let { dayOfMonth ->
                                        LocalDate.of(month.year, month.monthValue, dayOfMonth)
                                    }
                                    // A day key that is not a number gives no date, and mapNotNull
                                    // drops that entry.
                                    if (date == null) {
                                        null
                                    } else {
                                        // A formatted price that is absent is built with
                                        // CalendarHelper.formatPrice. Formatted miles are built
                                        // only when miles are present. Every entry takes the
                                        // currency from the response.
                                        date to price.copy(
                                            formattedPrice = price.formattedPrice
                                                ?: CalendarHelper.formatPrice(price.price),
                                            formattedMiles = price.formattedMiles
                                                ?: price.miles?.let { miles -> CalendarHelper.formatPrice(miles) },
                                            currency = currency
                                        )
                                    }
                                }
                            }
                        }?.toMap() ?: emptyMap()

                    // For a return search with a selected return date, only that date's entry is
                    // published. With no selected date, the whole map is published.
                    if (isReturn) {
                        val selectedDate = returnDate.value
                        val map = if (selectedDate != null) {
                            getCalendarPricesSearchData.filter { it.key == selectedDate }
                        } else {
                            getCalendarPricesSearchData
                        }
                        nearbyPricesResource.value = Resource.Success(map)
                        // The selection takes the first value of the published map, in the order
                        // the entries were built, or null if the map is empty.
                        setSelectedPricePerDay(map.values.firstOrNull())
                    } else {
                        // The departure calendar always receives the full map. Only the selection
                        // is narrowed to the selected date.
                        calendarPricesResource.value = Resource.Success(getCalendarPricesSearchData)
                        val map = departureDate.value?.let { selectedDate ->
                            getCalendarPricesSearchData.filter { it.key == selectedDate }
                        }
                        // With no departure date, map is null and the selection is set to null. A
                        // date with no price also gives null.
                        setSelectedPricePerDay(map?.get(departureDate.value))
                    }
                }
            }

            is Resource.Error ->
                (if (isReturn) nearbyPricesResource else calendarPricesResource).value =
                    Resource.Error(
                        result.message
                    )

            is Resource.Loading ->
                (if (isReturn) nearbyPricesResource else calendarPricesResource).value =
                    Resource.Loading()

            is Resource.Reset -> TODO()
            is Resource.Complete -> {}
        }
    }
    // Runs the handler for every emission. An exception thrown inside the handler reaches the
    // caller.
    flow.collect()
}
