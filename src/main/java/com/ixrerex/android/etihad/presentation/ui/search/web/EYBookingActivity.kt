/*
 * Turns booking data handed back from a web flow into a saved trip. getTripDataFromWeb extracts
 * the record locator and surname and asks the view model to add the trip. The result arrives
 * through tripState, which initializeViews starts collecting: a progress dialog is shown while
 * loading, and a successful trip is stored and, if still upcoming, offered for the calendar.
 * navigateToHome uses the stored trip to decide whether to return to HomeActivity.
 */
package com.ixrerex.android.etihad.presentation.ui.search.web

import android.content.Intent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.base.CalendarHelper
import com.ey.model.api.Resource
import com.ey.model.feature.trips.response.Trip
import com.ey.resources.ProgressDialogUtil
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.search.web.EYBookingActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EYBookingActivity : Hilt_EYBookingActivity(), CalendarHelper.CalendarEmailSelectionCallback {

    private val bookingViewModel: EYBookingActivityViewModel by viewModels()

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override fun initializeViews() {
        enableEdgeToEdge()
        setStatusBarColor()
        // The collector runs in its own child coroutine because collecting a StateFlow suspends
        // until lifecycleScope is cancelled.
        lifecycleScope.launch {
            launch {
                observeRetrieveTripApiResponse(bookingViewModel.tripState)
            }
        }
    }

    // region - API Responses
    private suspend fun observeRetrieveTripApiResponse(responseFlow: StateFlow<Resource<Trip>?>) {
        // A StateFlow replays its current value, so the initial null lands in the else branch.
        responseFlow.collect { response ->
            when(response){
                is Resource.Success ->{
                    Timber.d("Trip added successfully")
                    // Kept so navigateToHome can tell whether a trip was saved.
                    bookingViewModel.trip = response.data
                    ProgressDialogUtil.dismissProgress()
                    // Only upcoming trips are offered for the calendar
                    if(!TripHelper.isTripPast(response.data?.segments, response.data?.flightsStatus))
                        addTripToCalendar(response.data)
                }
                is Resource.Error ->{
                    Timber.d("Trip could not be added")
                    ProgressDialogUtil.dismissProgress()
                }
                is Resource.Loading ->{
                    // Each Loading emission calls showProgress; Success and Error both dismiss it.
                    ProgressDialogUtil.showProgress(this)
                }
                else ->{

                }
            }
        }
    }

    override fun getTripDataFromWeb(data: String?) {
        Timber.d("getTripDataFromWeb: $data")
        // Null parts become empty strings below rather than stopping the request.
        val (tripId, lastName) = TripHelper.getTripIdAndFirstTravelerLastName(data)
        bookingViewModel.addTrip(surName = lastName.orEmpty(), recordLocator = tripId.orEmpty(), showLoadingDialog = true)
    }

    override fun navigateToHome(){
        // Home is opened only after a successful add; the activity finishes either way.
        if (bookingViewModel.trip != null) {
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP closes activities above an existing HomeActivity instead of stacking a new
            // one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("navigate_to_home_fragment", true)
            startActivity(intent)
        }
        finish()
    }

}
