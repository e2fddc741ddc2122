/*
 * Sends one stopover search per call: fetchStopOverDataApi packs its string arguments into a
 * SearchStopOverRequest, sends it through StopOverService and awaits the Retrofit response inside
 * safeApiCall.
 */
package com.ixrerex.android.etihad.data.repository_impl.search

import com.ey.model.feature.search.PaxInfo
import com.ey.model.feature.search.RouteDetail
import com.ey.model.feature.search.SearchStopOverRequest
import com.ey.model.feature.search.StopoverDetail
import com.ey.network.apiservice.StopOverService
import com.ey.resources.utils.safeApiCall
import com.ixrerex.android.etihad.domain.repository.search.StopOverRepository
import retrofit2.awaitResponse
import java.util.Locale

/**
 * The injected service is the only state held, so calls do not affect one another.
 */
class StopOverRepositoryImpl(private val apiService: StopOverService) :
    StopOverRepository {

    /**
     * Values go into RouteDetail by position, so reordering its constructor parameters would
     * silently swap these strings; passenger counts are fixed at PaxInfo(1, 0, 0) whatever the
     * search, and the request always ends with the constants "book" and "mobile".
     */
    override suspend fun fetchStopOverDataApi(
        cabinClass: String,
        departureDate: String,
        destinationAirportCode: String,
        journeyType: String,
        originAirportCode: String,
        returnDate: String,
        siteEdition: String
    ) = safeApiCall {
            // cabinClass and siteEdition are lowercased with Locale.ROOT, so the device locale
            // cannot change them; the other values are sent exactly as passed.
            apiService.searchStopOverDetails(
                SearchStopOverRequest(
                    RouteDetail(
                        cabinClass.lowercase(Locale.ROOT),
                        departureDate,
                        destinationAirportCode,
                        journeyType,
                        originAirportCode,
                        PaxInfo(1, 0, 0),
                        returnDate
                    ),
                    // Stopovers are always requested in Abu Dhabi
                    listOf(StopoverDetail("AUH")),
                    siteEdition.lowercase(Locale.ROOT),
                    "book",
                    "mobile"
                )
            ).awaitResponse()

    }

}
