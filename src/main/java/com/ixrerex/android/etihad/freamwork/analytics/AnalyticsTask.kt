/*
 * Collects analytics context for one event into a flat string map and sends it to the Adobe
 * MobileCore API as either an action or a state. Builder keeps per-event fields as instance
 * properties and app-level fields in a companion object shared by every builder. build() copies
 * each non-null field under a fixed key, rejects an empty map, and wraps the map in an
 * AnalyticsTask. The nested enums hold the exact strings that are sent. The helper setters turn
 * dates, flight types, passenger counts and check-in state into formatted strings before build is
 * called.
 */
package com.ixrerex.android.etihad.freamwork.analytics

import com.adobe.marketing.mobile.MobileCore
import com.ixrerex.android.etihad.data.network.openapimodels.LoyaltyTierLevel
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithLocale
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils.CheckinState
import org.threeten.bp.LocalDate
import timber.log.Timber
import java.util.HashMap
import java.util.Locale

/**
 * Only Builder.build can create an instance, so trackingData always holds at least one entry. The
 * same map is sent on every track call made on this instance.
 */
class AnalyticsTask private constructor(val trackingData: HashMap<String, String>) {

    /**
     * Sends action.value as the event name and the whole trackingData map as its context data. It
     * can be called more than once on the same task.
     */
    fun trackAction(action: Action) {
        Timber.d("AnalyticsCore: ${action.value}")
        // Dispatch an "Analytics Track" event carrying the action and its context data
        MobileCore.trackAction(action.value, trackingData)
    }

    /**
     * The State passed here becomes the screen name sent to MobileCore. It is separate from
     * Builder.state, which build writes into the linkPage key instead.
     */
    fun trackState(state: State) {
        Timber.d("AnalyticsCore: ${state.value}")
        MobileCore.trackState(state.value, trackingData)
    }

    enum class PageType(val value: String) {
        APP("app"),
        WEB("web")
    }

    enum class FlowType(val value: String) {
        HOME("home"),
        BOOKING("booking"),
        FLIGHT_STATUS("flightstatus"),
        TRIPS("trips"),
        PROFILE("profile"),
        MARKETING_PREFERENCES("marketing_preferences")
    }

    /**
     * Normally chosen by setFlowType rather than set directly, so that it stays in step with
     * FlowType.
     */
    enum class SiteSection(val value: String) {
        HOME("home"),
        BOOK("book"),
        FLIGHT_STATUS("flight_status"),
        TRIPS("trips"),
        PROFILE("profile"),
        CONSENT_MODAL("consent_modal")
    }

    /**
     * Each value is sent exactly as written, including its mixed casing and spaces, so changing a
     * value changes the reported data.
     */
    enum class LinkName(val value: String) {

        PRESS_READER("Press_Reader"),
        ADAC("ADAC"),
        SEARCH_FLIGHTS("search_flights"),
        FLIGHT_STATUS_FIND("flight_status_find"),
        MY_TRIPS_LOGIN("my_trips_login"),
        RETRIEVE_BOOKING_COMPLETE("Retrieve Booking Complete"),
        AXA_INSURANCE_POLICY("AXA Insurance Policy"),
        PROFILE_LOGIN("profile_login"),
        BOARDING_PASS_DOWNLOAD("Boarding Pass Download"),
        TRIP_DETAILS_ITINERARY_GET_HERE("Trip Details Itinerary: Get here"),
        RIDE_UBER("Ride Uber"),
        HOW_TO_GET_HERE("How to get here"),
        ETIHAD_CHAUFFEUR("Etihad chauffeur"),
        SEAT_BLOCKER("Seat Blocker"),
        MANAGE_MY_BID("Manage my Bid"),
        UPDATE_PREFERENCES_SUCCESS("Update Preferences Success"),
        YES_I_AM_SURE("Yes I'm sure"),
        NO_THANKS("No Thanks")
    }

    /**
     * setCheckinState picks one of these from the trip's CheckinState.
     */
    enum class CheckInEligibility(val value: String) {
        CHECK_IN_OPEN("check-in open"),
        CHECKED_IN("checked-in"),
        CHECK_IN_NOT_OPENED("check-in not opened"),
    }

