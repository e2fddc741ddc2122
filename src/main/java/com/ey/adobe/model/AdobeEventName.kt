/*
 * Lists the analytics event names, each holding the exact string sent for it, and lets a received
 * string be mapped back to its constant.
 */
package com.ey.adobe.model

public enum class AdobeEventName(public val eventName: String) {
    ERROR("error"),
    LINK_CLICK("linkClick"),
    PAGE_VIEW("pageView"),
    LOGIN_SUCCESS("loginSuccess"),
    LOGOUT_SUCCESS("logoutSuccess"),
    REGISTRATION_SUCCESS("registrationSuccess"),
    FLIGHT_SEARCH("flightSearch"),
    TRIP_DELETED("tripDeleted"),
    TRIP_ADDED("tripAdded"),
    TRIP_ALREADY_EXISTS("tripAlreadyExists"),
    FLOWN_TRIP("addedTripIsFlown"),
    OTP_SUCCESS("OTPSuccess"),
    /**
     * Shares its string with ALLOW_NOTIFICATIONS, as NOTIFICATION_REJECTED does with
     * DENY_NOTIFICATIONS, so reverse lookup returns these earlier constants.
     */
    NOTIFICATION_ALLOWED("notificationAllowed"),
    NOTIFICATION_REJECTED("notificationRejected"),
    BENEFITS_ADDED("benefitsAdded"),
    BANNER_CLICK("bannerClick"),
    FILTER_APPLIED("filterApplied"),
    ALLOW_NOTIFICATIONS("notificationAllowed"),
    DENY_NOTIFICATIONS("notificationRejected"),
    ANCILLARY_ADDED("ancillaryAdded"),
    PURCHASE("purchase"),
    BACK("back"),
    HOME("home"),
    SELECT_ALL_PASSENGERS("select_all_passengers"),
    DESELECT_ALL_PASSENGERS("deselect_all_passengers"),
    CONFIRM_BUTTON_CLICK("confirm_button_click"),
    REVIEW_BUTTON_CLICK("review_button_click"),
    ENTER_PASSPORT_CLICK("enter_passport_manually_click"),
    UPLOAD_PASSPORT_CLICK("upload_passport_click"),
    PASSPORT_ID_SEGMENT_CLICK("passport_id_segment_click"),
    SKIP_BUTTON_CLICK("skip_button_click"),
    UPLOAD_VISA_CLICK("upload_visa_click"),
    PROVIDE_VISA_INFORMATION_LATER("provide_visa_information_later"),
    CHECKIN_START("checkinStart"),
    CHECKIN_SUCCESS("checkinSuccess")
    ;

    companion object {

        /**
         * Scans the constants in declaration order and returns the first whose string matches
         * exactly and case-sensitively. For example, "notificationAllowed" yields
         * NOTIFICATION_ALLOWED, while unknown or empty input yields null.
         */
        public fun fromEventName(name: String): AdobeEventName? {
            return values().find { it.eventName == name }
        }
    }
}
