/*
 * Gives integer view-type codes to recycler list rows, grouped by screen in nested enums. Each
 * entry's value is a private base constant plus its zero-based ordinal, so codes count up from the
 * base in declaration order. Row models pass a value to RvModelBase as itemType, where an adapter
 * can read it to pick a layout. Inserting or reordering entries shifts the codes of every entry
 * after them.
 */
package com.ixrerex.android.etihad.presentation.views.sharedRvItems

object RvAdapterTypes {
    /**
     * The bases are private, so callers get codes only through each enum's value property.
     */
    private const val TYPES_BASE_SHARED = 100
    private const val TYPES_BASE_PROFILE = 200
    private const val TYPES_BASE_TRIP_DETAILS = 300
    private const val TYPES_BASE_SEARCH = 300
    private const val TYPES_BASE_STAFF_TRAVEL = 500
    private const val TYPES_BASE_PROFILE_TRANSACTIONS = 600
    private const val TYPES_BASE_MULTICITY = 700
    private const val TYPES_BASE_LANGUAGE_PICKER = 800
    private const val TYPES_BASE_EDIT_INFO_DETAILS = 1000
    private const val TYPES_BASE_WHEELCHAIR_DETAILS = 1200
    private const val TYPES_BASE_CHOOSE_MEAL = 1400
    private const val TYPES_BASE_CHOOSE_WHEELCHAIR = 1500
    private const val TYPES_BASE_HAMBURGER_MENU = 1600
    private const val TYPES_BASE_FLIGHT_STATUS = 1700
    private const val TYPES_BASE_PREFERENCES = 1800

    enum class Shared {
        SECTION,
        PROFILE_INFO,
        TRIP_SUMMARY;

        /**
         * SECTION is 100 + 0 = 100, PROFILE_INFO is 101 and TRIP_SUMMARY is 102; RvModelSection
         * and RvModelProfileInfo use the first two.
         */
        val value: Int = TYPES_BASE_SHARED + ordinal
    }

    enum class Profile {
        GUEST,
        TRANSACTIONS;

        val value: Int = TYPES_BASE_PROFILE + ordinal
    }

    enum class TripDetails {
        TRIP_INFO,
        LAYOVER,
        PAIR,
        DEFAULT;

        val value: Int = TYPES_BASE_TRIP_DETAILS + ordinal
    }

    enum class Home {
        INCIDENT_MESSAGE,
        MARKETING_CONTAINER,
        DESTINATION,
        DESTINATION_CONTAINER,
        BOARDING_PASS,
        SEARCH_FLIGHT,
        QUEUE_TIMES,
        YOUR_FEEDBACK,
        CHECK_IN,
        AUH_TRAVEL_UPDATES,
        PRESS_READER;

        /**
         * Home counts from the search base: INCIDENT_MESSAGE is 300 + 0 and PRESS_READER, the
         * eleventh entry, is 310.
         */
        val value: Int = TYPES_BASE_SEARCH + ordinal
    }

    enum class StaffTravel {
        FLIGHT_LOAD_GRAPHS,
        FLIGHT_LOAD_NUMBERS,
        STAFF_TRAVEL_CHECK_IN,
        STAFF_TRAVEL_SEAT;

        val value: Int = TYPES_BASE_STAFF_TRAVEL + ordinal
    }

    enum class ProfileTransactions {
        /**
         * With a single entry, TRANSACTION is exactly the base, 600.
         */
        TRANSACTION;

        val value: Int = TYPES_BASE_PROFILE_TRANSACTIONS + ordinal
    }

    enum class Multicity {
        OnD,
        Pax,
        ClassOfService,
        Info,
        Search,
        Divider,
        AddRemove,
        PromoCode;

        /**
         * The entry's ordinal picks its offset: PromoCode, ordinal 7, gets 700 + 7 = 707.
         */
        val value: Int = TYPES_BASE_MULTICITY + ordinal
    }

    enum class LanguagePicker {
        LANGUAGE;

        val value: Int = TYPES_BASE_LANGUAGE_PICKER + ordinal
    }

    enum class EditInfoSelectPassenger {
        Default;

        val value: Int = TYPES_BASE_EDIT_INFO_DETAILS + ordinal
    }

    enum class WheelchairSelectPassenger {
        Default;

        val value: Int = TYPES_BASE_WHEELCHAIR_DETAILS + ordinal
    }

    enum class ChooseMeal {
        Header,
        Default;

        val value: Int = TYPES_BASE_CHOOSE_MEAL + ordinal
    }

    enum class ChooseWheelchair {
        Default;

        val value: Int = TYPES_BASE_CHOOSE_WHEELCHAIR + ordinal
    }

    enum class HamburgerMenu {
        Item,
        Container;

        val value: Int = TYPES_BASE_HAMBURGER_MENU + ordinal
    }

    enum class FlightStatus {
        Tracker,
        Detail;

        val value: Int = TYPES_BASE_FLIGHT_STATUS + ordinal
    }

    enum class Preferences {
        Default,
        Header,
        Description,
        UpdateButton;

        /**
         * UpdateButton, the fourth entry, gets 1800 + 3 = 1803.
         */
        val value: Int = TYPES_BASE_PREFERENCES + ordinal
    }
}