    enum class LinkPage(val value: String) {

        PRESS_READER("press_reader"),
        ADAC("ADAC"),
        BOOK_SEARCH_FLIGHTS("book_search_flights"),
        FLIGHT_STATUS("flight_status"),
        MY_TRIPS("my_trips"),
        RETRIEVE_BOOKING_SUCCESS("retrieve_booking_success"),
        AXA_INSURANCE_POLICY("axa_insurance_policy"),
        PROFILE("profile"),
        TRIP_DETAILS_ITINERARY("trip_details_itinerary"),
        TRIP_DETAILS_ITINERARY_GET_HERE("trip_details_itinerary_get_here"),
        RIDE_UBER("ride_uber"),
        HOW_TO_GET_HERE("how_to_get_here"),
        ETIHAD_CHAUFFEUR("etihad_chauffeur"),
        SEAT_BLOCKER("seat_blocker"),
        MANAGE_MY_BID("manage_my_bid"),
        MARKETING_UPDATE("marketing_update"),
        MARKETING_PREFERENCES_NO_THANKS_MODAL("marketing_preferences_no_thanks_modal"),
        ENABLE_PUSH_NOTIFICATIONS("enable_push_notifications")
    }

    /**
     * A value can match a State value, such as flight_status or contact_info. The two are told
     * apart only by whether trackAction or trackState sends them.
     */
    enum class Action(val value: String) {
        CONTACT_INFO_ACTION("contact_info"),
        FLIGHT_STATUS_ACTION("flight_status"),
        LANGUAGE_PICKER_ACTION("language_change"),
        FIRST_ENTER_LOCALE_ACTION("language_picker"),
        LOGIN_ACTION("login"),
        LOGIN_OTP_ACTION("login_otp"),
        LOGOUT_ACTION("logout"),
        RETRIEVE_BOOKING_SUCCESS("retrieve_booking_success"),
        LOYALTY_PROGRAM_ACTION("loyalty_program"),
        PROFILE_LOGIN("profile_login"),
        BOARDINGPASS_DOWNLOAD("boardingpass_download"),
        MY_TRIPS_LOGIN("my_trips_login"),
        /**
         * Despite its name, this constant sends search_flights.
         */
        RETRIEVE_BOOKING_ACTION("search_flights"),
        VOICE_SEARCH_ACTION("voice_search"),
        REGISTER_ACTION("register"),
        RESTORE_PASSWORD_ACTION("restore_password"),
        ERROR("error"),
        TRIP_DETAILS_ITINERARY_GET_HERE("trip_details_itinerary_get_here"),
        TRIP_DETAILS_ITINERARY_GET_HERE_RIDE_UBER("trip_details_itinerary_get_here_ride_uber"),
        TRIP_DETAILS_ITINERARY_GET_HERE_HOW_TO_GET_HERE("trip_details_itinerary_get_here_how_to_get_here"),
        TRIP_DETAILS_ITINERARY_GET_HERE_ETIHAD_CHAUFFEUR("trip_details_itinerary_get_here_etihad_chauffeur"),
        AXA_INSURANCE_POLICY("axa_insurance_policy"),
        PRESS_READER("press_reader"),
        ADAC("ADAC"),
        TRIP_DETAILS_ITINERARY_SEAT_BLOCKER("trip_details_itinerary_seat_blocker"),
        TRIP_DETAILS_MANAGE_MY_BID("trip_details_manage_my_bid"),
        UPDATE_PREFERENCES_SUCCESS("update_preferences_success"),
        UPDATE_PREFERENCES_NO_CONSENT("update_preferences_no_consent")
    }

