/*
 * Shows a bottom sheet with three ways to get to an airport: an Uber ride request, Google Maps
 * navigation and a chauffeur web page. The airport's coordinates and the class of service come in
 * as fragment arguments. Each card click asks the view model to log the chosen method, then sends
 * its own AnalyticsTask action. The view model returns each selection as events on two LiveData
 * streams. The fragment observes both, adds the country and forwards them to the Facebook
 * AppEventsLogger and to Firebase Analytics. Create the fragment through newInstance so the
 * argument keys are filled.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentTripSelectDirectionBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.presentation.screens.tripdetails.bottomSheet.direction.TripSelectDirectionViewModel.ToAirportMethod
import com.ixrerex.android.etihad.presentation.views.setClickDebounced
import com.uber.sdk.android.rides.RideParameters
import com.uber.sdk.android.rides.RideRequestButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class TripSelectDirectionFragment: BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below is valid only
     * while the view exists.
     */
    private var binding: FragmentTripSelectDirectionBinding? = null
    /**
     * 0.0 means "no location": it is the fallback when the argument is missing, and the direction
     * card checks for it.
     */
    private var airportLat = 0.0
    private var airportLng = 0.0

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val viewModel: TripSelectDirectionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before any view exists, because the trackingEvents observer set up
        // in onViewCreated needs it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripSelectDirectionBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        // getDouble returns 0.0 for a missing key, and the elvis also gives 0.0 when arguments is
        // null.
        airportLat = arguments?.getDouble(AIRPORT_LAT) ?: 0.0
        airportLng = arguments?.getDouble(AIRPORT_LNG) ?: 0.0

        val cos = arguments?.getString(CLASS_OF_SERVICE)
        val isEconomy = cos.equals("economy", ignoreCase = true)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden every time the view is created, whatever the class of service.
        binding!!.chauffeurCard.visibility = View.GONE
        // Built once per view, with the airport as the pickup point, and reused on every Uber tap.
        val rideParametersBuilder = RideParameters.Builder()
            .setProductId(PRODUCT_ID)
            .setPickupLocation(airportLat ,airportLng ,"","")
            .build()

        binding!!.uberCard.setClickDebounced {
            // A RideRequestButton is created off-screen and its click is fired in code, so the
            // SDK's ride flow runs with these parameters without the button being in the layout.
            val rideRequestButton = RideRequestButton(context)
            rideRequestButton.setRideParameters(rideParametersBuilder)
            rideRequestButton.callOnClick()
            viewModel.logToAirportSelection(ToAirportMethod.UBER)
            AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.WEB)
                .setFlowType(AnalyticsTask.FlowType.TRIPS)
                .setLinkName(AnalyticsTask.LinkName.RIDE_UBER)
                .setLinkPage(AnalyticsTask.LinkPage.RIDE_UBER)
                .setLoggedIn(true)
                .build()
                .trackAction(AnalyticsTask.Action.TRIP_DETAILS_ITINERARY_GET_HERE_RIDE_UBER)
        }

        binding!!.directionCard.setClickDebounced {
            // The check fails if either axis is exactly 0.0. For arguments (24.43, 54.65) the URI
            // becomes "google.navigation:q=24.43,54.65".
            if (airportLat != 0.0 && airportLng != 0.0) {
                val gmmIntentUri = Uri.parse("google.navigation:q=" + airportLat + "," + airportLng)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Restricting the intent to the Maps package makes startActivity throw when that
                // app is missing. The catch only logs it, and the selection is still logged below.
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    startActivity(mapIntent)
                } catch (ex: Exception) { // on some devices there is no google maps installed
                    Timber.e(ex, "Can not find google maps on phone")
                }
                viewModel.logToAirportSelection(ToAirportMethod.DIRECTIONS)
            } else {
                Toast.makeText(context, "Location is not defined", Toast.LENGTH_LONG).show()
            }
            // This action is tracked whether or not a location was known.
            AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.WEB)
                .setFlowType(AnalyticsTask.FlowType.TRIPS)
                .setLinkName(AnalyticsTask.LinkName.HOW_TO_GET_HERE)
                .setLoggedIn(true)
                .setLinkPage(AnalyticsTask.LinkPage.HOW_TO_GET_HERE)
                .build()
                .trackAction(AnalyticsTask.Action.TRIP_DETAILS_ITINERARY_GET_HERE_HOW_TO_GET_HERE)
        }

        binding!!.chauffeurCard.setClickDebounced {
            viewModel.logToAirportSelection(ToAirportMethod.ETIHAD_CHAUFFEUR)

            AnalyticsTask.Builder()
                .setPageType(AnalyticsTask.PageType.WEB)
                .setFlowType(AnalyticsTask.FlowType.TRIPS)
                .setLinkName(AnalyticsTask.LinkName.ETIHAD_CHAUFFEUR)
                .setLinkPage(AnalyticsTask.LinkPage.ETIHAD_CHAUFFEUR)
                .setLoggedIn(true)
                .build()
                .trackAction(AnalyticsTask.Action.TRIP_DETAILS_ITINERARY_GET_HERE_ETIHAD_CHAUFFEUR)

            (activity as? MainActivity)?.openUrlNoBar(
                R.string.trip_details_select_direction_etihad_chauffeur,
                R.string.etihad_chauffeur_url
            )
            // This is the only card whose click closes the sheet.
            dismiss()
        }

        // The ?.let skips any event for which getContentIfNotHandled returns null.
        viewModel.analyticsEvents.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { analytics ->
                analytics.bundle.putString("fb_content_type", "flight")
                viewModel.putCountry(analytics.bundle)
                AppEventsLogger.newLogger(requireContext()).logEvent(analytics.eventType, analytics.bundle)
            }
        })

        viewModel.trackingEvents.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { analytics ->
                viewModel.putCountry(analytics.bundle)
                firebaseAnalytics.logEvent(analytics.eventType, analytics.bundle)
            }

        })
    }

    companion object {
        private const val PRODUCT_ID = "a1111c8c-c720-46c3-8534-2fcdd730040d"
        const val AIRPORT_LAT = "AIRPORT_LAT"
        const val AIRPORT_LNG = "AIRPORT_LNG"
        const val CLASS_OF_SERVICE = "CLASS_OF_SERVICE"

        /**
         * The pair's first value is stored as latitude and its second as longitude.
         */
        fun newInstance(airportCoordinates: Pair<Double, Double>, classOfService: String) = TripSelectDirectionFragment().apply {
            arguments = bundleOf(AIRPORT_LAT to airportCoordinates.first, AIRPORT_LNG to airportCoordinates.second, CLASS_OF_SERVICE to classOfService)
        }
    }
}
