/*
 * Turns the legs of a trip into events in the device calendar, builds their titles and
 * descriptions from label templates, and picks a Google account for calendar use.
 * insertOrUpdateTripInCalendar walks every segment and leg, looks up both airports, and builds
 * text through buildEventTitle and buildEventDescription. It then queries calendar instances in
 * the leg's departure-to-arrival window to choose between updating a matching event and inserting
 * a new one. formatFlightCode feeds both text builders and the duplicate match, so changing its
 * format changes which existing events are recognised.
 */
package com.ey.base

import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.ey.common.EYDateUtils
import com.ey.common.extentions.StringExtensions
import com.ey.model.feature.trips.response.Leg
import com.ey.model.feature.trips.response.Trip
import com.ey.model.routemap.Airport
import com.ey.resources.ResourceKit
import java.text.DecimalFormat
import java.util.TimeZone
import javax.inject.Singleton

@Singleton
class CalendarHelper(
    val resourceKit: ResourceKit
) {
    companion object {
        @JvmStatic
        fun formatPrice(price: String): String {
            return try {
                // Commas are stripped only for parsing, and text that is not a number is returned
                // unchanged.
                val amount = price.replace(",", "").toDoubleOrNull() ?: return price
                val formatter = DecimalFormat("#.##")

                // Results are rounded to at most two decimals: "1,250,000" gives "1.25M", "2,500"
                // gives "2.5K", and "999" comes back as the original string.
                when {
                    amount >= 1_000_000 -> "${formatter.format(amount / 1_000_000)}M"
                    amount >= 1_000 -> "${formatter.format(amount / 1_000)}K"
                    else -> price
                }
            } catch (e: Exception) {
                price // fallback to raw if parsing fails
            }
        }

        @JvmStatic
        fun formatFlightCode(leg: Leg): String {
            return "${leg.operatingAirlineCode}${leg.flightNumber}"
        }
    }

    /**
     * Returns null when the label is missing; a missing airport or time becomes an empty string,
     * so the template still receives all seven positional arguments.
     */
    suspend fun buildEventDescription(leg: Leg, departureAirport: Airport?, arrivalAirport: Airport?): String? {
        val template = resourceKit.getLabel("trip_calendar_description")
        val args = listOf(
            formatFlightCode(leg),
            departureAirport?.airportName ?: "",
            EYDateUtils.toShortTime(leg.departureTime) ?: "",
            departureAirport?.cityName ?: "",
            arrivalAirport?.airportName ?: "",
            EYDateUtils.toShortTime(leg.arrivalTime) ?: "",
            arrivalAirport?.cityName ?: ""
        )
        return template?.let { StringExtensions.fillTemplate(it, args) }
    }

    /**
     * The origin code comes from the leg, while the destination code comes from the looked-up
     * airport, so an unknown arrival airport leaves that slot empty.
     */
    suspend fun buildEventTitle(leg: Leg, departureAirport: Airport?, arrivalAirport: Airport?): String? {
        val template = resourceKit.getLabel("trip_calendar_title")
        val formattedFlightCode = formatFlightCode(leg)
        // Arguments are positional and must match the placeholder order in the label.
        val args = listOf(
            formattedFlightCode,
            departureAirport?.cityName ?: "",
            leg.originAirportCode ?: "",
            arrivalAirport?.cityName ?: "",
            arrivalAirport?.airportCode ?: ""
        )
        return template?.let { StringExtensions.fillTemplate(it, args) }
    }

    /**
     * Receives the account name when it can be chosen without asking the user.
     */
    interface CalendarEmailSelectionCallback {
        fun onEmailSelected(email: String)
    }

    /**
     * With exactly one Google account, the callback fires at once. With none or several, the
     * chooser intent is launched instead and the callback is not called here, so the launcher's
     * own result handler must deliver the choice.
     */
    suspend fun getPrimaryEmailAddress(activity: Activity, launcher: ActivityResultLauncher<Intent>, callback: CalendarEmailSelectionCallback) {
        val accountManager = AccountManager.get(activity)
        val googleAccounts = accountManager.getAccountsByType("com.google")

        if (googleAccounts.size == 1) {
            callback.onEmailSelected(googleAccounts[0].name)
        } else {
            val allowableAccountTypes = arrayOf("com.google")
            val chooseAccountTitle = resourceKit.getLabel("trip_calendar_account_chooser")
            val intent = AccountManager.newChooseAccountIntent(null, null, allowableAccountTypes, false, chooseAccountTitle, null, null, null)
            launcher.launch(intent)
        }
    }

    /**
     * Insert or update event in calendar.
     */
    suspend fun insertOrUpdateTripInCalendar(
        trip: Trip?, calendarId: Int,
        context: Context, resourceKit: ResourceKit
    ) {
        // A null trip, or null segments or legs, produces no calendar writes.
        val segments = trip?.segments ?: emptyList()
        for (segment in segments) {
            val legs = segment.legs ?: emptyList()
            for (leg in legs) {
                // These lookups use the resourceKit parameter, while the title and description
                // builders use the class property.
                val departureAirport = resourceKit.airportRouteMapProvider.getAirportData(leg.originAirportCode ?: "")
                val arrivalAirport = resourceKit.airportRouteMapProvider.getAirportData(leg.destinationAirportCode ?: "")

                val departureDateTime = EYDateUtils.parseOffsetDateTime(leg.departureDate, leg.departureTime)
                val arrivalDateTime = EYDateUtils.parseOffsetDateTime(leg.arrivalDate, leg.arrivalTime)
                val flightNumber = formatFlightCode(leg)
                val description = buildEventDescription(leg, departureAirport, arrivalAirport)
                val title = buildEventTitle(leg, departureAirport, arrivalAirport)

                // Fetch event list for the range
                val startMillis = departureDateTime?.toInstant()?.toEpochMilli() ?: 0L
                // A date that cannot be parsed becomes 0, so if both fail the search window
                // collapses to 0..0 and a new event starts at the epoch.
                val endMillis = arrivalDateTime?.toInstant()?.toEpochMilli() ?: 0L
                val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
                // The Instances URI expects the begin time and then the end time appended as path
                // segments, in that order.
                ContentUris.appendId(builder, startMillis)
                ContentUris.appendId(builder, endMillis)

                // An event counts as existing only if an instance in the window has a non-empty
                // title equal to the flight code or the built title, ignoring case; the first match wins.
                val cursor = context.contentResolver.query(builder.build(), arrayOf(CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE,), null, null, null)
                // The value -1 marks that no matching event was found.
                var existingEventId: Long = -1
                cursor?.use {
                    while (it.moveToNext()) {
                        // Indexes follow the projection order: 0 is EVENT_ID and 1 is TITLE.
                        val currentTitle = it.getString(1)
                        if (!TextUtils.isEmpty(currentTitle) && (currentTitle.equals(flightNumber, true) || currentTitle.equals(title, true))) {
                            existingEventId = it.getLong(0)
                            break
                        }
                    }
                }

                if (existingEventId != -1L) {
                    // Update the existing event
                    val values = ContentValues().apply {
                        // An update rewrites only the title, description and calendar; start, end,
                        // time zone and location keep their stored values.
                        put(CalendarContract.Events.TITLE, title)
                        put(CalendarContract.Events.DESCRIPTION, description)
                        put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    }
                    val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, existingEventId)
                    context.contentResolver.update(eventUri, values, null, null)
                } else {
                    // Create new event
                    val locationCityName = resourceKit.getCityNameByCode(leg.originAirportCode ?: "") ?: (leg.originAirportCode ?: "")
                    val values = ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, startMillis)
                        put(CalendarContract.Events.DTEND, endMillis)
                        put(CalendarContract.Events.TITLE, title)
                        put(CalendarContract.Events.DESCRIPTION, description)
                        put(CalendarContract.Events.CALENDAR_ID, calendarId)
                        // Start and end are absolute epoch milliseconds, so the device's time zone
                        // affects only how the calendar displays and expands the event.
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                        put(CalendarContract.Events.EVENT_LOCATION, locationCityName)
                    }

                    context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                }
            }
        }
    }
}