    enum class State(val value: String) {
        ABOUT_SCREEN_SCREEN("about_screen"),
        CONTACT_INFO_SCREEN("contact_info"),
        FLIGHT_DETAILS_SCREEN("flight_details"),
        FLIGHT_STATUS_SCREEN("flight_status"),
        HOME_SCREEN("home"),
        LANGUAGE_PICKER_SCREEN("language_chang"),
        FIRST_ENTER_LOCALE_BOTTOM_SHEET("language_picker_bottom_sheet"),
        LOGIN_SCREEN("login"),
        LOGIN_VERIFY_SCREEN("login_verify"),
        MY_TRIPS_SCREEN("my_trips"),
        NEW_BOOKING_SCREEN("booking"),
        LOYALTY_PROGRAM_SCREEN("loyalty_program"),
        CHOOSE_MEAL_SCREEN("choose_meal"),
        CHOOSE_WHEELCHAIR_SCREEN("choose_wheelchair"),
        PROFILE_SCREEN("profile"),
        RETRIEVE_BOOKING_SCREEN("retrieve_booking"),
        STAFF_TRAVEL_SCREEN("flight_load"),
        SELECT_PASSENGERS_SCREEN("my_trip_passengers_list"),
        EDIT_PASSENGER_DETAILS_SCREEN("my_trip_edit_passenger_details"),
        PASSENGERS_SCREEN("my_trip_passengers"),
        TRIP_SUMMARY_SCREEN("my_trip_summary"),
        TRIP_DETAILS_SCREEN("my_trip_itinerary"),
        VOICE_SEARCH_BOTTOM_SHEET("voice_search_bottom_sheet"),
        WEB_VIEW("web_view"),
        MY_TRIPS_UPCOMING("my_trips_upcoming"),
        MY_TRIPS_PAST("my_trips_past"),
        ENABLE_PUSH_NOTIFICATIONS("enable_push_notifications"),
        MARKETING_UPDATE("marketing_update"),
        MARKETING_PREFERENCES_MODAL("marketing_preferences_modal"),
        MARKETING_PREFERENCES_NO_THANKS_MODAL("marketing_preferences_no_thanks_modal")
    }

    /**
     * setErrorMessage stores the value under the ErrorText key.
     */
    enum class ErrorMessage(val value: String) {
        LOGIN_FAILURE("error_message_login_failure"),
        INTERNET_CONNECTION_ERROR("error_message_internet_connection_error"),
        ERROR_MESSAGE_ITINERARY_NOT_FOUND("error_message_itinerary_not_found"),
        ERROR_MESSAGE_ITINERARY_CANCELLED("error_message_itinerary_cancelled"),
        ERROR_MESSAGE_ITINERARY_INACTIVE("error_message_itinerary_inactive"),
        ERROR_MESSAGE_ITINERARY_NOT_TICKETED("error_message_itinerary_not_ticketed"),
        ERROR_MESSAGE_ITINERARY_VOIDED("error_message_itinerary_voided"),
        ERROR_MESSAGE_INVALID_OTP("error_message_invalid_otp"),
        ERROR_MESSAGE_OTP_EXPIRED("error_message_otp_expired"),
        ERROR_MESSAGE_OTP_MAX_EXPIRED("error_message_otp_max_expired"),
        ERROR_MESSAGE_UNAUTHORIZED("error_message_unauthorized"),
        ERROR_MESSAGE_INVALID_CREDENTIALS("error_message_invalid_credentials"),
        ERROR_MESSAGE_ITINERARY_IS_GROUP_BOOKING("error_message_itinerary_is_group_booking"),
    }

    /**
     * setFlightSearchType fills this and TripType from the same FlightType. The two enums spell
     * the same choice differently and go to different keys.
     */
    enum class FlightSearchType(val value: String) {
        ONE_WAY("one-way"),
        RETURN("return"),
        MULTICITY("multi-city"),
    }

    enum class TripType(val value: String) {
        ONE_WAY("oneway"),
        RETURN("roundtrip"),
        MULTICITY("multicity"),
    }

    enum class ClickSource(val value: String) {
        MARKETING_UPDATE("Marketing Update"),
        ENABLE_PUSH_NOTIFICATION("Enable Push Notification"),
        MANAGE_PREFERENCES("Manage Preferences"),
        YES_PLEASE("Yes Please"),
        YES_I_AM_SURE("Yes I'm sure"),
        NO_THANKS("No Thanks")
    }

