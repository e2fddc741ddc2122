/*
 * Holds one visitor's profile as a mutable data class and turns it into a map keyed by the
 * property names.
 */
package com.ey.adobe.model

data class AdobeUserData(
    var visitorID: String? = "",
    var visitType: String? = "",
    var loyaltyNumber: String? = null,
    var userType: String = "non logged-in",
    var membershipLevel: String? = null,
    var enteredLoyaltyNumber: Boolean? = false,
    var joinedEtihadGuest: Boolean? = false,
    var receivedExclusiveOffers: Boolean? = false
) {
    // Only the fields that hold a value end up in the map
    fun toMap(): Map<String, Any?> {

        // Empty strings and false still count as values, so a default object gives six entries and
        // drops only loyaltyNumber and membershipLevel; userType is non-null and is always kept.
        val params = mapOf(
            "visitorID" to visitorID,

            "visitType" to visitType,

            "loyaltyNumber" to loyaltyNumber,

            "userType" to userType,

            "membershipLevel" to membershipLevel,

            "enteredLoyaltyNumber" to enteredLoyaltyNumber,

            "joinedEtihadGuest" to joinedEtihadGuest,

            "receivedExclusiveOffers" to receivedExclusiveOffers
        ).filter { it.value != null }

        return params
    }
}
