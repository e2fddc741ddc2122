/*
 * Maps each tracked app screen to the fixed page-name string sent with analytics events, so
 * callers read pageName from a constant instead of hard-coding the text. Most values are lowercase
 * and hyphenated, but a few contain spaces and a few constants share one string.
 */
package com.ey.adobe.model

enum class AdobePageName(val pageName: String) {
    SPLASH_SCREEN("splash-screen"),
    SELECT_COUNTRY_LANGUAGE("select-country-language"),
    NOTIFICATIONS_SETTINGS("notifications-settings"),
    HOME("home"),
    NAV_HOST("nav-host"),
    OND_SEARCH("ond-search"),
    /**
     * The string differs from the constant's name, so search by the sent value, not the name, when
     * matching reports.
     */
    PASSENGERS_CABIN_SELECTION("guest-cabin-selection"),
    CALENDAR_SCREEN("calendar-screen"),
    SEARCH_SUMMARY("search-summary"),
    MULTI_CITY_SEARCH("multi-city-search"),
    WEB_BOOKING("web-booking"),
    BOOKING_SCREEN("booking-screen"),
    /**
     * This value uses spaces, not hyphens, and reports see this exact text, so changing the
     * separator changes the recorded page name.
     */
    RETRIEVE_BOOKING_PAGE("retrieve booking page"),
    MY_TRIPS_PAGE("trips"),
    LOGIN("login"),
    ALLOW_NOTIFICATIONS("allow-notifications"),
    SETTINGS_SCREEN("settings-screen"),
    PERSONAL_INFORMATION("personal-information"),
    CONTACT_INFO("contact-info"),
    ENTER_ADDRESS("enter-address"),
    ENTER_MOBILE("enter-mobile"),
    RATE_US("rate-us"),
    PRIVACY_SECURITY_SETTINGS("privacy-security-settings"),
    REGIONAL_SETTINGS("regional-settings"),
    SELECT_COUNTRY_CODE("select-country-code"),
    PROFILE_AND_DETAILS("profile and details"),
    BENEFITS_SCREEN("benefits-screen"),
    ONBOARDING_LANDING("onboarding-landing"),
    SIGN_UP("sign-up"),
    ACTIVATION_OTP("activation-otp"),
    CREATE_PASSWORD("create-password"),
    SIGNUP_ADDITIONAL_INFORMATION("signup-additional-information"),
    CREATE_ACCOUNT_SUCCESS("create-account-success"),
    PROFILE_MY_DETAILS("profile my details"),
    NOTIFICATIONS_CENTER("notifications-center"),
    MANAGE("manage booking"),
    HOME_BOARDING_PASS_BOTTOM_SHEET("dot-boarding-pass-bottom-sheet"),
    BOARDING_PASS_SCREEN("boarding-pass-page"),
    SELECT_COUNTRY("select-country"),
    ORIGIN("origin"),
    DESTINATION("destination"),
    LOYALTY_CARD("loyalty-card"),
    TIER_BENEFITS_DETAILS("tier-benefit-details"),
    SEAT_MAP("seat-selection"),
    PASSENGER_INFO("passenger-information"),
    DANGEROUS_GOODS("dangerous-goods"),
    CHECK_IN_CONFIRMATION("confirmation-page"),
    /**
     * This has the same string as ANCILLARIES_CATALOG, and CHECK_IN_PAYMENT shares "payment" with
     * PAYMENT, so a lookup from string to constant cannot tell these pairs apart and returns
     * whichever is declared first.
     */
    ANCILLARIES("ancillaries-catalog"),
    PASSENGER_SELECTION("passenger-selection"),
    CHECK_IN_PAYMENT("payment"),
    CANCEL_CHECK_IN("cancel-checkin"),
    LOUNGE_ACCESS("lounge"),

    CART("cart-page"),
    ANCILLARIES_CATALOG("ancillaries-catalog"),
    PRIORITY_ACCESS("priority-access"),
    PAYMENT("payment"),
}