    /**
     * Fields are public mutable vars, and every setX helper returns this so calls can be chained
     * before build. A builder can be reused, but any field it holds stays set until it is
     * overwritten.
     */
    class Builder {

        @set:JvmSynthetic
        var pageType: PageType? = null
        var flightNumber: String? = null
        var flightSearchType: FlightSearchType? = null
        var departureDate: String? = null
        /**
         * The setter is hidden from Java. Java callers must use setFlowType, which also fills
         * siteSection.
         */
        @set:JvmSynthetic
        var flowType: FlowType? = null
        /**
         * The setter is hidden from Java, so Java callers must use setPnr.
         */
        @set:JvmSynthetic
        var pnr: String? = null
        var ticketNumber: String? = null
        /**
         * The setter is hidden from Java, so Java callers must use setLinkName or setLinkPage.
         */
        @set:JvmSynthetic
        var linkName: LinkName? = null
        @set:JvmSynthetic
        var linkPage: LinkPage? = null
        var checkInProduct: String? = null
        var errorText: String? = null
        var upcomingFlights: Int? = null
        var pastFlights: Int? = null
        var checkInFlightType: String? = null
        var tripType: TripType? = null
        var linkClick: String? = null
        var checkInEligibility: CheckInEligibility? = null
        var upcomingTrips: Int? = null
        var siteSection: SiteSection? = null
        /**
         * build turns true into "confirmed" and false into "standby".
         */
        var checkInStatus: Boolean? = null
        var checkInComplete: String? = null
        var loginSuccess: String? = null
        var loginFailure: String? = null
        var retrieveBookingStart: String? = null
        var retrieveBookingSuccess: String? = null
        var flightTripDates: String? = null
        var flightSearchOnD: String? = null
        var flightSearchDatesDnR: String? = null
        var flightSearchDatesCnD: String? = null
        var flightSearchPaxType: String? = null
        var searchInstance: String? = null
        /**
         * build writes this value under the linkPage key, not a key of its own.
         */
        var state: State? = null
        /**
         * build turns true into "miles" and false into "cash".
         */
        var bookPaymentMiles: Boolean? = null
        var flowVersion: String? = null
        var route: String? = null
        var travelClass: String? = null
        @JvmField
        var daysToDeparture: Long? = null

        // App level
        companion object {
            var appLanguage: String? = null
            var deviceLocale: String? = null
            var tierLevel: String? = null
            var appVersion: String? = null
            var storefront: String? = null
            /**
             * A single flag here produces two keys in build.
             */
            var loggedIn: Boolean? = null
        }

