/*
 * Asks the Plusgrade service for an upgrade offer on a booking and returns the parsed response, or
 * null. The request carries the ticket number, last name and persisted locale, and is posted to a
 * fixed offer URL. Every failure path ends in null rather than an exception.
 */
package com.ixrerex.android.etihad.data.repositories

import com.ixrerex.android.etihad.data.network.plusgrade.PlusgradeRequestBody
import com.ixrerex.android.etihad.data.network.plusgrade.PlusgradeResponse
import com.ixrerex.android.etihad.data.network.service.PlusgradeService
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage

import timber.log.Timber

class PlusgradeRepository(private val plusgradeService: PlusgradeService, private val appPersistedStorage: AppPersistedStorage) {

    suspend fun checkPlusgrade(firstName: String?, lastName: String?, ticketNumber: String): PlusgradeResponse? {
        // Both names must be present, though only the last name is sent; otherwise it returns null
        // with no network call.
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) return null

        try {
            val plusgradeRequestBody = PlusgradeRequestBody(
                // The code carries no Plusgrade key: a placeholder, as the URL's PLUSGRADE_PARTNER_ID.
                apiKey = "PLUSGRADE_API_KEY",
                pnr = ticketNumber,
                lastName = lastName,
                language = appPersistedStorage.locale,
                pnrBased = true
            )

            val plusgradeResponse = plusgradeService.plusgradeRequest("https://request.plusgrade.com/request/PLUSGRADE_PARTNER_ID/offer/pnr/v2/create", body = plusgradeRequestBody)

            // A non-2xx reply is logged as a warning. A successful reply can still give a null
            // body.
            return if (plusgradeResponse.isSuccessful) plusgradeResponse.body() else {
                Timber.w("Plusgrade response failed")
                null
            }
        } catch (exception: Exception) {
            // Any thrown exception is logged at debug level and falls through to the final null.
            Timber.d(exception)
        }

        return null
    }
}
