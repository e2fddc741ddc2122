/*
 * Turns a flight search held in SearchData into an ampersand-joined key=value string for an
 * embedded booking web flow, and builds a similar parameter set for self reaccommodation that
 * carries a device and app JSON blob. constructBookingPostData is the entry point: it fills
 * passengerType first, then picks the multi-city or single-trip builder. Each builder starts from
 * getCommonParameters, which reads passengerType, so that order decides the TRAVELERS value. All
 * builders share refxPostReqParams, which is replaced with a fresh map at the start of each build,
 * so one instance builds one request at a time.
 */
package com.ixrerex.android.etihad.domain.repository.search

import android.content.res.Resources
import android.os.Build
import com.ey.common.EYDateUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.StringExtensions.toLanguageCode
import com.ey.common.jsonObject
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.feature.search.SearchData
import com.ey.model.feature.search.enums.CampaignType
import com.ey.model.feature.search.enums.TripType
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import timber.log.Timber
import java.util.UUID

/**
 * Each dependency may be null; the parameter builders turn a missing one into an empty value or a
 * skipped step instead of throwing.
 */
class WebBookingManager(
    private val userFilledData: SearchData? = null,
    private val resourceKit: ResourceKit? = null,
    private val sharedPreferencesUtils: SharedPreferencesUtils? = null,
) {
    private var requestUrl: String = ""
    private var passengerType: String = ""
    /**
     * Insertion-ordered map from mutableMapOf, so the query string lists keys in the order they
     * were first added. Reassigning an existing key later, as with TRIP_FLOW_TYPE or
     * WDS_MOBILEAPP_OS, changes its value but not its position.
     */
    private var refxPostReqParams: MutableMap<String, String> = mutableMapOf()

    /**
     * Adds one numbered block per multi-city leg to the common parameters. Legs are 1-based, so
     * the second list entry produces B_LOCATION_2, E_LOCATION_2 and DATE_2. Unlike the single-trip
     * path it adds no FLOW, COUNTRY, stopover or promo keys. With a null or empty list the result
     * is just the common parameters.
     */
    private fun constructMultiCityData(): String {
        refxPostReqParams = getCommonParameters()
        userFilledData?.multiCityList?.forEachIndexed { index, data ->
            val segment = index + 1

            // A leg without a selected date still gets a DATE key, holding only the 0000 suffix.
            val departureDateString = data.selectedDate?.let { EYDateUtils.formatLocalDateCompact(it) } ?: ""

            refxPostReqParams["B_LOCATION_$segment"] = data.origin?.airportCode.orEmpty()
            refxPostReqParams["E_LOCATION_$segment"] = data.destination?.code.orEmpty()
            // The time suffix is appended to the compact date, so a formatted date D becomes
            // D0000.
            refxPostReqParams["DATE_$segment"] = "${departureDateString}0000"
        }

        // Construct final query string
        return refxPostReqParams.map { "${it.key}=${it.value}" }.joinToString("&")
    }

    /**
     * Returns a new map on each call, so builders can add keys without touching earlier results.
     * TRAVELERS is read from passengerType at call time, and only constructBookingPostData fills
     * it. When constructSelfReaccPostData calls this, TRAVELERS holds whatever the last booking
     * build left, or empty.
     */
    private fun getCommonParameters(): MutableMap<String, String> =
        mutableMapOf(
            "WDS_MOBILEAPP_DEVICE" to "MOBILEAPP",
            "WDS_ENABLE_BACKHOME" to "FALSE",
            "WDS_MOBILEAPP_EMBEDDED" to "TRUE",
            "TRAVELERS" to passengerType,
            "bookingInputMode" to "cash",
            "bookingMethod" to "flight-search",
            "TRIP_TYPE" to (userFilledData?.tripType?.code ?: ""),
            "TRIP_FLOW_TYPE" to "AVAILABILITY",
            "WDS_HIDE_BASIC_FARE" to "TRUE",
            "WDS_MOBILEAPP_OS" to "ANDROID",
            "WDS_ENABLE_FLOATING_LOGIN" to "FALSE",
            "LANGUAGE" to (sharedPreferencesUtils?.let { it.getLanguage().toLanguageCode() } ?: ""),
            "WDS_ENABLE_MULTI_CURRENCY" to "TRUE",
            "CABIN" to (userFilledData?.cabinType?.code ?: ""),
            "WDS_ENABLE_ADOBE_LAUNCH" to "TRUE",
            "WDS_ENABLE_GTM" to "FALSE",
            "WDS_ENABLE_UPLIFT" to "TRUE",
            "WDS_ENABLE_FLAGSHIP" to "TRUE",
            "WDS_ELIGIBLE_FLAGSHIP_LIST" to "A380-800",
        )

    /**
     * Builds the JSON string sent as deviceAppInfo. If the app-name lookup throws
     * NotFoundException, a fixed name is used. appInstanceID is a fresh random UUID on each call,
     * while appInstallID comes from stored preferences.
     */
    private fun getDeviceAppInfo(): String {
        val applicationName: String =
            try {
                Resources.getSystem().getString(R.string.app_name)
            } catch (e: Resources.NotFoundException) {
                "Etihad Airways"
            }

        val deviceAppInfo =
            jsonObject().apply {
                put("appLanguage", resourceKit?.let { it.sharedPreferencesUtils.getLanguage().toLanguageCode() })
                put("appCountry", sharedPreferencesUtils?.getCountry().orEmpty())
                put("appName", applicationName)
                put("appVersion", "7.7.0")
                put("deviceModel", Build.MODEL)
                put("deviceOSName", "Android")
                put("deviceOSVersion", Build.VERSION.RELEASE)
                put("embeddedWeb", "REFX")
                put("appInstallID", sharedPreferencesUtils?.getInstallationId())
                put("appInstanceID", UUID.randomUUID().toString())
            }

        return deviceAppInfo.toString()
    }

    /**
     * Public entry for flight search. Reads BOOKING_URL into requestUrl, computes passengerType,
     * then delegates by trip type and logs the resulting string through Timber.
     */
    fun constructBookingPostData(): String {
        requestUrl = resourceKit?.getBuildConfigValue("BOOKING_URL").orEmpty()
        // Expands passenger counts into one code per traveller: codes X with count 2 and Y with
        // count 1 give "X,X,Y". A count of zero adds nothing, a negative count makes List throw,
        // and null pax data gives an empty string.
        passengerType =
            userFilledData
                ?.paxData
                ?.flatMap { (paxType, count) -> List(count) { paxType.code } }
                ?.joinToString(",") ?: ""

        // Only MULTICITY goes to the leg-based builder; every other trip type, including a null
        // one, goes through constructTripData.
        return (
            if (userFilledData?.tripType == TripType.MULTICITY) {
                constructMultiCityData()
            } else {
                constructTripData()
            }
        ).also { Timber.d("Booking Post Data: $it") }
    }

    /**
     * Builds the one-way or return request in a fixed order: origin, destination, first date, fare
     * flow, country and GDPR flag, then stopover options, then an optional return date and promo
     * code. A null return date leaves DATE_2 out.
     */
    private fun constructTripData(): String {
        val departureDateFormatted =
            userFilledData
                ?.departureDate
                ?.let { EYDateUtils.formatLocalDateCompact(it) } ?: ""

        val returnDateFormatted =
            userFilledData
                ?.returnDate
                ?.let { EYDateUtils.formatLocalDateCompact(it) }

        // True when book-with-miles is on or TripHelper.isNonMetalRoutes reports true for the
        // airport pair. Either case sets FLOW to AWARD and WDS_ENABLE_MILES_ACTIVATED to TRUE;
        // otherwise they are REVENUE and FALSE.
        val isMetalRoute =
            userFilledData?.isBookWithMilesEnabled == true ||
                TripHelper.isNonMetalRoutes(
                    resourceKit,
                    userFilledData?.originAirport,
                    userFilledData?.destinationAirport,
                )

        refxPostReqParams = getCommonParameters()
        refxPostReqParams["B_LOCATION"] = userFilledData?.originAirport?.airportCode.orEmpty()
        refxPostReqParams["E_LOCATION"] = userFilledData?.destinationAirport?.code.orEmpty()
        refxPostReqParams["DATE_1"] = "${departureDateFormatted}0000"
        refxPostReqParams["FLOW"] = if (isMetalRoute) "AWARD" else "REVENUE"
        refxPostReqParams["WDS_ENABLE_MILES_ACTIVATED"] =
            if (isMetalRoute) {
                "TRUE"
            } else {
                "FALSE"
            }
        refxPostReqParams["COUNTRY"] =
            sharedPreferencesUtils?.getCountry()
                ?: ""
        refxPostReqParams["WDS_ENABLE_GDPR"] = "FALSE"
        // handleStopoverOptions mutates and returns the same map, so this reassignment keeps the
        // same instance. It must run after getCommonParameters because it may overwrite
        // TRIP_FLOW_TYPE.
        refxPostReqParams = handleStopoverOptions(refxPostReqParams)
        returnDateFormatted?.let {
            refxPostReqParams["DATE_2"] =
                it + "0000"
        }
        // An empty promo code is treated like a missing one and adds no key.
        userFilledData
            ?.promoCodeValue
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                refxPostReqParams["WDS_PROMO_CODE"] = it
            }

        return refxPostReqParams.map { "${it.key}=${it.value}" }.joinToString("&")
    }

    /**
     * Adds stopover keys only when search data exists, book-with-miles is off and the stopover
     * option is chosen. F1_PACKAGE also needs the showF1Stopover remote flag; STOP_OVER does not.
     * Both branches set TRIP_FLOW_TYPE from the campaign. Only a non-zero day count then adds
     * STOPOVER_DAYS, a non-empty STOPOVER_TYPE and the hotel flag.
     */
    private fun handleStopoverOptions(params: MutableMap<String, String>): MutableMap<String, String> {
        // Without search data, or with 'Book With Miles' enabled, skip adding stopover details to the request.
        if (userFilledData == null || userFilledData.isBookWithMilesEnabled) {
            return params
        }

        val stopover = userFilledData.isAuhStopoverOpted
        // If F1_PACKAGE is chosen but the remote flag is off, the else-if below does not match
        // either, since it requires STOP_OVER, so no stopover keys are added.
        if (stopover &&
            userFilledData.campaignType == CampaignType.F1_PACKAGE &&
            RemoteConfigManager.isEnabled(RemoteConfigManager.RemoteConfigKeys.showF1Stopover)
        ) {
            // With a null stopOverRequestInfo the zero-day check below returns early, and no
            // STOPOVER_DAYS is added.
            params["TRIP_FLOW_TYPE"] = userFilledData.campaignType.type()

            // No further stopover details for a zero-day stopover
            if ((userFilledData.stopOverRequestInfo?.stopOverDays ?: 0) == 0) return params

            // Add stopover days to the request parameters
            params["STOPOVER_DAYS"] = userFilledData.stopOverRequestInfo?.stopOverDays.toString()

            // Add stopover type if it's neither null nor empty
            if (userFilledData.stopOverRequestInfo
                    ?.stopOverType
                    ?.isNotEmpty() == true
            ) {
                params["STOPOVER_TYPE"] = userFilledData.stopOverRequestInfo?.stopOverType ?: ""
            }

            // If hotel booking is enabled, add the special hotel booking parameter
            if (userFilledData.isHotelBookingEnabled) {
                params["WDS_ENABLE_STOPOVER_HOTEL_BOOKING"] = "TRUE"
            }
        } else if (stopover && userFilledData.campaignType == CampaignType.STOP_OVER) {
            params["TRIP_FLOW_TYPE"] = userFilledData.campaignType.type()
            // No further stopover details for a zero-day stopover
            if ((userFilledData.stopOverRequestInfo?.stopOverDays ?: 0) == 0) return params

            // Add stopover days to the request parameters
            params["STOPOVER_DAYS"] = userFilledData.stopOverRequestInfo?.stopOverDays.toString()

            // Add stopover type if it's neither null nor empty
            if (userFilledData.stopOverRequestInfo
                    ?.stopOverType
                    ?.isNotEmpty() == true
            ) {
                params["STOPOVER_TYPE"] = userFilledData.stopOverRequestInfo?.stopOverType ?: ""
            }

            // If hotel booking is enabled, add the special hotel booking parameter
            if (userFilledData.isHotelBookingEnabled) {
                params["WDS_ENABLE_STOPOVER_HOTEL_BOOKING"] = "TRUE"
            }
        }
        return params
    }

    /**
     * Builds the self reaccommodation parameter set from the common parameters plus the booking
     * reference, last name and device JSON, with null inputs turned into empty strings. It logs
     * the joined string and the device JSON, and the value returned to the caller is an empty
     * string.
     */
    fun constructSelfReaccPostData(
        recordLocater: String?,
        lastName: String?,
    ): String {
        refxPostReqParams = getCommonParameters()
        refxPostReqParams["postMessagesAPIVersion"] = "2.0"
        refxPostReqParams["embedded"] = "true"
        refxPostReqParams["lastName"] = lastName ?: ""
        refxPostReqParams["recLoc"] = recordLocater ?: ""
        refxPostReqParams["WDS_MOBILEAPP_OS"] = "ANDROID"
        refxPostReqParams["WDS_MOBILEAPP_DEVICE"] = "MOBILEAPP"
        // getDeviceAppInfo runs on every call, so each request gets a new appInstanceID.
        refxPostReqParams["deviceAppInfo"] = getDeviceAppInfo()

        // Construct final query string
        val postData = refxPostReqParams.map { "${it.key}=${it.value}" }.joinToString("&")

        Timber.d("Self Reacc Post Data: $postData")
        Timber.d("Self Reacc Device Data: ${refxPostReqParams["deviceAppInfo"]}")

        return ""
    }
}