        /**
         * Checks each field in turn and adds only the non-null ones. Enum fields contribute their
         * value, numbers are turned into strings, and booleans are mapped to fixed words. Because
         * the result is a HashMap, key order does not matter; only later writes to the same key
         * replace earlier ones.
         */
        fun build(): AnalyticsTask {
            val trackingData: HashMap<String, String> = hashMapOf()

            pageType?.let {
                trackingData["eymobapp.PageType"] = it.value
            }

            siteSection?.let {
                trackingData["eymobapp.siteSection"] = it.value
            }

            appLanguage?.let {
                trackingData["eymobapp.AppLanguage"] = it
            }

            loginSuccess?.let {
                trackingData["eymobapp.LoginSuccess"] = it
            }

            // Unlike the other keys, this one uses the etihad prefix.
            loginFailure?.let {
                trackingData["etihad.LoginFailure"] = it
            }

            deviceLocale?.let {
                trackingData["eymobapp.DeviceLocale"] = it
            }

            ticketNumber?.let {
                trackingData["eymobapp.TicketNumber"] = it
            }

            linkName?.let {
                trackingData["eymobapp.linkName"] = it.value
            }

            linkPage?.let {
                trackingData["eymobapp.linkPage"] = it.value
            }

            storefront?.let {
                trackingData["eymobapp.Storefront"] = it
            }

            flightNumber?.let {
                trackingData["eymobapp.flightNumber"] = it
            }

            appVersion?.let {
                trackingData["eymobapp.Version"] = it
            }

            pnr?.let {
                trackingData["eymobapp.PNR"] = it
            }

            checkInFlightType?.let {
                trackingData["eymobapp.CheckInFlightType"] = it
            }

            checkInProduct?.let {
                trackingData["eymobapp.CheckInProduct"] = it
            }

            // Counts are sent as decimal strings; for example, 3 becomes "3".
            upcomingFlights?.let {
                trackingData["eymobapp.retrivedUpcomingFlights"] = it.toString()
            }

            pastFlights?.let {
                trackingData["eymobapp.retrivedPastFlights"] = it.toString()
            }

            checkInEligibility?.let {
                trackingData["eymobapp.CheckInEligibility"] = it.value
            }

            checkInStatus?.let {
                trackingData["eymobapp.CheckInStatus"] = if (it) "confirmed" else "standby"
            }

            checkInComplete?.let {
                trackingData["eymobapp.CheckInComplete"] = it
            }

            tierLevel?.let {
                trackingData["eymobapp.TierLevel"] = it
            }

            upcomingTrips?.let {
                trackingData["eymobapp.UpcomingTrips"] = it.toString()
            }

            linkClick?.let {
                trackingData["eymobapp.linkClick"] = it
            }

            flowType?.let {
                trackingData["eymobapp.FlowType"] = it.value
            }

            errorText?.let {
                trackingData["eymobapp.ErrorText"] = it
            }

            retrieveBookingStart?.let {
                trackingData["eymobapp.retriveBookingStart"] = it
            }

            retrieveBookingSuccess?.let {
                trackingData["eymobapp.retriveBookingSuccess"] = it
            }

            flightSearchType?.let {
                trackingData["eymobapp.FlightSearchType"] = it.value
            }

            tripType?.let {
                trackingData["eymobapp.TripType"] = it.value
            }

            departureDate?.let {
                trackingData["eymobapp.depatureDate"] = it
            }

            flightTripDates?.let {
                trackingData["eymobapp.FlightTripDates"] = it
            }

            flightSearchOnD?.let {
                trackingData["eymobapp.FlightSearchOnD"] = it
            }

            flightSearchDatesDnR?.let {
                trackingData["eymobapp.FlightSearchDatesDnR"] = it
            }

            flightSearchDatesCnD?.let {
                trackingData["eymobapp.FlightSearchDatesCnD"] = it
            }

            flightSearchPaxType?.let {
                trackingData["eymobapp.FlightSearchPaxType"] = it
            }

            searchInstance?.let {
                trackingData["eymobapp.SearchInstance"] = it
            }

            // This writes the same key as linkPage just above. Because it comes later, state wins
            // when both are set.
            state?.let {
                trackingData["eymobapp.linkPage"] = it.value
            }

            bookPaymentMiles?.let {
                trackingData["eymobapp.bookPaymentToogle"] = if (it) "miles" else "cash"
            }

            flowVersion?.let {
                trackingData["eymobapp.FlowVersion"] = it
            }

            route?.let {
                trackingData["eymobapp.Route"] = it
            }

            travelClass?.let {
                trackingData["eymobapp.TravelClass"] = it
            }

            daysToDeparture?.let {
                trackingData["eymobapp.DaysToDeparture"] = it.toString()
            }

            // Sets both the FFPLoggedIn key and the LoginStatus key from the one companion flag.
            loggedIn?.let {
                trackingData["eymobapp.FFPLoggedIn"] = if (it) "yes" else "no"
                trackingData["eymobapp.LoginStatus"] =
                    if (it) "logged in user" else "anonymous"
            }

            // The companion values count toward this check. A builder with no per-event fields
            // still passes once any app-level value such as appVersion is set, so it throws only
            // when every field is null.
            if (trackingData.isEmpty()) {
                throw(IllegalArgumentException("AnalyticsTask shouldn't be empty"))
            }

            return AnalyticsTask(trackingData)
        }

