/*
 * Maps each link-name constant to the exact string held in its value. Names and values often
 * differ in wording and separator style, so code that needs the string should read value, not
 * name. No lookup from a string back to a constant is defined here.
 */
package com.ey.adobe.model

enum class AdobeLinkName(val value: String) {
    SEARCH_FLIGHT("search_flights"),
    SEARCH_SUMMARY("search-summary"),
    /**
     * Values mix hyphens, underscores, spaces and camelCase from entry to entry. Each one must be
     * copied exactly as written, because nothing here normalises them.
     */
    BOOK_VIEW("booking-screen"),
    MULTICITY_SCREEN("multi-city-search"),
    OND_SELECT("ond_select"),
    MULTI_CITY("multi_city"),
    /**
     * Value contains spaces, kept as is; PRICES_IN_CASH differs only in its last word.
     */
    PRICES_IN_MILES("prices in miles"),
    PRICES_IN_CASH("prices in cash"),
    CONFIRM_ONE_WAY("confirm_one_way"),
    CONFIRM_ROUND_TRIP("confirm_round_trip"),
    CLEAR("clear"),
    CLOSE("close"),
    RESET("reset"),
    UNDO("undo"),
    ADD_ANOTHER_FLIGHT("add_another_flight"),
    FLIGHT_SELECTION("flight_selection"),
    SOURCE_BUTTON("source_button"),
    DESTINATION_BUTTON("destination_button"),
    CALENDAR_BUTTON("calendar_button"),
    PASSENGER_SELECTION_BUTTON("passenger_cabin_selection"),
    /**
     * Same value as PROMO_CODE below, so the string alone cannot tell which of the two constants
     * produced it.
     */
    PROMO_CODE_BUTTON("promocode"),
    WHERE_TO("where_to"),
    /**
     * One of the few values with capital letters, which a case-sensitive match must keep.
     */
    SEE_ALL_DEALS_CLICK("See All Deals"),
    STOP_OVER_BANNER("stopover"),
    NOTIFICATION_ICON_CLICK_HOME("notificationIconClickHome"),
    SHOW_BOARDING_PASS_BOTTOM_SHEET_HOME("showBoardingPassBottomSheetHome"),
    /**
     * MANAGE through LAY_OVER carry a dot_ prefix in their values that their names do not show.
     */
    MANAGE("dot_manage"),
    TRIP_DETAILS("trip_details"),
    CHECKIN("dot_check_in"),
    REEBOOK("dot_rebook"),
    IFLY("dot_ifly"),
    BAGGAGE("dot_baggage"),
    FLIGHT_LOAD("dot_flight_load"),
    STOP_OVER("dot_stop_over"),
    LAY_OVER("dot_lay_over"),
    BOARDING_PASS("view boarding pass"),
    FLIGHT_STATUS_CARD_CLICK("flight_status_card"),
    CRITICAL_UPDATE_CARD_CLICK("critical_update_card"),
    CONTINUE("continue"),
    ALLOW_NOTIFICATIONS("allow_notifications"),
    NOT_NOW("not_now"),
    CREATE_ACCOUNT("create_account"),
    CONTINUE_AS_GUEST("continue_as_guest"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    PRIVACY_POLICY("privacy_policy"),
    GET_STARTED("get_started"),
    VIEW_MY_CARD("view_my_card"),
    BENEFITS_ADDED("benefits_added"),
    UPDATE("update"),
    COUNTRY_SELECTION("country_selection"),
    /**
     * Short values allow and don't allow are separate from ALLOW_NOTIFICATIONS and NOT_NOW, which
     * use other strings.
     */
    ALLOW_NOTIFICATION_DIALOG("allow"),
    DENY_NOTIFICATION_DIALOG("don't allow"),
    LANGUAGE_SELECTION("language_selection"),
    VALIDATE_OTP("validate_otp"),
    ADD("add"),
    UPCOMING_HARD_REFRESH("upcoming_hard_refresh"),
    PAST_HARD_REFRESH("past_hard_refresh"),
    TRIPS("trips"),
    LOGIN("login"),
    DELETE("delete"),
    DELETE_SWIPE("delete_swipe"),
    EDIT("edit"),
    CANCEL("cancel"),
    CROSS("cross"),
    TAP_TRIP("tap_trip"),
    FLYING_FROM("flying_from"),
    FLYING_TO("flying_to"),
    DATES("dates"),
    /**
     * Value is guest-cabin-selection, while PASSENGER_SELECTION_BUTTON above carries
     * passenger_cabin_selection, so the names do not predict the values.
     */
    PASSENGER_CABIN_SELECTION("guest-cabin-selection"),
    PROMO_CODE("promocode"),
    NO_PROMO_CODE("no promo code"),
    PREVIOUSLY_SEARCHED("previously_searched"),
    APPLY("apply"),
    REDEMPTION_DIALOG("continue_on_redemption_dialog"),
    REDEMPTION_DIALOG_CANCEL("cancel_on_redemption_dialog"),
    UPCOMING("upcoming"),
    PAST("past"),
    PERSONAL_INFORMATION("personal_information"),
    CONTACT_INFORMATION("contact_information"),
    COUNTRY_AND_LANGUAGE("country_and_language"),
    NOTIFICATIONS("notifications"),
    PRIVACY_AND_SECURITY("privacy_and_security"),
    HELP("help"),
    RATE_THE_APP("rate_the_app"),
    RATE_OUR_APP("rate_our_app"),
    FEEDBACK("feedback"),
    OPERATIONAL_NOTIFICATION("operational_notification"),
    /**
     * These two values use camelCase rather than underscores.
     */
    NOTIFICATION_ALLOWED("notificationAllowed"),
    NOTIFICATION_REJECTED("notificationRejected"),
    SYNC_TO_CALENDAR("sync_to_calender"),
    OTHER("other"),
    /**
     * Value mixes an underscore and a space in one string.
     */
    LINK_TYPE_RECENT_SEARCH("fsp_recent search"),
    SHARE("share"),
    ADD_TO_GOOGLE_WALLET("add_to_google_wallet"),
    SETTINGS("settings"),
    LOYALTY_CARD("loyalty_card"),
    MORE_GUEST_MILES("more_guest_miles"),
    YOUR_TRANSACTIONS("your_transactions"),
    LOGOUT("log_out"),
    MY_BENEFITS("my_benefits"),
    BOOK_A_FLIGHT("book_a_flight"),
    TRANSFER_MILES("transfer_miles"),
    BUY_MILES("buy_miles"),
    BOOST_MILES("boost_miles"),
    CONVERT_MILES("convert_miles"),
    FAMILY_ACCOUNT("family_account"),
    REWARD_SHOP("reward_shop"),
    LIST_BENEFITS("list_benefits"),
    CONFIRM_BENEFITS("confirm_benefits"),
    MY_DETAILS("my_details"),
    TRAVEL_DOCUMENTS("travel_documents"),
    COMMUNICATION_PREFERENCES("communication_preferences"),
    ADD_MISSING_TIER_MILES("add_missing_tier_miles"),
    GUEST_MILES("guest-miles-screen"),
    TIER_BENEFITS_DETAILS("tier-benefit-details"),
    /**
     * BENEFITS_CUSTOM, BENEFITS_BEYOND and BENEFITS_CORE leave the BENEFITS prefix out of their
     * values.
     */
    BENEFITS_CUSTOM("custom"),
    BENEFITS_BEYOND("beyond"),
    BENEFITS_CORE("core"),
    /**
     * The four tab constants end in _tab in both name and value.
     */
    HOME_TAB("home_tab"),
    BOOK_TAB("book_tab"),
    TRIPS_TAB("trips_tab"),
    PROFILE_TAB("profile_tab"),
    CHECKIN_BUTTON("checking-button"),
    CHECKIN_START("checkin_start"),
    CHECKIN_SUCCESS("checkin_success"),
    BACK("back"),
    CONTINUE_TO_PAY("continueToPay"),
    CHANGE_BUTTON_CLICK("change_button_click"),
    REMOVE_BUTTON_CLICK("remove_button_click"),
    CLOSE_BUTTON_CLICK("close_button_click"),
    SWIPE_DOWN("swipe_down"),
    PAYMENT_SUCCESS("payment_success"),
    /**
     * Last constant, with no trailing comma or semicolon. A constant added after it needs a comma
     * here, and any member added to the enum body needs a semicolon after the list.
     */
    PASSENGER_INFORMATION("passenger-information")
}
