/*
 * Reports whether location providers are switched on, and obtains one location fix together with
 * its reverse-geocoded address from the fused location client. getLocationNow builds a
 * high-accuracy request and registers a callback that geocodes each fix while the device is
 * online. Updates stop after the first non-null address is handed to result. Status codes go to
 * callbackMessage: checkLocationServices sends 1 when both GPS and network providers are off and 2
 * otherwise, and getLocationNow sends 2 when fine location permission is missing. The client,
 * request and callback are lateinit fields set only inside getLocationNow's permitted branch.
 */
package com.ey.resources

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ey.common.NetworkUtils
import com.ey.common.extentions.ContextExtensions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * System services, permission checks and geocoding all use the constructor's context, not the
 * activity itself.
 */
class GeoLocationProvider(val context: Context) : AppCompatActivity() {
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    fun checkLocationServices(callbackMessage: (Int) -> Unit) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false

        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Example: GPS off and network on gives 2; both off gives 1.
        when {
            !gpsEnabled && !networkEnabled -> callbackMessage.invoke(1)
            else -> callbackMessage.invoke(2)
        }
    }

    /**
     * Returns at once, and results arrive later on the callback's looper. If no address is ever
     * found (offline, a geocoder error, or an empty list), result is never called and updates keep
     * running.
     */
    fun getLocationNow(callbackMessage: (Int) -> Unit, result: (Location?, Address) -> Unit) {
        var location: Location? = null
        // On API 33 and up the geocoder listener, and on older versions several posted lookups,
        // can complete for different fixes. compareAndSet lets only the first address through.
        val delivered = AtomicBoolean(false)
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
                context
            )

            // Asks for fixes about every 2000 ms without waiting for an accurate first location.
            locationRequest =
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000)
                    .setWaitForAccurateLocation(false).build()

            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // A batch may hold several locations. Each starts its own lookup, but at most
                    // one address is delivered per call.
                    for (loc in locationResult.locations) {
                        location = loc
                        Timber.tag("_tempTag").d(
                            "onLocationChanged: Lat:%s | Long:%s",
                            loc.latitude.toString(),
                            loc.longitude.toString()
                        )
                        try {
                            val geocoder = Geocoder(context, Locale.getDefault())
                            val latitude = loc.latitude
                            val longitude = loc.longitude

                            // A null address is ignored, so an empty lookup neither calls result
                            // nor stops updates.
                            val onAddressReceived =  { address: Address? ->
                                address?.let { validAddress ->
                                    if (delivered.compareAndSet(false, true)) {
                                        // Handle the address when it is received
                                        result.invoke(loc, validAddress)
                                        // Reads the fields, so it removes whichever client and
                                        // callback getLocationNow stored most recently.
                                        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                                    }
                                }
                            }

                            // Check if the device is online
                            NetworkUtils(context)
                            // When offline, this fix is skipped without geocoding, and delivery
                            // waits for a later fix that arrives while online.
                            val isOnline = ContextExtensions.isNetworkAvailable(context)
                            if (isOnline) {
                                // API 33 and up uses the listener overload. Older versions run the
                                // blocking call on a worker thread and report on the callback's thread.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    geocoder.getFromLocation(
                                        latitude,
                                        longitude,
                                        1,
                                        Geocoder.GeocodeListener { addresses ->
                                            onAddressReceived(addresses.firstOrNull())
                                        }
                                    )
                                } else {
                                    // onLocationResult runs on the looper given to
                                    // requestLocationUpdates. Capturing it here, with the main
                                    // looper as fallback, brings onAddressReceived back to that
                                    // thread.
                                    val callbackHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
                                    Thread {
                                        try {
                                            val addressList =
                                                geocoder.getFromLocation(latitude, longitude, 1)
                                            if (!addressList.isNullOrEmpty()) {
                                                val first = addressList[0]
                                                callbackHandler.post { onAddressReceived(first) }
                                            } else {
                                                callbackHandler.post { onAddressReceived(null) }
                                            }
                                        } catch (e: java.lang.Exception) {
                                            // A geocoder failure on the worker is only logged;
                                            // nothing is posted, so that fix yields no address.
                                            Timber.e(e)
                                        }
                                    }.start()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Catches failures while creating the Geocoder or starting a lookup
                            // for one fix, and the loop continues with the next location.
                            Timber.e(e)
                        }
                    }
                }
            }

            // Looper.myLooper() makes location callbacks run on the looper of the thread that
            // called getLocationNow.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Request location updates
                fusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback, Looper.myLooper()
                )
            }
        } else {
            callbackMessage.invoke(2)
        }
    }

    companion object{
        /**
         * 0 is outside the codes 1 and 2 that this class passes to callbackMessage.
         */
        const val INITIAL_STATE = 0
    }
}