        /**
         * checkInStatus is true only for CheckinOpened. A null state or BoardingPass gives false,
         * which build sends as "standby".
         */
        fun setCheckinState(state: CheckinState?): Builder {
            checkInStatus = state == CheckinState.CheckinOpened

            // checkInComplete is only ever set here, never cleared. A builder reused after a
            // BoardingPass state keeps sending "1".
            if (state == CheckinState.BoardingPass) {
                checkInComplete = "1"
            }

            // Any state other than CheckinOpened or BoardingPass, including null, maps to
            // CHECK_IN_NOT_OPENED.
            checkInEligibility = when (state) {
                CheckinState.CheckinOpened -> CheckInEligibility.CHECK_IN_OPEN
                CheckinState.BoardingPass -> CheckInEligibility.CHECKED_IN
                else -> CheckInEligibility.CHECK_IN_NOT_OPENED
            }

            return this
        }

        fun setConnecting(isConnecting: Boolean): Builder {
            // true gives "connecting" and false gives "point-to-point". Both go to the
            // CheckInFlightType key.
            checkInFlightType = if (isConnecting) "connecting" else "point-to-point"
            return this
        }

        /**
         * Formats the date with a fixed English locale and the yyyyMMdd pattern. A null date sets
         * the field to null, which drops the key from the next build.
         */
        fun setDepartureDate(date: LocalDate?): Builder {
            departureDate = date?.let { it.formatDateWithLocale(Locale.ENGLISH, "yyyyMMdd") }
            return this
        }

        fun setErrorMessage(error: ErrorMessage): Builder {
            errorText = error.value
            return this
        }

        /**
         * Joins the current date and the chosen date with a colon, both in dd/MM/yyyy. A null date
         * leaves any earlier value in place instead of clearing it.
         */
        fun setCnDDates(
            currentDate: LocalDate,
            date: LocalDate?
        ): Builder {
            date?.let { date ->
                flightSearchDatesCnD = "${currentDate.formatDateWithLocale(Locale.ENGLISH, "dd/MM/yyyy")}:${date.formatDateWithLocale(Locale.ENGLISH, "dd/MM/yyyy")}"
            }
            return this
        }

        /**
         * Stores the departure date in dd/MM/yyyy. Only for RETURN with a non-null returnDate is
         * ":" plus the return date appended. One-way and multicity searches keep only the
         * departure date.
         */
        fun setDnRDates(
            flightType: FlightType,
            date: LocalDate?,
            returnDate: LocalDate?
        ): Builder {

            flightSearchDatesDnR = date?.let { it.formatDateWithLocale(Locale.ENGLISH, "dd/MM/yyyy") }

            if (flightType == FlightType.RETURN) {
                returnDate?.let {
                    flightSearchDatesDnR = "$flightSearchDatesDnR:${returnDate.let { it.formatDateWithLocale(Locale.ENGLISH, "dd/MM/yyyy") }}"
                }
            }
            return this
        }

