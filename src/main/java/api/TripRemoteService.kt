package api

import android.content.Context
import com.google.gson.JsonParseException
import json.JsonActions
import network.HttpTransport
import orders.OrderValue
import preferences.PreferenceStore

/** The order service of the DC trip flow (URL setting ORDER_SERVICE_URL). */
object TripRemoteService {
    /**
     * Retrieves the order of booking [bookingReference] for passenger [lastName] with access [token];
     * [callback] gets (order, true) or (null, false).
     */
    fun retrieveOrder(context: Context, lastName: String, bookingReference: String, token: String, callback: (OrderValue?, Boolean) -> Unit) {
        val url = PreferenceStore.preferences.getString("ORDER_SERVICE_URL", "") ?: ""
        if (url.isEmpty()) {
            callback(null, false)
            return
        }
        val form = mapOf("orderId" to bookingReference, "lastName" to lastName, "access_token" to token)
        HttpTransport.execute("TRIP_ORDER_REQ", "GET", url, form, null) { response, _ ->
            val order = try {
                response?.let { JsonActions.GSON.fromJson(it.body, OrderValue::class.java) }
            } catch (e: JsonParseException) {
                null
            }
            callback(order, order != null)
        }
    }
}
