/*
 * Hosts the new-booking search form and turns the view model's navigation events into screen
 * changes: the airport and date pickers, the passenger and class bottom sheets, the results web
 * view, and the drawer and notification menus. Values chosen on other screens come back through
 * SharedViewModel observers and are passed into NewBookingViewModel. SharedExtraNavViewModel
 * events can preselect a one-way trip and ask for the microphone permission. Granting that
 * permission is what opens the voice search sheet. Current choices are read from
 * BookingResultHolder so that each picker opens with the existing selection.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.NewBookingNavigation
import com.ixrerex.android.etihad.databinding.FragmentBookingBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask.Action
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask.FlowType
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask.PageType
import com.ixrerex.android.etihad.freamwork.extensions.asString
import com.ixrerex.android.etihad.presentation.screens.base.entryPoint.EntryPointBaseFragment
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceFragment
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers.BookingSelectPassengersFragment
import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppDialogFragment
import com.ixrerex.android.etihad.presentation.screens.voiceSearch.InfoDialogFragment
import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceSearchFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewBookingFragment : EntryPointBaseFragment<NewBookingViewModel, FragmentBookingBinding>() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult; both RECORD_AUDIO requests in this fragment use
         * it, so any grant under this code leads to voice search.
         */
        private const val REQUEST_CODE_AUDIO = 100
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so values that picker screens in
     * the same activity set here reach this fragment.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    private val sharedExtraNavViewModel: SharedExtraNavViewModel by sharedViewModel()

    override val layoutId = R.layout.fragment_booking

    override val viewModel: NewBookingViewModel by viewModel()

    /**
     * The group is cleared first so that performClick checks the chosen button from an unchecked
     * state rather than clicking a button that is already checked. binding!! throws if this runs
     * while the view is destroyed.
     */
    fun selectTripType(isOneWay: Boolean) {
        binding!!.apply {
            rgTripType.clearCheck()
            when (isOneWay) {
                true -> rbOneWay.performClick()
                else -> rbReturn.performClick()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_AUDIO) {
            // The result array is empty when the request is cancelled; a denied or cancelled
            // request opens nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The language prompt shows only for the "ar" locale and only until the flag below
                // is set.
                if (viewModel.appPersistedStorage.getLocale() == "ar" &&
                    !viewModel.appPersistedStorage.promptForArabicDone
                ) {

                    // The flag is set before the dialog is shown, so the prompt appears once even
                    // if it is dismissed without OK. In that case voice search is not opened on
                    // this grant.
                    viewModel.appPersistedStorage.promptForArabicDone = true
                    InfoDialogFragment.Builder().apply {
                        message(stringProvider.getString(R.string.booking_screen_voice_search_language_prompt_message))
                        button(stringProvider.getString(R.string.alert_ok_button)) {
                            // In the prompt path, the analytics action and the voice sheet happen
                            // only when OK is tapped.
                            AnalyticsTask.Builder()
                                .setPageType(PageType.APP)
                                .setFlowType(FlowType.BOOKING)
                                .build().trackAction(Action.VOICE_SEARCH_ACTION)

                            VoiceSearchFragment.newInstance("ID_ONE_WAY_RETURN")
                                .show(parentFragmentManager, null)
                        }
                    }.show(parentFragmentManager)
                } else {
                    // open voice search bottom sheet
                    AnalyticsTask.Builder()
                        .setPageType(PageType.APP)
                        .setFlowType(FlowType.BOOKING)
                        .build().trackAction(Action.VOICE_SEARCH_ACTION)

                    // The sheet is shown on the parent's fragment manager, the same as in the
                    // prompt path.
                    VoiceSearchFragment.newInstance("ID_ONE_WAY_RETURN")
                        .show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Search availability is re-evaluated on every resume, including after returning from a
        // picker destination.
        viewModel.updateSearchEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OPEN_BOOKING only selects one-way. OPEN_VOICE_BOOKING also requests the permission, and
        // the sheet then opens from the permission callback.
        sharedExtraNavViewModel.navEvents.observe(viewLifecycleOwner) {
            when (it) {
                SharedExtraNavViewModel.Direction.OPEN_BOOKING -> {
                    selectTripType(isOneWay = true)
                }
                SharedExtraNavViewModel.Direction.OPEN_VOICE_BOOKING -> {
                    selectTripType(isOneWay = true)
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE_AUDIO)
                }
                else -> {}
            }
        }

        // getContentIfNotHandled hands out each event's content once, so an already handled
        // navigation is not repeated when the observer is attached again.
        viewModel.directionEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.direction) {
                    NewBookingNavigation.Direction.OPEN_NAV_DRAWER -> {
                        navigate(NewBookingFragmentDirections.actionToNavGraphHamburgerMenu())
                    }
                    NewBookingNavigation.Direction.OPEN_ORIGIN_PICKER -> {
                        // Request code 1001 marks the origin field and 1002 the destination. The
                        // origin search starts with no IATA code, and the multi-trip flag comes
                        // from the chFlightType0 chip at the moment of the tap.
                        findNavController().navigate(
                            NewBookingFragmentDirections.toSearchBookingFragment(
                                fromFieldRequestCode = 1001,
                                fromIataCode = "",
                                title = stringProvider.getString(R.string.booking_screen_airport_picker_from_title),
                                freeText = "",
                                descriptionText = "ID_ONE_WAY_RETURN",
                                isMultiTripsFlow = binding!!.chFlightType0.isChecked,
                                searchHint = stringProvider.getString(R.string.booking_screen_placeholder_flying_from)
                            )
                        )
                    }
                    NewBookingNavigation.Direction.OPEN_DESTINATION_PICKER -> {
                        // The destination search needs the chosen origin's IATA code. While origin
                        // is an empty string, an alert with an empty title is shown instead.
                        if (BookingResultHolder.origin.isEmpty()) {
                            showInformationAlert(
                                "",
                                stringProvider.getString(R.string.booking_screen_please_select_origin_first)
                            )
                        } else {
                            findNavController().navigate(
                                NewBookingFragmentDirections.toSearchBookingFragment(
                                    fromFieldRequestCode = 1002,
                                    fromIataCode = BookingResultHolder.origin,
                                    title = stringProvider.getString(R.string.booking_screen_airport_picker_to_title),
                                    freeText = "",
                                    descriptionText = "ID_ONE_WAY_RETURN",
                                    isMultiTripsFlow = binding!!.chFlightType0.isChecked,
                                    searchHint = stringProvider.getString(R.string.booking_screen_placeholder_flying_to)
                                )
                            )
                        }
                    }
                    NewBookingNavigation.Direction.OPEN_DATE_PICKER -> {
                        // returnDate is nullable, so a trip with no return date passes an empty
                        // endDate string, while departureDate is always formatted.
                        val returnDateStr = BookingResultHolder.returnDate?.asString().orEmpty()

                        val action =
                            NewBookingFragmentDirections.actionNavNewBookingFragmentToBookingDatePickerFragment(
                                flightType = BookingResultHolder.flightType,
                                startDate = BookingResultHolder.departureDate.asString(),
                                endDate = returnDateStr,
                                descriptionText = "ID_ONE_WAY_RETURN"
                            )
                        findNavController().navigate(action)
                    }
                    NewBookingNavigation.Direction.OPEN_SELECT_PASSENGERS -> {
                        // The current adult, child and infant counts are passed in so the sheet
                        // opens on the existing selection. Using childFragmentManager ties the
                        // sheet to this fragment.
                        BookingSelectPassengersFragment.newInstance(
                            descriptionText = "ID_ONE_WAY_RETURN",
                            BookingResultHolder.passengers.adultCount,
                            BookingResultHolder.passengers.childCount,
                            BookingResultHolder.passengers.infantCount
                        ).show(childFragmentManager, null)
                    }
                    NewBookingNavigation.Direction.OPEN_SELECT_CLASS_OF_SERVICE -> {
                        BookingSelectClassOfServiceFragment.newInstance(
                            descriptionText = "ID_ONE_WAY_RETURN",
                            selectedClass = BookingResultHolder.classOfService
                        ).show(childFragmentManager, null)
                    }
                    // Voice search from the form always goes through the permission request, and
                    // the sheet opens only in onRequestPermissionsResult.
                    NewBookingNavigation.Direction.OPEN_VOICE_SEARCH_BOTTOM_SHEET -> {
                        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE_AUDIO)
                    }
                    NewBookingNavigation.Direction.OPEN_SEARCH_BOOKING -> {
                        val directions = NewBookingFragmentDirections.actionToNavGraphWebView(
                            header = stringProvider.getString(R.string.trip_details_results),
                            bookingUrl = it.bookingUrl
                        )
                        // The rate-app check runs before the web view with the event's bookingUrl
                        // is navigated to.
                        RateAppDialogFragment.checkAndShow()
                        findNavController().navigate(directions)
                    }
                    NewBookingNavigation.Direction.OPEN_NOTIFICATION_CENTER -> {
                        navigate(NewBookingFragmentDirections.actionToNavGraphNotificationMenu())
                    }
                    NewBookingNavigation.Direction.NAVIGATE_UP -> {
                        navigateBack()
                    }
                    NewBookingNavigation.Direction.HIDE_KEYBOARD -> {
                        hideKeyboard()
                    }
                }
            }
        }

        // Each shared value is forwarded to its view model handler. Origin, destination, date,
        // passengers, class and voice booking stay in sync with what other screens set.
        sharedViewModel.originIata.observe(viewLifecycleOwner) {
            viewModel.onOriginChanged(it)
        }

        sharedViewModel.destinationIata.observe(viewLifecycleOwner) {
            viewModel.onDestinationChanged(it)
        }

        sharedViewModel.date.observe(viewLifecycleOwner) {
            viewModel.onDateChanged(it)
        }

        // The passenger object is split into the three counts the view model takes.
        sharedViewModel.passenger.observe(viewLifecycleOwner) {
            viewModel.onPassengerChanged(it.adultCount, it.childCount, it.infantCount)
        }

        sharedViewModel.classOfService.observe(viewLifecycleOwner) {
            viewModel.onClassOfServiceChanged(it)
        }

        // Flight details from voice search are forwarded to the view model to fill in the booking.
        sharedViewModel.voiceBookFlight.observe(viewLifecycleOwner) {
            viewModel.onVoiceBookFlight(it)
        }
    }
}