        /**
         * Builds class:origin:destination in lower case from the first pair. RETURN appends the
         * reverse leg, so "Economy" with [(AUH, LHR)] gives "economy:auh:lhr-lhr:auh". MULTICITY
         * appends each further pair, so [(AUH, LHR), (LHR, JFK)] gives "economy:auh:lhr-lhr:jfk".
         * ONE_WAY uses only the first pair.
         */
        fun setFlightSearchOnD(
            _class: String,
            flightType: FlightType,
            ondPairs: List<Pair<String, String>>
        ): Builder {
            try {
                flightSearchOnD = StringBuilder().apply {
                    append("${_class.lowercase(Locale.ENGLISH)}:${ondPairs.first().first.lowercase(
                        Locale.ENGLISH
                    )}:${ondPairs.first().second.lowercase(Locale.ENGLISH)}")
                    if (flightType == FlightType.RETURN) {
                        append(
                            "-${ondPairs.first().second.lowercase(Locale.ENGLISH)}:${
                            ondPairs.first().first.lowercase(
                                Locale.ENGLISH
                            )
                            }"
                        )
                    } else if (flightType == FlightType.MULTICITY) {
                        // With a single pair, lastIndex is 0 and this range is empty, so nothing
                        // is appended.
                        for (index in 1..ondPairs.lastIndex) {
                            append("-${ondPairs[index].first.lowercase(Locale.ENGLISH)}:${ondPairs[index].second.lowercase(Locale.ENGLISH)}")
                        }
                    }
                }.toString()
            } catch (e: Exception) {
                Timber.d(e)
            }
            return this
        }

        fun setPaxType(adults: Int, children: Int, infants: Int): Builder {
            // For example, 2 adults, 1 child and 0 infants give "2adt:1chd:0inf".
            flightSearchPaxType = "${adults}adt:${children}chd:${infants}inf"
            return this
        }

        /**
         * Uses the same yyyyMMdd formatting as setDepartureDate, but is sent under the
         * FlightTripDates key. A null date clears the field.
         */
        fun setFlightTripDates(date: LocalDate?): Builder {
            flightTripDates = date?.let { it.formatDateWithLocale(Locale.ENGLISH, "yyyyMMdd") }
            return this
        }

        /**
         * Both when expressions cover every FlightType, so adding a FlightType entry requires a
         * branch in each.
         */
        fun setFlightSearchType(flightType: FlightType): Builder {
            flightSearchType = when(flightType) {
                FlightType.ONE_WAY -> FlightSearchType.ONE_WAY
                FlightType.RETURN -> FlightSearchType.RETURN
                FlightType.MULTICITY -> FlightSearchType.MULTICITY
            }
            tripType = when(flightType) {
                FlightType.ONE_WAY -> TripType.ONE_WAY
                FlightType.RETURN -> TripType.RETURN
                FlightType.MULTICITY -> TripType.MULTICITY
            }
            return this
        }

        /**
         * Sets siteSection along with flowType so the two keys always agree; for example,
         * MARKETING_PREFERENCES maps to CONSENT_MODAL. Assigning flowType directly from Kotlin
         * skips this mapping.
         */
        fun setFlowType(flowType: FlowType): Builder {
            this.flowType = flowType

            this.siteSection = when (flowType) {
                FlowType.HOME -> SiteSection.HOME
                FlowType.BOOKING -> SiteSection.BOOK
                FlowType.FLIGHT_STATUS -> SiteSection.FLIGHT_STATUS
                FlowType.TRIPS -> SiteSection.TRIPS
                FlowType.PROFILE -> SiteSection.PROFILE
                FlowType.MARKETING_PREFERENCES -> SiteSection.CONSENT_MODAL
            }

            return this
        }

        /**
         * Writes the companion flag, so the value applies to every builder built afterwards, not
         * just this one.
         */
        fun setLoggedIn(isLoggedIn: Boolean): Builder {
            loggedIn = isLoggedIn
            return this
        }

        fun setLinkName(linkName: LinkName): Builder {
            this.linkName = linkName
            return this
        }

        fun setLinkPage(linkPage: LinkPage): Builder {
            this.linkPage = linkPage
            return this
        }

        /**
         * These apply-style setters also return the builder. travelClass accepts null, which
         * clears the key.
         */
        fun setPageType(pageType: PageType) = apply { this.pageType = pageType }

        fun flowVersion(flowVersion: String) = apply { this.flowVersion = flowVersion }

        fun route(route: String) = apply { this.route = route }

        fun travelClass(travelClass: String?) = apply { this.travelClass = travelClass }

        fun setPnr(pnr: String): Builder {
            this.pnr = pnr
            return this
        }

        fun setSearchInstance(searchInstance: String): Builder {
            // The value is lowercased with the English locale before it is stored.
            this.searchInstance = searchInstance.lowercase(Locale.ENGLISH)
            return this
        }

        fun setTicketNumber(ticketNumber: String): Builder {
            this.ticketNumber = ticketNumber
            return this
        }

        /**
         * Writes the companion tierLevel, so it affects every later build. Levels 1 to 6 map to
         * fixed names. A null level, or any number outside that range, sets tierLevel to null and
         * removes the TierLevel key from all later events.
         */
        fun setTierLevel(level: LoyaltyTierLevel?): Builder {
            tierLevel = when (level?.level) {
                1 -> "base"
                2 -> "silver"
                3 -> "gold"
                4 -> "platinum"
                5 -> "exclusive"
                6 -> "khaas"
                else -> null
            }
            return this
        }
    }
}
