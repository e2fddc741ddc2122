package com.ixrerex.android.etihad.presentation.ui.trips

import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.NetworkUtils
import com.ey.model.api.Resource
import com.ey.model.feature.trips.TripAddError
import com.ey.model.feature.trips.response.Trip
import com.ey.resources.ResourceKit
import com.ey.resources.ui.FormTextField
import com.ixrerex.android.etihad.databinding.FragmentAddTripBinding
import com.ixrerex.android.etihad.domain.repository.trips.TripHelper
import com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.EySnackBar
import ey.material.components.presentation.molecule.EySnackbarType
import ey.material.components.ui.theme.AppTheme
import ey.material.components.ui.theme.Dimens
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Adds a booking to my trips by its booking reference and last name (a bottom sheet shown with the
 * tag "BottomSheet"). The trip is looked up and stored by [AddTripViewModel]; the result goes to
 * the [AddTripCallBack] (the trip list reloads and shows the trip's tab) and the [AddTripStatus]
 * (the snackbar of the screen below), an error shows in this sheet's snackbar.
 */
@AndroidEntryPoint
class AddTripFragment : Hilt_AddTripFragment<FragmentAddTripBinding>(AddTripBindingInflater()) {

    @Inject
    lateinit var networkUtils: NetworkUtils

    internal val addTripViewModel: AddTripViewModel by viewModels()

    private var addTripCallBack: AddTripCallBack? = null
    private var addTripStatus: AddTripStatus? = null

    private var labels: Map<String, String> = emptyMap()

    private var snackbarShown by mutableStateOf(false)
    private var snackbarMessage by mutableStateOf("")

    /** Shows or hides the error snackbar of the sheet (SnackBarDismissAction hides it). */
    fun setSnackbarVisible(visible: Boolean) {
        snackbarShown = visible
    }

    override fun initializeViews() {
        binding.etBookingReference.textInput.setOnTouchListener(AddTripTouchListener(this, binding.etBookingReference, 0))
        binding.etLastName.textInput.setOnTouchListener(AddTripTouchListener(this, binding.etLastName, 1))
        binding.btnAddTrip.setOnClickListener(AddTripClickListener(this, 0))
        binding.ivClose.setOnClickListener(AddTripClickListener(this, 1))
        binding.composeView.setContent {
            AppTheme(false, false) {
                if (snackbarShown) {
                    EySnackBar(
                        message = snackbarMessage,
                        type = EySnackbarType.ERROR,
                        modifier = Modifier.padding(Dimens.dp16).testTag("addTripSnackbar"),
                        autoDismiss = true,
                        onDismiss = SnackBarDismissAction(this@AddTripFragment)
                    )
                }
            }
        }
        // The response and the error of the add call are followed for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveViewModelAction(this))
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        labels = mapOf(
            "add_trip" to resourceKit.getLabel("add_trip").orEmpty(),
            "add_new_trip_description" to resourceKit.getLabel("add_new_trip_description").orEmpty(),
            "booking_reference" to resourceKit.getLabel("booking_reference").orEmpty(),
            "last_name" to resourceKit.getLabel("last_name").orEmpty(),
            "offline_text" to resourceKit.getLabel("offline_text").orEmpty(),
            "generic_error" to resourceKit.getLabel("generic_error").orEmpty(),
            "previously_added_item" to resourceKit.getLabel("previously_added_item").orEmpty(),
            "your_bookings_have_been_added" to resourceKit.getLabel("your_bookings_have_been_added").orEmpty(),
        )
        binding.tvTitle.text = labels["add_trip"]
        binding.tvDescription.text = labels["add_new_trip_description"]
        binding.etBookingReference.setHint(labels["booking_reference"].orEmpty())
        binding.etLastName.setHint(labels["last_name"].orEmpty())
        binding.btnAddTrip.text = labels["add_trip"]
    }

    /**
     * Follows the add call: Loading shows the progress dialog, Success hands the trip to the
     * callbacks and closes the sheet, Error shows the message that fits the error in the sheet.
     */
    internal suspend fun observeRetrieveTripApiResponse(
        retrieveTripResponseFlow: StateFlow<Resource<Trip>?>,
        retrieveTripStateFlow: StateFlow<TripAddError>,
    ) {
        retrieveTripResponseFlow.collect { response ->
            when (response) {
                is Resource.Loading -> showProgressIndicator()
                is Resource.Success -> {
                    hideProgressIndicator()
                    val trip = response.data
                    addTripViewModel.trackAction(
                        AdobeTrackActionModel(linkName = AdobeLinkName.ADD.value, linkLocation = AdobeLinkLocation.BUTTON.value),
                        com.ey.adobe.model.AdobeTripMessages.BOOKING_SUCCESSFULLY_ADDED.value
                    )
                    addTripCallBack?.addTripCallBack(trip?.recordLocator.orEmpty())
                    addTripCallBack?.onNewTripAdded(trip?.let { TripHelper.isTripPast(it.segments, it.flightsStatus) })
                    addTripStatus?.onAddTripStatus(true, labels["your_bookings_have_been_added"].orEmpty(), EySnackbarType.SUCCESS)
                    dismiss()
                }
                is Resource.Error -> {
                    hideProgressIndicator()
                    snackbarMessage = when (retrieveTripStateFlow.value) {
                        TripAddError.AlreadyAdded -> labels["previously_added_item"].orEmpty()
                        else -> labels["generic_error"].orEmpty()
                    }
                    setSnackbarVisible(true)
                    addTripStatus?.onAddTripStatus(false, snackbarMessage, EySnackbarType.ERROR)
                }
                else -> {}
            }
        }
    }

    /** Adds the trip when both fields are filled in and the device is online. */
    private fun onAddTripClicked() {
        hideKeyboard(binding.root)
        val bookingReference = binding.etBookingReference.getText()?.toString()?.trim().orEmpty()
        val lastName = binding.etLastName.getText()?.toString()?.trim().orEmpty()
        val validReference = binding.etBookingReference.fieldValidation() && bookingReference.isNotEmpty()
        val validLastName = binding.etLastName.fieldValidation() && lastName.isNotEmpty()
        if (!validReference || !validLastName) {
            return
        }
        if (!networkUtils.isNetworkAvailable()) {
            snackbarMessage = labels["offline_text"].orEmpty()
            setSnackbarVisible(true)
            return
        }
        setSnackbarVisible(false)
        addTripViewModel.addTrip(lastName, bookingReference.uppercase(Locale.ROOT))
    }

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    companion object {
        /**
         * The sheet reports the added trip to [addTripCallBack] and the outcome to [addTripStatus]
         * (both usually the trip list).
         */
        @JvmStatic
        fun newInstance(addTripCallBack: AddTripCallBack?, addTripStatus: AddTripStatus?): AddTripFragment =
            AddTripFragment().apply {
                this.addTripCallBack = addTripCallBack
                this.addTripStatus = addTripStatus
            }

        /** Touch on the booking reference field: a shown error snackbar is hidden. */
        @JvmStatic
        fun onBookingReferenceTouched(fragment: AddTripFragment, textField: FormTextField, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.setSnackbarVisible(false)
            }
            return false
        }

        /** Touch on the last name field: a shown error snackbar is hidden. */
        @JvmStatic
        fun onLastNameTouched(fragment: AddTripFragment, textField: FormTextField, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.setSnackbarVisible(false)
            }
            return false
        }

        /** The close button. */
        @JvmStatic
        fun onCloseClicked(fragment: AddTripFragment, view: View) {
            fragment.addTripViewModel.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.CROSS.value))
            fragment.dismiss()
        }

        /** The add button. */
        @JvmStatic
        fun onAddTripButtonClicked(fragment: AddTripFragment, view: View) {
            fragment.onAddTripClicked()
        }
    }
}
