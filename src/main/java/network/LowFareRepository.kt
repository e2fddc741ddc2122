package network

import android.content.Context
import dates.DateUtils
import models.AirBestPrice
import org.json.JSONException
import org.json.JSONObject
import preferences.PreferenceStore
import java.util.Date

/** The fares API's lowest prices by day around a date (URL setting LOW_FARE_URL). */
object LowFareRepository {
    /**
     * Asks for the best prices from [origin] to [destination] around [date]; [onResult] receives the
     * prices, whether there are any, and the error (null on success).
     */
    fun fetchLowFares(
        context: Context,
        origin: String,
        destination: String,
        cacheKey: String,
        date: Date,
        tripType: String,
        flexible: Boolean,
        accessToken: String? = null,
        onResult: (List<AirBestPrice>, Boolean, String?) -> Unit
    ) {
        val url = PreferenceStore.preferences.getString("LOW_FARE_URL", "") ?: ""
        if (url.isEmpty()) {
            onResult(emptyList(), false, "no low-fare URL set")
            return
        }
        val form = mutableMapOf<String, Any?>(
            "origin" to origin,
            "destination" to destination,
            "departureDate" to DateUtils.formatDate(date),
            "tripType" to tripType,
            "flexible" to flexible,
            "key" to cacheKey
        )
        accessToken?.let { form["access_token"] = it }
        HttpTransport.execute("LOW_FARE_$origin$destination", "GET", url, form, null) { response, error ->
            val prices = response?.let { parse(it.body) }
            if (prices == null) onResult(emptyList(), false, error ?: "malformed answer")
            else onResult(prices, prices.isNotEmpty(), null)
        }
    }

    private fun parse(body: String): List<AirBestPrice>? = try {
        val array = JSONObject(body).getJSONArray("airBestPrices")
        (0 until array.length()).map {
            val day = array.getJSONObject(it)
            AirBestPrice(day.getString("date"), day.optString("price"), day.optString("currency"))
        }
    } catch (e: JSONException) {
        null
    }
}
