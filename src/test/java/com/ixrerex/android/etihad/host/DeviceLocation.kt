package com.ixrerex.android.etihad.host

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * The Robolectric host's part of a device's location. Google Play services' fused location provider and the system's
 * geocoder can't answer here; on a device they give the app the device's position and an address for it. The host's
 * device stands at a fixed test place once a test lets the app read the location ([allowLocation]): the fused client
 * delivers that position to the app's location requests, at the request's interval until they are removed, and the
 * geocoder names the place's address. Registered for every test in robolectric.properties; StartHost clears the place.
 */

/** A place the host's device can stand at: its position and the address a geocoder gives for it. */
class DevicePlace(val latitude: Double, val longitude: Double, val countryCode: String, val countryName: String, val locality: String) {
    companion object {
        /** The host's fixed test position: central London. */
        val LONDON = DevicePlace(51.5074, -0.1278, "GB", "United Kingdom", "London")
        /** Where the device stands (null: no location for the app). */
        var current: DevicePlace? = null
    }
}

/** The user lets the app read the location (the permission granted, location on) while the device stands at [place]. */
fun StartHost.allowLocation(place: DevicePlace = DevicePlace.LONDON) {
    DevicePlace.current = place
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
}

@Implements(LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {
    companion object {
        private val active = mutableSetOf<LocationCallback>()

        /** The fused client: the device's position to each request (request, callback, looper), until it is removed. */
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val client = object : InvocationHandler {
                override fun invoke(proxy: Any, method: java.lang.reflect.Method, args: Array<out Any?>?): Any? = when {
                    method.declaringClass == Any::class.java -> method.invoke(this, *args.orEmpty())
                    method.name == "requestLocationUpdates" && args!![1] is LocationCallback ->
                        Tasks.forResult<Void?>(null).also { deliver(args[0] as LocationRequest, args[1] as LocationCallback, args[2] as Looper?) }
                    method.name == "removeLocationUpdates" && args!![0] is LocationCallback ->
                        Tasks.forResult<Void?>(null).also { active.remove(args[0]) }
                    else -> throw UnsupportedOperationException("host fused location client: ${method.name}")
                }
            }
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java), client) as FusedLocationProviderClient
        }

        private fun deliver(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
            active += callback
            val handler = Handler(looper ?: Looper.getMainLooper())
            handler.post(object : Runnable {
                override fun run() {
                    val place = DevicePlace.current ?: return
                    if (callback !in active) return
                    val fix = Location("fused").apply {
                        latitude = place.latitude
                        longitude = place.longitude
                        accuracy = 10f
                        time = System.currentTimeMillis()
                    }
                    callback.onLocationResult(LocationResult.create(listOf(fix)))
                    handler.postDelayed(this, request.intervalMillis)
                }
            })
        }
    }
}

@Implements(Geocoder::class)
class ShadowDeviceGeocoder {
    /** The device's geocoder: the place's address for the position it is asked about. */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val place = DevicePlace.current ?: return listener.onError("no address")
        listener.onGeocode(listOf(Address(Locale.getDefault()).apply {
            this.latitude = latitude
            this.longitude = longitude
            countryCode = place.countryCode
            countryName = place.countryName
            locality = place.locality
        }))
    }
}
