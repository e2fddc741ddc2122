/*
 * Lists the four profile screens that a ProfileDetails entry can open.
 */
package com.ey.model.profile

enum class ProfileDestination {
    SCREEN_PERSONAL_DETAILS, SCREEN_CONTACT_INFO, SCREEN_TRAVEL_DOCUMENT, SCREEN_COMMUNICATION_PREF
}
