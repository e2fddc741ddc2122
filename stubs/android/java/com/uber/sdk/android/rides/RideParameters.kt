// Stand-in for com.uber.sdk:rides-android (not served here): the parameters of a ride request,
// with only the builder members the app calls (product and pickup location).
package com.uber.sdk.android.rides

class RideParameters private constructor(
    val productId: String?,
    val pickupLatitude: Double?,
    val pickupLongitude: Double?,
    val pickupNickname: String?,
    val pickupAddress: String?
) {
    class Builder {
        private var productId: String? = null
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var nickname: String? = null
        private var address: String? = null

        fun setProductId(productId: String) = apply { this.productId = productId }

        fun setPickupLocation(latitude: Double, longitude: Double, nickname: String?, address: String?) = apply {
            this.latitude = latitude
            this.longitude = longitude
            this.nickname = nickname
            this.address = address
        }

        fun build() = RideParameters(productId, latitude, longitude, nickname, address)
    }
}
