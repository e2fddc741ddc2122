/*
 * Groups many shared configuration values as mutable properties on one class. Each property is
 * delegated to the injected SharedPreferences through SharedPreferencesDelegate, under a key with
 * a CommonStorage prefix. The default literal differs per field: empty strings, the Int 0, the
 * Long 0L or the Boolean true. Since the class is open, subclasses can build on the same
 * preference-backed fields.
 */
package com.ixrerex.android.etihad.data.storage.config

import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.PersistedRepository
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate

open class CommonStorage(sharedPreferences: SharedPreferences) : PersistedRepository {

    /**
     * The key strings are what tie each property to its stored entry, so renaming one would leave
     * values saved under the old key unread.
     */
    var locales by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.Locales",
        ""
    )

    var tsaRequiredFields by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.checkin_tsa_required_fields",
        ""
    )

    var gdprCountries by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.common_gdpr_countires",
        ""
    )

    var acceptedWheelchairs by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.accepted_wheelchairs",
        ""
    )

    /**
     * The default is the Int literal 0, whereas the three cutoff fields below use the Long literal
     * 0L.
     */
    var multiCitySegmentsMax by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.Multi_City_Segments_Max",
        0
    )

    var kosherMealCutoffMinutes by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.COMMON_MEAL_KOSHER_CUTOFF_MINUTES",
        0L
    )

    var otherMealCutoffMinutes by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.COMMON_MEAL_OTHER_CUTOFF_MINUTES",
        0L
    )

    var wchrCutoffMinutes by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.COMMON_WCHR__CUTOFF_MINUTES",
        0L
    )

    var lastModified by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.LastModified",
        ""
    )

    var editPaxRestrictingStatuses by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.statuses_for_restricting_edit_pax_details",
        ""
    )

    /**
     * This is the only Boolean field here and the only one whose default is true rather than an
     * empty or zero value.
     */
    var axaInsuranceAvailable by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.axa_insurance_available",
        true
    )

    /**
     * This field and the two flight-load fields below all use Int defaults of 0, unlike the Long
     * cutoff fields above.
     */
    var virtualQueueBeforeDepartureAvailabliltyHours by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.virtual_queue_before_departure_availablilty_hours",
        0
    )

    var flightLoadRefreshIntervalSeconds by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.flight_load_refresh_interval_seconds",
        0
    )

    var flightLoadReservedNumberForChances by SharedPreferencesDelegate(
        sharedPreferences,
        "CommonStorage.flight_load_reserved_number_for_chances",
        0
    )

    companion object
}
