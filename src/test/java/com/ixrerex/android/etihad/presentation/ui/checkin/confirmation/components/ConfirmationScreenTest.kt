/*
 * Checks resolveTitleAndDescription, which picks a title and description pair from a
 * ConfirmationViewState's texts using two flags. Each text is its own key in upper case, so a
 * result names the keys it came from. From the asserts: with the third argument true and a payment
 * response present, the payment status decides the pair, even over standby. With it null, payment
 * is not read. Otherwise standby comes first, then the second argument picks check-in success over
 * check-in at the airport.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import com.ey.model.api.Resource
import com.ey.model.feature.payment.CheckInPaymentResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The title and text the check-in confirmation shows after payment, waitlisting or check-in. */
class ConfirmationScreenTest {

    /**
     * For example "purchase_complete" maps to "PURCHASE_COMPLETE".
     */
    private val texts = listOf(
        "purchase_complete", "checkin_payment_success", "purchase_incomplete", "checkin_payment_unsuccess",
        "check_in_waitlisted_title", "check_in_waitlisted_desc", "check_in_success_title", "check_in_success_desc",
        "check_in_at_airport_title", "check_in_at_airport_desc"
    ).associateWith { it.uppercase() }

    /**
     * Only the payment JSON and the standby flag vary; all other fields are fixed.
     */
    private fun state(payment: String? = null, standBy: Boolean = false) = ConfirmationViewState(
        texts = texts,
        validateCheckInResponse = null,
        isLoading = false,
        isBoardingPassEligible = true,
        showPaymentRetry = false,
        // The payment page's status as it comes back through the web bridge.
        checkInPaymentResponse = payment?.let { Gson().fromJson(it, CheckInPaymentResponse::class.java) },
        isAnyTravelerStandBy = standBy,
        imageUrl = "",
        ancillaryCatalogueState = Resource.Loading()
    )

    @Test
    fun paymentStatusDecidesWhenPaymentIsEnabled() {
        val paid = state("""{"status":"SUCCESS","journeyId":"J1","amount":240,"currency":"AED"}""")
        // The second argument is false here and still the purchase texts come back, so with
        // payment enabled it is not read.
        assertEquals("PURCHASE_COMPLETE" to "CHECKIN_PAYMENT_SUCCESS", resolveTitleAndDescription(paid, false, true))

        val declined = state("""{"status":"FAILURE","journeyId":"J1","message":"Card declined"}""", standBy = true)
        // A FAILURE status gives the incomplete texts although a traveller is on standby.
        assertEquals("PURCHASE_INCOMPLETE" to "CHECKIN_PAYMENT_UNSUCCESS", resolveTitleAndDescription(declined, true, true))

        // With payment not enabled (or unknown) the payment result is not read.
        assertEquals("CHECK_IN_SUCCESS_TITLE" to "CHECK_IN_SUCCESS_DESC", resolveTitleAndDescription(paid, true, null))
    }

    @Test
    fun standbyComesBeforeTheCheckInTexts() {
        // Payment enabled but no payment response: the standby texts are used.
        assertEquals("CHECK_IN_WAITLISTED_TITLE" to "CHECK_IN_WAITLISTED_DESC",
            resolveTitleAndDescription(state(standBy = true), true, true))
        assertEquals("CHECK_IN_SUCCESS_TITLE" to "CHECK_IN_SUCCESS_DESC", resolveTitleAndDescription(state(), true, false))
        // Both flags false and no standby: the at-airport texts.
        assertEquals("CHECK_IN_AT_AIRPORT_TITLE" to "CHECK_IN_AT_AIRPORT_DESC", resolveTitleAndDescription(state(), false, false))
    }
}
