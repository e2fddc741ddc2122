// Stand-in for com.uber.sdk:rides-android (not served here): the ride-request button, with only the
// members the app calls. A click opens Uber's ride-request link (the app, or its mobile site) with the
// button's product and pickup location, as the SDK's deeplink does.
package com.uber.sdk.android.rides

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout

class RideRequestButton(context: Context?) : FrameLayout(context!!) {
    private var rideParameters: RideParameters? = null

    init {
        setOnClickListener { it.context.startActivity(Intent(Intent.ACTION_VIEW, requestUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    fun setRideParameters(rideParameters: RideParameters) {
        this.rideParameters = rideParameters
    }

    private fun requestUri(): Uri = Uri.parse("https://m.uber.com/ul/").buildUpon().apply {
        appendQueryParameter("action", "setPickup")
        rideParameters?.productId?.let { appendQueryParameter("product_id", it) }
        rideParameters?.pickupLatitude?.let { appendQueryParameter("pickup[latitude]", it.toString()) }
        rideParameters?.pickupLongitude?.let { appendQueryParameter("pickup[longitude]", it.toString()) }
        rideParameters?.pickupNickname?.let { appendQueryParameter("pickup[nickname]", it) }
        rideParameters?.pickupAddress?.let { appendQueryParameter("pickup[formatted_address]", it) }
    }.build()
}
