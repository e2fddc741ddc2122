/*
 * Checks that AirportRouteMapProvider reads the bundled route map when nothing has been
 * downloaded, and reads a downloaded file when one matches the "language" preference. Each test
 * first writes any preference and file it needs, then builds a fresh provider with an empty
 * 10-entry LruCache. The provider's origins, destinations and airport lookups are then compared
 * with fixed lists. The tests also cover a downloaded map with fields the model lacks, and one cut
 * off mid-string, which must fall back to the bundled data.
 */
package com.ey.resources.routemap

import android.content.Context
import android.util.LruCache
import androidx.test.core.app.ApplicationProvider
import com.ey.common.files.FileManager
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AirportRouteMapProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The provider reads the "language" key from this preferences file; tests that set it to "FR"
     * make the provider look for "FR_AirportRouteMap.json".
     */
    private val prefs = SharedPreferencesUtils(context.getSharedPreferences("route_map_test", Context.MODE_PRIVATE))

    /**
     * Building a new provider per call, with a new cache, means it sees whatever preference and
     * file the test wrote just before.
     */
    private fun provider() = AirportRouteMapProvider(LruCache(10), prefs, FileManager(context, Moshi.Builder().build()))

    @Test
    fun bundledRouteMapGivesOriginsWithAbuDhabiFirstAndSortedDestinations() = runBlocking {
        val provider = provider()

        // Origins keep AUH first, and the rest are not in code order (BOM after LHR). Destinations
        // of AUH, by contrast, come sorted by cityName.
        assertEquals(listOf("AUH", "BKK", "CAI", "FRA", "LHR", "BOM", "JFK", "CDG", "SIN", "SYD"), provider.getOriginAirportList()?.map { it.airportCode })
        assertEquals(listOf("Bangkok", "Cairo", "Frankfurt", "London", "Mumbai", "New York", "Paris", "Singapore", "Sydney"), provider.getDestinationListByAirportCode("AUH")?.map { it.cityName })
        // The lowercase "auh" still finds the airport, so code lookup ignores case.
        assertEquals("Abu Dhabi", provider.getAirportData("auh")?.cityName)
    }

    @Test
    fun downloadedRouteMapOfTheLanguageWinsOverTheBundledOne() = runBlocking {
        prefs.putString("language", "FR")
        // The file name is the language value plus "_AirportRouteMap.json". Inside, origins are
        // keyed by code under "airportRoutesMap", and each destination gives its code as "code".
        File(context.filesDir, "FR_AirportRouteMap.json").writeText(
            """{"airportRoutesMap":{"NCE":{"cityName":"Nice","airportCode":"NCE","destinations":[{"code":"AUH","cityName":"Abou Dabi"}]}}}"""
        )

        val provider = provider()

        assertEquals(listOf("NCE"), provider.getOriginAirportList()?.map { it.airportCode })
        // The destination's "code" field comes back as airportCode.
        assertEquals(listOf("AUH"), provider.getDestinationListByAirportCode("NCE")?.map { it.airportCode })
    }

    @Test
    fun fieldsTheAppDoesNotReadAreSkipped() = runBlocking {
        prefs.putString("language", "FR")
        // "timeZone" and "terminals" are not read into the model, and this destination has no
        // cityName; parsing must still succeed.
        File(context.filesDir, "FR_AirportRouteMap.json").writeText(
            """{"airportRoutesMap":{"NCE":{"cityName":"Nice","airportCode":"NCE","timeZone":"Europe/Paris","destinations":[{"code":"AUH","terminals":["1"]}]}}}"""
        )

        assertEquals(listOf("AUH"), provider().getDestinationListByAirportCode("NCE")?.map { it.airportCode })
    }

    @Test
    fun aCutOffDownloadedRouteMapFallsBackToTheBundledOne() = runBlocking {
        prefs.putString("language", "FR")
        // The JSON ends inside a string, so parsing fails. AUH as the first origin shows the
        // bundled map was used instead.
        File(context.filesDir, "FR_AirportRouteMap.json").writeText("""{"airportRoutesMap":{"NCE":{"cityName":"Ni""")

        assertEquals("AUH", provider().getOriginAirportList()?.firstOrNull()?.airportCode)
    }
}
