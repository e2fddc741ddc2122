/*
 * Drives a flight search form: airport choices, trip type, dates, passengers and cabin class are
 * written into the shared BookingResultHolder, and display strings that match them are pushed into
 * observable fields the layout binds to. Each setter that can change whether the form is complete
 * calls updateSearchEnabled, which recomputes searchEnabled from isSearchValid over the holder's
 * current values. Once the form is complete, searchFlights reads the holder, copies date and route
 * strings into WebViewValueHolder, emits analytics and targeting events, builds a query URL and
 * posts a navigation that opens it. Voice results replay the same setters in a fixed order and can
 * start the search by themselves.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RadioButton
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.NewBookingNavigation
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.AirportInfo
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.DateExtensions
import com.ixrerex.android.etihad.freamwork.extensions.formatDateEnglish
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.localizeNumbers
import com.ixrerex.android.etihad.freamwork.extensions.todayOrTomorrow
import com.ixrerex.android.etihad.freamwork.providers.CountryProvider
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel
import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceResult
import com.ixrerex.android.etihad.presentation.screens.webView.WebViewValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class NewBookingViewModel(
    private val airportsRepository: AirportsRepository,
    private val stringProvider: StringProvider,
    val appPersistedStorage: AppPersistedStorage,
    loyaltyStorage: LoyaltyStorage,
    tokenRepository: TokenRepository,
    countryProvider: CountryProvider
) : TargetingAnalyticsBaseViewModel<NewBookingNavigation>(
    appPersistedStorage, loyaltyStorage, tokenRepository, countryProvider
) {
    /**
     * When true, searchFlights adds awardBooking=true to the URL and marks the analytics task as
     * paid with miles. Nothing in this class sets it, so it is written from outside.
     */
    var awardBooking: Boolean = false

    /**
     * Empty until applyOriginAirport or applyDestinationAirport finds the chosen code. After that
     * it holds the city name and code, formatted through the selected-airport resource.
     */
    val originAirportText = ObservableField<String>()
    val destinationAirportText = ObservableField<String>()

    /**
     * Starts with the singular adult text for a count of 1, which matches the one-adult
     * PassengerHolder that resetBookingState writes. setPassengers replaces it.
     */
    val passengersText = ObservableField<String>(formatAdultsText(1))
    /**
     * Starts at economy, the same default that resetBookingState writes. setClassOfService
     * replaces it for each of the four cabin types.
     */
    val classText = ObservableField<String>(
        stringProvider.getString(R.string.booking_screen_class_type_economy)
    )
    /**
     * Shows a choose-dates prompt only until init runs, because init at once overwrites it with
     * the dates held in BookingResultHolder.
     */
    val datesText = ObservableField<String>(
        stringProvider.getString(R.string.booking_screen_choose_dates)
    )

    /**
     * True only when isSearchValid passes. It is refreshed by updateSearchEnabled and is not
     * computed on read.
     */
    val searchEnabled = ObservableBoolean(false)
    val roundTripFlag = ObservableField<Boolean>(false)
    /**
     * Set to true only by the multicity radio branch, and cleared by the one-way and return
     * branches.
     */
    val multicityChecked = ObservableBoolean(false)

    val placeholderFlyingFrom: String = stringProvider.getString(R.string.booking_screen_placeholder_flying_from)
    val placeholderFlyingTo: String = stringProvider.getString(R.string.booking_screen_placeholder_flying_to)
    val placeholderGuests: String = stringProvider.getString(R.string.booking_screen_placeholder_guests)
    val placeholderCabin: String = stringProvider.getString(R.string.booking_screen_placeholder_cabin)
    val onewayLabel: String = stringProvider.getString(R.string.booking_screen_checkbox_oneway)
    val multicityTitle: String = stringProvider.getString(R.string.booking_segmented_multicity_title)
    val returnLabel: String = stringProvider.getString(R.string.booking_screen_checkbox_return)
    val searchButtonTitle: String = stringProvider.getString(R.string.booking_screen_button_search_title)
    val payWithMilesLabel: String = stringProvider.getString(R.string.booking_screen_pay_with_miles_label_text)
    val promoCodeHint: String = stringProvider.getString(R.string.booking_screen_promo_code)

    /**
     * Filled once in init with the promo code label, underlined along its full length.
     */
    val promoCodeText = ObservableField<SpannableString>()
    val promoCodeSelected = ObservableField<Boolean>(false)

    /**
     * Id of the last radio button handled by onFlightTypeChecked, used to drop repeated clicks on
     * the same choice. It starts at 0, so the first click is handled unless a button's id is 0.
     */
    private var selectedRadioId: Int = 0

    companion object {
        /**
         * Looks the code up in the cached airport list and returns quietly when it is missing,
         * leaving the holder, the label and searchEnabled as they were. On a match it writes the
         * code to BookingResultHolder, the city name to WebViewValueHolder and the formatted label
         * to originAirportText. It then recomputes searchEnabled, which has to come last because
         * isSearchValid reads the origin just written.
         */
        fun applyOriginAirport(
            viewModel: NewBookingViewModel,
            airportIata: String
        ) {
            val airport = viewModel.findAirportByIata(airportIata) ?: return
            BookingResultHolder.origin = airport.code
            // The origin and destination slots carry the city names, and the two date slots carry
            // the day-month strings written in searchFlights.
            WebViewValueHolder.bookingOrigin = airport.cityName
            viewModel.originAirportText.set(
                viewModel.stringProvider.getFormattedString(
                    R.string.booking_screen_selected_airport_format,
                    airport.cityName,
                    airport.code
                )
            )
            viewModel.updateSearchEnabled()
        }

        /**
         * Mirrors applyOriginAirport for the destination slot. An unknown code changes nothing; a
         * known one updates the holder, the web value holder and the label before searchEnabled is
         * recomputed.
         */
        fun applyDestinationAirport(
            viewModel: NewBookingViewModel,
            airportIata: String
        ) {
            val airport = viewModel.findAirportByIata(airportIata) ?: return
            BookingResultHolder.destination = airport.code
            WebViewValueHolder.bookingDestination = airport.cityName
            viewModel.destinationAirportText.set(
                viewModel.stringProvider.getFormattedString(
                    R.string.booking_screen_selected_airport_format,
                    airport.cityName,
                    airport.code
                )
            )
            viewModel.updateSearchEnabled()
        }
    }

    /**
     * After the toolbar is set, the dates label is built from whatever the shared holder already
     * contains, so a recreated screen shows earlier choices rather than the prompt. Both dates are
     * shown whenever returnDate is set, even if the held flight type is one-way.
     */
    init {
        toolbarHelper.title.set(stringProvider.getString(R.string.booking_screen_toolbar_title))
        toolbarHelper.leftActionVisibility.set(View.VISIBLE)
        toolbarHelper.rightActionVisibility.set(View.VISIBLE)
        updateDatesText(
            Pair(
                BookingResultHolder.departureDate,
                BookingResultHolder.returnDate
            )
        )

        loadNewNotifications()

        // promoCodeText is still null on the first pass, so the comparison always lets this first
        // set through.
        val content = stringProvider.getString(R.string.booking_screen_promo_code)
        val spannableString = SpannableString(content)
        spannableString.setSpan(UnderlineSpan(), 0, content.length, 0)
        if (spannableString != promoCodeText.get()) {
            promoCodeText.set(spannableString)
        }
    }

    /**
     * Receives the clicked radio button from the layout, and the cast throws for any other view
     * type. A repeat click on the button already handled returns before any state changes. One-way
     * shows only the departure date but keeps returnDate in the holder, so switching back to
     * return shows the earlier pair again. Multicity only sets its flag and leaves flightType and
     * searchEnabled as they were.
     */
    fun onFlightTypeChecked(view: View) {
        val radioButton = view as RadioButton
        val isChecked = radioButton.isChecked
        if (radioButton.id == selectedRadioId) {
            return
        }
        selectedRadioId = radioButton.id

        when (radioButton.id) {
            R.id.radio_one_way -> {
                if (isChecked) {
                    multicityChecked.set(false)
                    updateDatesText(Pair(BookingResultHolder.departureDate, null))
                    BookingResultHolder.flightType = FlightType.ONE_WAY
                }
                updateSearchEnabled()
            }

            R.id.radio_return -> {
                if (isChecked) {
                    multicityChecked.set(false)
                    updateDatesText(
                        Pair(
                            BookingResultHolder.departureDate,
                            BookingResultHolder.returnDate
                        )
                    )
                    BookingResultHolder.flightType = FlightType.RETURN
                }
                updateSearchEnabled()
            }

            R.id.radio_multicity -> {
                if (isChecked) {
                    multicityChecked.set(true)
                }
            }
        }
    }

    /**
     * A complete search needs non-empty origin and destination codes, and a return trip also needs
     * a return date. One-way never checks dates, and neither trip type checks passengers or cabin.
     */
    fun isSearchValid(): Boolean {
        if (BookingResultHolder.origin.isEmpty()) {
            return false
        }

        if (BookingResultHolder.destination.isEmpty()) {
            return false
        }

        if (BookingResultHolder.flightType == FlightType.RETURN
            && BookingResultHolder.returnDate == null
        ) {
            return false
        }

        return true
    }

    /**
     * Reads the repository's cached list and returns the first entry whose code equals the given
     * string exactly. It returns null when none matches, including when the list is empty.
     */
    private fun findAirportByIata(airportIata: String): AirportInfo? {
        val airports = airportsRepository.loadCachedAirports()
        return airports.firstOrNull { it.code == airportIata }
    }

    /**
     * Reads the holder without checking it, so it relies on the form being complete. A one-way
     * search always gives the web value holder an empty return date, even though the holder may
     * still carry the fallback return date written by setDates or resetBookingState.
     */
    fun searchFlights() {
        WebViewValueHolder.bookingDepartureDate = formatDayMonth(BookingResultHolder.departureDate)
        val returnDay =
            if (BookingResultHolder.returnDate == null) {
                ""
            } else {
                formatDayMonth(BookingResultHolder.returnDate!!)
            }
        WebViewValueHolder.bookingReturnDate = returnDay
        if (BookingResultHolder.flightType == FlightType.ONE_WAY) {
            WebViewValueHolder.bookingReturnDate = ""
        }
        WebViewValueHolder.flightType = BookingResultHolder.flightType

        // ANALYTICS
        val analyticsInfo = AnalyticsTask.Builder()
        analyticsInfo.setPageType(AnalyticsTask.PageType.WEB)
        analyticsInfo.setFlowType(AnalyticsTask.FlowType.BOOKING)
        analyticsInfo.setFlightSearchType(BookingResultHolder.flightType)
        analyticsInfo.setLinkPage(AnalyticsTask.LinkPage.BOOK_SEARCH_FLIGHTS)
        analyticsInfo.setLinkName(AnalyticsTask.LinkName.SEARCH_FLIGHTS)
        analyticsInfo.setSearchInstance("1")
        analyticsInfo.setDepartureDate(BookingResultHolder.departureDate)
        analyticsInfo.setFlightTripDates(BookingResultHolder.departureDate)
        analyticsInfo.bookPaymentMiles = awardBooking
        analyticsInfo.setPaxType(
            BookingResultHolder.passengers.adultCount,
            BookingResultHolder.passengers.childCount,
            BookingResultHolder.passengers.infantCount
        )
        // The class string is resolved through getRawString from the enum's resource. The same raw
        // string is reused for the targeting bundle and for the URL class parameter.
        val classOfService = stringProvider.getRawString(BookingResultHolder.classOfService.resValue)
        analyticsInfo.setFlightSearchOnD(
            classOfService,
            BookingResultHolder.flightType,
            listOf(Pair(BookingResultHolder.origin, BookingResultHolder.destination))
        )
        analyticsInfo.setDnRDates(
            BookingResultHolder.flightType,
            BookingResultHolder.departureDate,
            BookingResultHolder.returnDate
        )
        analyticsInfo.setCnDDates(LocalDate.now(), BookingResultHolder.departureDate)
        analyticsInfo.state = AnalyticsTask.State.NEW_BOOKING_SCREEN
        analyticsInfo.build().trackAction(AnalyticsTask.Action.RETRIEVE_BOOKING_ACTION)

        // TARGETING ANALYTICS
        val defaultParams = buildAnalyticsBundle()

        // Targeting parameters start as a copy of the base bundle and are extended here, so
        // defaultParams itself stays unchanged.
        val adjustParams = Bundle(defaultParams)
        adjustParams.putString(
            "flight_type", stringProvider.getRawString(BookingResultHolder.flightType.rawValue)
        )
        if (BookingResultHolder.flightType == FlightType.RETURN) {
            // For a round trip the route is written out in both directions. For example, origin
            // AAA and destination BBB give AAA:BBB-BBB:AAA.
            val flightOD = "${BookingResultHolder.origin}:${BookingResultHolder.destination}" +
                "-${BookingResultHolder.destination}:${BookingResultHolder.origin}"
            adjustParams.putString("flight_od", flightOD)
            if (BookingResultHolder.returnDate != null) {
                // Trip length in whole days, taken as a difference of epoch days. A departure on
                // the 3rd and a return on the 10th of the same month give 7.
                val diff = BookingResultHolder.returnDate!!.toEpochDay() -
                    BookingResultHolder.departureDate.toEpochDay()
                adjustParams.putLong("flight_trip_duration", diff)
            }
        }
        adjustParams.putString("travel_class", stringProvider
            .getRawString(BookingResultHolder.classOfService.resValue))
        adjustParams.putInt("num_adults", BookingResultHolder.passengers.adultCount)
        adjustParams.putInt("num_children", BookingResultHolder.passengers.childCount)
        adjustParams.putInt("num_infants", BookingResultHolder.passengers.infantCount)
        // Days from today to departure. A departure 30 days ahead gives 30, a departure today
        // gives 0, and a past date gives a negative value.
        val pace = BookingResultHolder.departureDate.toEpochDay() - LocalDate.now().toEpochDay()
        adjustParams.putLong("flight_pace", pace)

        // facebook
        val fbParams = Bundle(adjustParams)
        fbParams.putString("content_type", "flight")
        fbParams.putString("content_name", "flight_search")
        fbParams.putString("origin_airport", BookingResultHolder.origin)
        fbParams.putString("destination_airport", BookingResultHolder.destination)
        fbParams.putString("guest_logged_in", loggedInState)
        fbParams.putString("departing_departure_date",
            BookingResultHolder.departureDate
                .formatDateWithPattern("yyyy-MM-dd", appPersistedStorage.locale))
        // The return date is added only for a return trip that has a date set, so a one-way search
        // carries only the departure date.
        if (BookingResultHolder.flightType == FlightType.RETURN
                && BookingResultHolder.returnDate != null) {
            fbParams.putString("returning_departure_date",
                BookingResultHolder.returnDate?.formatDateWithPattern("yyyy-MM-dd",
                    appPersistedStorage.locale))
        }
        // The social event is posted before the targeting event, each through its own observable
        // inherited from the base class.
        analyticsEvents.value = Event(
            TargetingAnalyticsBaseViewModel.AnalyticsModel("fb_mobile_search", fbParams))

        adjustParams.putString("content_type", "booking")
        adjustParams.putString("content_name", "search")
        adjustParams.putString("origin", BookingResultHolder.origin)
        adjustParams.putString("destination", BookingResultHolder.destination)
        adjustParams.putString("login_status", loggedInState)
        adjustParams.putString(
            "start_date",
            BookingResultHolder.departureDate
                .formatDateWithPattern("yyyy-MM-dd",
                    appPersistedStorage.locale)
        )
        if (BookingResultHolder.flightType == FlightType.RETURN
                && BookingResultHolder.returnDate != null) {
            adjustParams.putString("end_date",
                BookingResultHolder.returnDate!!.formatDateWithPattern("yyyy-MM-dd",
                    appPersistedStorage.locale))
        }
        trackingEvents.value = Event(
            TargetingAnalyticsBaseViewModel.AnalyticsModel("search", adjustParams))

        // URL DATA
        val builder = StringBuilder("https://dxbooking.airline.example/dx/DX//#/flight-selection?")
        builder.append(
            "journeyType=" +
                stringProvider.getRawString(BookingResultHolder.flightType.rawValue)
        )

        builder.append("&origin=${BookingResultHolder.origin}")
        builder.append("&destination=${BookingResultHolder.destination}")

        builder.append(
            "&class=" +
                stringProvider.getRawString(BookingResultHolder.classOfService.resValue)
        )
        builder.append("&ADT=${BookingResultHolder.passengers.adultCount}")
        builder.append("&CHD=${BookingResultHolder.passengers.childCount}")
        builder.append("&INF=${BookingResultHolder.passengers.infantCount}")
        val departureDate = BookingResultHolder.departureDate.formatDateEnglish("MM-dd-yyyy")
        builder.append("&date=$departureDate")
        builder.append("&source=amobile")
        // Only the exact locale value ar selects the Arabic site locale. Every other value,
        // including regional variants, falls through to en-GB.
        if (appPersistedStorage.locale == "ar") {
            builder.append("&locale=ar-AE")
        } else {
            builder.append("&locale=en-GB")
        }

        if (BookingResultHolder.flightType == FlightType.RETURN) {
            // A return search with no return date still gets a second leg, placed seven days after
            // departure. The second leg swaps origin and destination.
            val returnDateD = BookingResultHolder.returnDate
                ?: BookingResultHolder.departureDate.plusDays(7)
            builder.append("&origin1=${BookingResultHolder.destination}")
            builder.append("&destination1=${BookingResultHolder.origin}")
            val returnDate = returnDateD.formatDateEnglish("MM-dd-yyyy")
            builder.append("&date1=$returnDate")
        }

        if (awardBooking) {
            builder.append("&awardBooking=true")
        }

        // The promo code is appended as stored, and only when it is not empty.
        if (BookingResultHolder.promoCode.isNotEmpty()) {
            builder.append("&promoCode=${BookingResultHolder.promoCode}")
        }

        // The navigation carries the full URL. The last-searched codes are saved to persistent
        // storage only after the navigation has been posted.
        postNavigation(
            NewBookingNavigation(
                NewBookingNavigation.Direction.OPEN_SEARCH_BOOKING, builder.toString()
            )
        )

        appPersistedStorage.lastSearchOriginIata = BookingResultHolder.origin
        appPersistedStorage.lastSearchDestinationIata = BookingResultHolder.destination
    }

    /**
     * Writes the holder first, then picks the label from the value just stored, with one string
     * resource for each of the four cabin types.
     */
    fun setClassOfService(classOfService: ClassOfServiceType) {
        BookingResultHolder.classOfService = classOfService
        when (BookingResultHolder.classOfService) {
            ClassOfServiceType.ECONOMY -> classText.set(
                stringProvider.getString(R.string.booking_screen_class_type_economy)
            )
            ClassOfServiceType.BUSINESS -> classText.set(
                stringProvider.getString(R.string.booking_screen_class_type_business)
            )
            ClassOfServiceType.FIRST -> classText.set(
                stringProvider.getString(R.string.booking_screen_class_type_first)
            )
            ClassOfServiceType.RESIDENCE -> classText.set(
                stringProvider.getString(R.string.booking_screen_class_type_residence)
            )
        }
    }

    /**
     * A null second date makes the search one-way, and any second date makes it a return trip. In
     * both cases returnDate ends up non-null: a one-way pick stores departure plus seven days, so
     * a later switch to the return radio shows that fallback date. The label is built from the
     * incoming pair, so a one-way pick shows the departure date alone.
     */
    fun setDates(dates: Pair<LocalDate, LocalDate?>) {
        updateDatesText(dates)
        if (dates.second == null) {
            BookingResultHolder.flightType = FlightType.ONE_WAY
        } else {
            BookingResultHolder.flightType = FlightType.RETURN
        }

        BookingResultHolder.departureDate = dates.first
        BookingResultHolder.returnDate = dates.second ?: dates.first.plusDays(7)
    }

    /**
     * Joins the adult text with a tail chosen by which of children and infants are present.
     * Children only gives " <and> <children>", both give ", <children> <and> <infants>", infants
     * only gives " <and> <infants>", and none gives nothing. The connecting word comes from the
     * booking_screen_and resource. For example, 2 adults, 1 child and 1 infant join the plural
     * adult text with the singular child and infant texts.
     */
    fun setPassengers(pax: PassengerHolder) {
        BookingResultHolder.passengers = pax

        val adultsText = formatAdultsText(pax.adultCount)
        val childrenText =
            if (pax.childCount > 0 && pax.infantCount == 0) {
                " ${stringProvider.getString(R.string.booking_screen_and)} " +
                        formatChildrenText(pax.childCount)
            } else if (pax.childCount > 0 && pax.infantCount > 0) {
                ", ${formatChildrenText(pax.childCount)} " +
                        "${stringProvider.getString(R.string.booking_screen_and)} " +
                        formatInfantsText(pax.infantCount)
            } else if (pax.childCount == 0 && pax.infantCount > 0) {
                " ${stringProvider.getString(R.string.booking_screen_and)} " +
                        formatInfantsText(pax.infantCount)
            } else {
                ""
            }
        passengersText.set(adultsText + childrenText)

    }

    /**
     * Uses the plural format for counts above 1 and the singular format otherwise, so 0 also takes
     * the singular form. The count is passed as a plain string, and the children and infant
     * helpers below follow the same rule.
     */
    private fun formatAdultsText(adultCount: Int): String {
        return if (adultCount > 1) {
            stringProvider.getFormattedString(
                R.string.booking_screen_adults_format,
                adultCount.toString()
            )
        } else {
            stringProvider.getFormattedString(
                R.string.booking_screen_adult_format,
                adultCount.toString()
            )
        }
    }

    private fun formatChildrenText(childCount: Int): String {
        return if (childCount > 1) {
            stringProvider.getFormattedString(
                R.string.booking_screen_children_format,
                childCount.toString()
            )
        } else {
            stringProvider.getFormattedString(
                R.string.booking_screen_child_format,
                childCount.toString()
            )
        }
    }

    private fun formatInfantsText(infantCount: Int): String {
        return if (infantCount > 1) {
            stringProvider.getFormattedString(
                R.string.booking_screen_infants_format,
                infantCount.toString()
            )
        } else {
            stringProvider.getFormattedString(
                R.string.booking_screen_infant_format,
                infantCount.toString()
            )
        }
    }

    /**
     * Builds the day-and-month label that searchFlights stores for the web value holder. Outside
     * the ar locale, the English ordinal suffix is chosen by the last digit, with 11 to 13 forced
     * to th: 1 gives 1st, 22 gives 22nd, 23 gives 23rd and 12 gives 12th. A space then separates
     * the day from the full month name. For ar, the day digits are localized and no suffix is
     * added.
     */
    fun formatDayMonth(day: LocalDate): String {
        var dayOfMonth = day.dayOfMonth
        val formattedDayofMonth: String
        if (appPersistedStorage.locale == "ar") {
            formattedDayofMonth = dayOfMonth.toString().localizeNumbers(appPersistedStorage.locale)
        } else {
            // English language

            val suffix: String
            // Checked before the last-digit rule, because 11, 12 and 13 end in 1, 2 and 3 but
            // still take th.
            if ((dayOfMonth in 11..13)) {
                suffix = "th"
            } else {
                when (dayOfMonth % 10) {
                    1 -> suffix = "st"
                    2 -> suffix = "nd"
                    3 -> suffix = "rd"
                    else -> suffix = "th"
                }
            }
            formattedDayofMonth = "$dayOfMonth$suffix "
        }
        return "$formattedDayofMonth${
            day.formatDateWithPattern(
                "MMMM",
                appPersistedStorage.locale
            )
        }"
    }

    /**
     * Formats the first date, and the second after a dash only when it is non-null, both with the
     * shared date pattern and the app locale. Only the label is written; the holder is not
     * touched.
     */
    private fun updateDatesText(dates: Pair<LocalDate, LocalDate?>) {
        val builder = StringBuilder()
        builder.append(
            dates.first.formatDateWithPattern(
                DateExtensions.dateFormatPattern,
                appPersistedStorage.locale
            )
        )
        if (dates.second != null) {
            builder.append(" - ")
            builder.append(
                dates.second!!.formatDateWithPattern(
                    DateExtensions.dateFormatPattern,
                    appPersistedStorage.locale
                )
            )
        }
        datesText.set(builder.toString())
    }

    /**
     * Must be called after any change that can affect isSearchValid. searchEnabled does not follow
     * changes made to the holder elsewhere.
     */
    fun updateSearchEnabled() {
        searchEnabled.set(isSearchValid())
    }

    /**
     * An empty code is ignored before any work is done. The lookup and updates run in
     * viewModelScope on the Default dispatcher, so the observable fields are set off the main
     * thread and this call returns before they change.
     */
    fun onOriginSelected(iata: String) {
        if (iata.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            applyOriginAirport(this@NewBookingViewModel, iata)
        }
    }

    /**
     * Same flow as onOriginSelected, but for the destination slot.
     */
    fun onDestinationSelected(iata: String) {
        if (iata.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            applyDestinationAirport(this@NewBookingViewModel, iata)
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher and applies airports inline, so the final
     * isSearchValid sees every field just applied. A destination is applied only when the result
     * also names an origin or the holder already has one; a destination alone on an empty form is
     * dropped. Dates, passengers and class are applied when present, and the search starts by
     * itself once the form is complete.
     */
    fun evaluateVoiceSearch(voiceResult: VoiceResult.BookFlightResult) {
        viewModelScope.launch {
            if (voiceResult.origin != null) {
                applyOriginAirport(this@NewBookingViewModel, voiceResult.origin)
                if (voiceResult.destination != null) {
                    applyDestinationAirport(this@NewBookingViewModel, voiceResult.destination)
                }
            } else if (BookingResultHolder.origin.isNotEmpty()) {
                if (voiceResult.destination != null) {
                    applyDestinationAirport(this@NewBookingViewModel, voiceResult.destination)
                }
            }

            if (voiceResult.dates != null) {
                setDates(voiceResult.dates!!)
            }

            if (voiceResult.pax != null) {
                setPassengers(voiceResult.pax)
            }

            if (voiceResult.classFlight != null) {
                setClassOfService(voiceResult.classFlight!!)
            }

            if (isSearchValid()) {
                searchFlights()
            }
        }
    }

    /**
     * Restores holder defaults: a return trip departing on the date given by todayOrTomorrow and
     * returning seven days later, one adult, economy, and no airports or promo code. Only the
     * holder is written, so the observable labels and searchEnabled keep their values until the
     * setters run.
     */
    fun resetBookingState() {
        BookingResultHolder.origin = ""
        BookingResultHolder.destination = ""
        BookingResultHolder.flightType = FlightType.RETURN
        BookingResultHolder.departureDate = todayOrTomorrow()
        BookingResultHolder.returnDate = BookingResultHolder.departureDate.plusDays(7)
        BookingResultHolder.passengers = PassengerHolder(null, 1, 0, 0)
        BookingResultHolder.classOfService = ClassOfServiceType.ECONOMY
        BookingResultHolder.promoCode = ""
    }

    /**
     * Each of these toolbar overrides posts one navigation direction and changes no booking state.
     */
    override fun onBackClicked() {
        postNavigation(
            NewBookingNavigation(NewBookingNavigation.Direction.NAVIGATE_UP)
        )
    }

    override fun onMenuClicked() {
        postNavigation(
            NewBookingNavigation(NewBookingNavigation.Direction.OPEN_NAV_DRAWER)
        )
    }

    override fun onRightActionClicked() {
        postNavigation(
            NewBookingNavigation(NewBookingNavigation.Direction.OPEN_NOTIFICATION_CENTER)
        )
    }
}
