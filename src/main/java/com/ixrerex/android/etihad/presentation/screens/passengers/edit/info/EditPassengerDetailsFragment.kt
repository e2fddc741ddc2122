/*
 * Builds the screen for editing one passenger's details on a booking, using the view model as the
 * holder of all field state. onCreate looks up the itinerary, passenger, leg and trip from the
 * navigation arguments, sends a screen analytics event, then decides which fields are required and
 * which are shown based on passenger type, whether any leg touches a country in the TSA list, and
 * whether the traveller is the first passenger. onViewCreated wires back handling, one-shot
 * navigation events (loyalty programs, gender chooser dialog, date-of-birth picker), results from
 * the shared view models, save results and the phone input mask. The current date picker is kept
 * in a field so an older one is dismissed before a new one opens, and its listeners read its
 * selection. RangeValidator limits the picker to the allowed birth-date range and is parcelable so
 * the picker's constraints can be saved and restored.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EditPassengerDetailsNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.extensions.countAdults
import com.ixrerex.android.etihad.freamwork.extensions.countChildren
import com.ixrerex.android.etihad.freamwork.extensions.countInfants
import com.ixrerex.android.etihad.freamwork.extensions.dateToEpochMillis
import com.ixrerex.android.etihad.freamwork.extensions.findPassengerByPaxId
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.extensions.getCurrentTrip
import com.ixrerex.android.etihad.freamwork.extensions.getFirstLegDate
import com.ixrerex.android.etihad.freamwork.extensions.getFlightType
import com.ixrerex.android.etihad.freamwork.extensions.getNextUpcomingLeg
import com.ixrerex.android.etihad.freamwork.extensions.getScheduleDateTime
import com.ixrerex.android.etihad.freamwork.extensions.getTripKey
import com.ixrerex.android.etihad.freamwork.extensions.installPhoneMask
import com.ixrerex.android.etihad.freamwork.extensions.isExcludedByGender
import com.ixrerex.android.etihad.freamwork.extensions.joinPassengerKeys
import com.ixrerex.android.etihad.freamwork.extensions.resolveAirport
import com.ixrerex.android.etihad.freamwork.utils.MaskedWatcher
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.PassengersSharedViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserFragment
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.GenderChooserViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsHolder
import com.ixrerex.android.etihad.presentation.screens.tripdetails.utils.CheckinStateUtils
import com.ixrerex.android.etihad.databinding.FragmentEditPassengerDetailsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPassengerDetailsFragment :
    BaseFragment<EditPassengerDetailsViewModel, FragmentEditPassengerDetailsBinding>() {

    override val layoutId: Int = R.layout.fragment_edit_passenger_details
    override val viewModel: EditPassengerDetailsViewModel by viewModel()
    /**
     * Both shared view models come from Koin's sharedViewModel, so they are scoped to the
     * activity; this is how the loyalty program screen and the gender chooser dialog send their
     * choices back to this fragment.
     */
    private val passengersSharedViewModel: PassengersSharedViewModel by sharedViewModel()
    private val genderChooserViewModel: GenderChooserViewModel by sharedViewModel()
    private val args: EditPassengerDetailsFragmentArgs by navArgs()
    /**
     * Kept so an open picker can be dismissed before another is shown, and so the cancel and
     * dismiss listeners can check whether a date was chosen.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    @ExperimentalStdlibApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // If no local itinerary matches pnrId, setup stops here and none of the following
            // fields, visibilities or prefilled values are set.
            val itinerary = itineraryRepository.findLocalItinerary(args.pnrId)
            if (itinerary != null) {
                this.itinerary = itinerary
            } else {
                return
            }

            // The let block returns Unit, which is non-null, so the elvis return runs only when no
            // passenger matches paxId.
            itinerary.findPassengerByPaxId(args.paxId)?.let {
                passenger = it
            } ?: return

            // For each trip this takes the first leg whose flight id equals args.flightId, drops
            // trips with no such leg and keeps the first match; first() throws if no trip contains
            // that flight, so flightId must belong to this itinerary.
            leg = itinerary.trips
                .map { trip -> trip.legs }
                .mapNotNull { legs ->
                    legs.firstOrNull { leg -> leg.flight.id == args.flightId }
                }
                .first()

            // The trip is looked up after the leg, so leg is already set even when this lookup
            // fails and setup returns.
            itinerary.findTripByFlightId(args.flightId)?.let {
                trip = it
            } ?: return

            // screen analytics
            val flightType = itinerary.getFlightType()
            // Every setter fills the builder, and build().trackState at the end sends the screen
            // event once per onCreate.
            AnalyticsTask.Builder().run {
                setFlowType(AnalyticsTask.FlowType.TRIPS)
                setPageType(AnalyticsTask.PageType.APP)
                setFlightTripDates(itinerary.getFirstLegDate())
                setFlightSearchType(flightType)
                setTicketNumber(itinerary.joinPassengerKeys())
                // True whenever the current trip does not have exactly one leg; a two-leg trip
                // gives true, and a missing current trip also gives true because null is not equal
                // to 1.
                setConnecting(itinerary.getCurrentTrip()?.legs?.size != 1)
                flightNumber = itinerary.getTripKey()
                setPaxType(
                    itinerary.countAdults(),
                    itinerary.countChildren(),
                    itinerary.countInfants()
                )
                // Trip dates come from the first leg's scheduled departure and the last leg's
                // scheduled arrival; either is null when the trip has no legs or no schedule.
                val first = trip.legs.firstOrNull()?.departure?.getScheduleDateTime()?.toLocalDate()
                val last = trip.legs.lastOrNull()?.arrival?.getScheduleDateTime()?.toLocalDate()
                setDnRDates(flightType, first, last)
                // The origin and destination pair is the first leg's origin and the last leg's
                // resolved airport, with empty codes when a leg is missing.
                setFlightSearchOnD(
                    cabinClassRepository.getNullableLegCabinClassLabel(trip.legs.firstOrNull(), false),
                    flightType,
                    listOf(
                        Pair(
                            trip.legs.firstOrNull()?.origin?.iata ?: "",
                            trip.legs.lastOrNull()?.resolveAirport()?.iata ?: ""
                        )
                    )
                )
                setCheckinState(
                    CheckinStateUtils.resolveCheckinState(
                        itinerary.getCurrentTrip(),
                        itinerary.getNextUpcomingLeg(),
                        statusTypesRepository,
                        cabinClassRepository
                    )
                )
                setPnr(itinerary.pnr)
                build().run { trackState(AnalyticsTask.State.EDIT_PASSENGER_DETAILS_SCREEN) }
            }

            // True if any leg of any trip starts in, or resolves to an airport in, a country
            // listed in tsaList; for example one leg arriving in a listed country is enough, even
            // on an earlier trip.
            val isInTsaList = itinerary.trips.any {
                it.legs.any { leg ->
                    commonRepository.tsaList.contains(leg.origin.country) ||
                        commonRepository.tsaList.contains(leg.resolveAirport().country)
                }
            }

            // Compared with the passenger found above, so the list is known to be non-empty here
            // and first() cannot throw.
            val isCurrentTravellerMainPassenger = itinerary.passengers.first() == passenger
            // The validation pattern comes from the loyalty program whose airline equals the
            // frequent flyer supplier; orEmpty() is used when the passenger has no frequent flyer
            // or no program matches.
            val loyaltyCodeRegex = loyaltyProgramsRepository.loyaltyProgramsList.firstOrNull { it.airline == passenger.frequentFlyer?.supplier }?.identifierRegex.orEmpty()
            val phoneNumberUtil = phoneNumberUtil
            // Validation is set up before the passenger and the required flags below are assigned
            // to dataHolder.
            dataHolder.initValidation(loyaltyCodeRegex, phoneNumberUtil)

            dataHolder.passenger = passenger

            // Redress is required only when the passenger already has a non-empty redress number
            // and the itinerary touches a TSA-listed country.
            dataHolder.redressNumber.required =
                passenger.redressNumber.isNullOrEmpty().not() && isInTsaList

            // Required fields by type: adults need contact fields only as the first passenger and
            // gender and date of birth only for TSA itineraries; children need contact fields as
            // the first passenger and always gender and date of birth; infants always need gender
            // and date of birth and never contact fields; other types add nothing.
            when (passenger.type) {
                Passenger.Type.adult -> {
                    if (isCurrentTravellerMainPassenger) {
                        dataHolder.email.required = true
                        dataHolder.phoneNumber.required = true
                        dataHolder.phoneNumberCode.required = true
                    }
                    if (isInTsaList) {
                        dataHolder.gender.required = true
                        dataHolder.dob.required = true
                    }
                }

                Passenger.Type.child -> {
                    if (isCurrentTravellerMainPassenger) {
                        dataHolder.email.required = true
                        dataHolder.phoneNumber.required = true
                        dataHolder.phoneNumberCode.required = true
                    }
                    dataHolder.gender.required = true
                    dataHolder.dob.required = true
                }

                Passenger.Type.infant -> {
                    dataHolder.gender.required = true
                    dataHolder.dob.required = true
                }

                else -> {}
            }

            // Each entry is an observable visibility flag, and only the flags collected here are
            // switched to VISIBLE; any flag left out keeps the value the view model starts with.
            when (passenger.type) {
                Passenger.Type.adult -> {
                    val viewsToShow = arrayListOf(
                        loyaltyProgramVisibility,
                        loyaltyNumberVisibility,
                        redressNumberVisibility,
                        nationalityVisibility
                    ).apply {
                        // The notice is added for every itinerary that is not staff travel.
                        if (!itinerary.staffTravel) {
                            add(noticeVisibility)
                        }
                        if (isCurrentTravellerMainPassenger) {
                            addAll(
                                listOf(phoneVisibility, emailVisibility)
                            )
                            // The passport field appears only for the first passenger, and only
                            // when the trip's first leg departs from a GDPR country.
                            if (commonRepository.isGdprCountry(
                                    trip.legs.first().origin.country
                                )
                            ) {
                                add(passportVisibility)
                            }
                        }
                        // For adults the TSA case adds date of birth, title, gender and first
                        // name; the child and infant lists already include gender and first name.
                        if (isInTsaList) {
                            addAll(
                                listOf(
                                    dobVisibility,
                                    titleVisibility,
                                    genderVisibility,
                                    firstNameVisibility
                                )
                            )
                        }
                    }
                    viewsToShow.forEach {
                        it.set(View.VISIBLE)
                    }
                }

                Passenger.Type.child -> {
                    val viewsToShow = arrayListOf(
                        loyaltyProgramVisibility,
                        loyaltyNumberVisibility,
                        redressNumberVisibility,
                        genderVisibility,
                        firstNameVisibility,
                        lastNameVisibility,
                        nationalityVisibility
                    ).apply {
                        if (!itinerary.staffTravel) {
                            add(noticeVisibility)
                        }
                        if (isCurrentTravellerMainPassenger) {
                            addAll(
                                listOf(phoneVisibility, emailVisibility)
                            )
                            if (commonRepository.isGdprCountry(
                                    trip.legs.first().origin.country
                                )
                            ) {
                                add(passportVisibility)
                            }
                        }
                        if (isInTsaList) {
                            addAll(
                                listOf(
                                    dobVisibility,
                                    titleVisibility
                                )
                            )
                        }
                    }
                    viewsToShow.forEach {
                        it.set(View.VISIBLE)
                    }
                    // dobError carries the child notice text so the date-of-birth field shows why
                    // the date is limited.
                    dobError.set(stringProvider.getLocaleString(R.string.edit_pax_child_notice))
                }

                // Infants get neither the loyalty program picker, the notice, nor phone and email,
                // whichever passenger they are.
                Passenger.Type.infant -> {
                    val viewsToShow = arrayListOf(
                        loyaltyNumberVisibility,
                        redressNumberVisibility,
                        genderVisibility,
                        firstNameVisibility,
                        lastNameVisibility,
                        nationalityVisibility
                    ).apply {
                        if (isInTsaList) {
                            addAll(
                                listOf(
                                    dobVisibility,
                                    titleVisibility
                                )
                            )
                        }
                    }
                    viewsToShow.forEach {
                        it.set(View.VISIBLE)
                    }
                    // Same use of dobError as for children, with the infant notice text.
                    dobError.set(stringProvider.getLocaleString(R.string.edit_pax_infant_notice))
                }
                else -> {}
            }

            // Name fields are shown after localeCapitalize, while dataHolder.passenger keeps the
            // passenger object set above.
            titleText.set(multiLanguageHelper.localeCapitalize(passenger.title))
            firstNameText.set(multiLanguageHelper.localeCapitalize(passenger.firstName))
            lastNameText.set(multiLanguageHelper.localeCapitalize(passenger.lastName))
            emailText.set(passenger.email)
            // The optional section shows only while the passenger has no frequent flyer record.
            isOptionalSectionVisible.set(passenger.frequentFlyer == null)

            // Prefilling goes through onLoyaltyProgramChanged, the same path a selection from the
            // loyalty program screen uses, with the airline name defaulting to empty when the code
            // is unknown.
            passenger.frequentFlyer?.let {
                dataHolder.loyaltyNumber.value = it.number
                loyaltyNumberText.set(it.number)

                it.supplier?.let { code ->
                    val name = airlinesRepository.findAirlineName(code).orEmpty()
                    val regex = loyaltyProgramsRepository.loyaltyProgramsList.firstOrNull { it.airline == code }?.identifierRegex.orEmpty()
                    onLoyaltyProgramChanged(
                        LoyaltyProgramsHolder(name, code, regex)
                    )
                }
            }
            // The phone field is filled only for the first passenger; a stored "+971..." number
            // becomes "971...", and with no stored number the calling code of the device's country
            // is used, for example region AE gives 971, while an unknown region gives 0 and leaves
            // the field empty.
            if (isCurrentTravellerMainPassenger) {
                var phone = passenger.phone?.removePrefix("+") ?: ""
                if (phone.isEmpty()) {
                    val code = phoneNumberUtil.getCountryCodeForRegion(countryProvider.getCountryCode())
                    phone =
                        if (code != 0) code.toString() else ""
                }
                phoneText.set(phone)
            }
            // Gender and date of birth reuse the same handlers as user input, so any state derived
            // in the view model stays consistent with a manual choice.
            passenger.gender?.let { onGenderSelected(it) }
            passenger.dateOfBirth?.let { setDateOfBirth(it) }
            passenger.redressNumber?.let {
                redressNumberText.set(it)
                dataHolder.redressNumber.value = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to the view lifecycle; remove() runs before onBackPressed so the
        // dispatcher does not call this callback again and loop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.hasChanges()) {
                showConfirmDialog(R.string.edit_pax_alert_confirm_exit) {
                    remove()
                    requireActivity().onBackPressed()
                }
            } else {
                remove()
                requireActivity().onBackPressed()
            }
        }
        // getContentIfNotHandled() hands each event out once, so re-observing after a configuration
        // change does not replay navigation or reopen dialogs.
        viewModel.directionEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { data ->
                when (data.direction) {
                    // Same confirmation rule as the system back button, but leaving goes through
                    // navigateBack.
                    EditPassengerDetailsNavigation.Direction.NAVIGATE_UP ->
                        if (viewModel.hasChanges()) {
                            showConfirmDialog(R.string.edit_pax_alert_confirm_exit) {
                                navigateBack()
                            }
                        } else {
                            navigateBack()
                        }

                    // hideBottomNav is forwarded from this fragment's own arguments and is null
                    // when it has none; the selected program returns later through
                    // passengersSharedViewModel.loyaltyPrograms.
                    EditPassengerDetailsNavigation.Direction.OPEN_LOYALTY_PROGRAMS -> {
                        findNavController().navigate(
                            R.id.action_open_loyalty_programs,
                            bundleOf(
                                "preselectedLoyaltyCode" to (
                                    data.loyaltyCode
                                        ?: ""
                                    ),
                                "hideBottomNav" to (arguments?.getBoolean("hideBottomNav", false))
                            )
                        )
                    }

                    // Only genders that are not hidden and not excluded for the current leg are
                    // offered; the dialog's choice comes back through
                    // genderChooserViewModel.selectedGenderId.
                    EditPassengerDetailsNavigation.Direction.OPEN_GENDER_CHOOSER -> {
                        val selectedGenderId = data.gender ?: ""
                        val availableGenderIds = viewModel.genderRepository.gendersList.filter {
                            !it.hidden && !it.isExcludedByGender(viewModel.leg)
                        }.map {
                            it.key
                        }
                        GenderChooserFragment().apply {
                            arguments = Bundle().apply {
                                putString("ARG_GENDER", selectedGenderId)
                                putStringArrayList("ARG_GENDER_IDS_LIST", ArrayList(availableGenderIds))
                            }
                        }.show(childFragmentManager, null)
                    }

                    // The picker opens at the selected date only when both bounds exist and the
                    // date lies strictly between them; a date equal to either bound, or a missing
                    // bound, gives null and the picker opens at its default month.
                    EditPassengerDetailsNavigation.Direction.OPEN_DOB_PICKER -> {
                        val startDateTimestamp = data.dobStartDate?.dateToEpochMillis()
                        val endDateTimestamp = data.dobEndDate?.dateToEpochMillis()
                        val selectedDate = data.dobSelectedDate?.let {
                            if (data.dobStartDate != null && data.dobEndDate != null) {
                                if (it.isAfter(data.dobStartDate) &&
                                    it.isBefore(data.dobEndDate)
                                ) { data.dobSelectedDate?.dateToEpochMillis() } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }

                        // Any previous picker is dismissed and dropped first, so repeated events
                        // never leave two pickers on screen.
                        datePicker?.dismiss()
                        datePicker = null

                        val calendarConstraints = CalendarConstraints.Builder().apply {
                            startDateTimestamp?.let(this::setStart)
                            endDateTimestamp?.let(this::setEnd)
                            selectedDate?.let(this::setOpenAt)
                            // The validator is always set; with either bound missing it accepts
                            // every date.
                            setValidator(RangeValidator(startDateTimestamp, endDateTimestamp))
                        }.build()
                        datePicker = MaterialDatePicker.Builder.datePicker()
                            .setTitleText(viewModel.stringProvider.getLocaleString(R.string.editPax_dob_select_date))
                            .setCalendarConstraints(calendarConstraints)
                            .setTheme(R.style.DatePickerTheme)
                            .build()
                        // Listeners are added after show; both update whether gender can be edited
                        // once the picker closes.
                        datePicker?.let { picker ->
                            picker.show(childFragmentManager, picker.toString())
                            picker.addOnCancelListener(datePickerCancelListener)
                            picker.addOnDismissListener(datePickerDismissListener)
                        }
                    }

                    // do not handle others
                    else -> {}
                }
            }
        }

        // Loyalty program choices made on the other screen are applied once each, since each event
        // is consumed.
        passengersSharedViewModel.loyaltyPrograms.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { loyaltyProgramsHolder ->
                viewModel.onLoyaltyProgramChanged(loyaltyProgramsHolder)
            }
        }

        genderChooserViewModel.selectedGenderId.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.onGenderSelected(it)
            }
        }

        // handleNetResult sees every result, including Loading, before the non-loading cases below
        // are handled.
        viewModel.saveResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                viewModel.handleNetResult(result)

                // do not handle loading result here
                if (result !is NetResult.Loading) {
                    when (result) {
                        is NetResult.Success<*> -> {
                            // On success the info alert is shown and the screen closes; every
                            // other non-loading result goes to showNetworkError.
                            showInformationAlert(
                                title = "",
                                text = stringProvider.getLocaleString(R.string.edit_pax_screen_info_changes_may_take_minutes)
                            )
                            navigateBack()
                        }

                        else -> showNetworkError(result)
                    }
                }
            }
        }

        // The mask callback strips "+" and stores "+digits", because parse with a null region
        // needs the leading plus to read the country code; for "+971501234567" the region becomes
        // AE and the stored code 971.
        binding.inputEditText.installPhoneMask(
            MaskedWatcher.PhoneNumberMask.SIMPLE_PHONE
        ) {
            viewModel.run {
                val text = it.toString().replace("+", "")
                if (text.isNotEmpty()) {
                    dataHolder.phoneNumber.value = "+$text"
                }
                // For empty input the country hint becomes a single space when the phone is
                // required and null otherwise, and the save button state is not recomputed.
                if (text.isEmpty()) {
                    phoneCountryText.set(
                        if (dataHolder.phoneNumber.required) {
                            " "
                        } else {
                            null
                        }
                    )
                } else {
                    if (dataHolder.phoneNumber.validation()) {
                        val phoneNumber =
                            phoneNumberUtil.parse(dataHolder.phoneNumber.value, null)
                        val countryCode = phoneNumberUtil.getRegionCodeForNumber(phoneNumber)
                        val code = phoneNumberUtil.getCountryCodeForRegion(countryCode)
                        dataHolder.phoneNumberCode.value = code.toString()
                        phoneCountryText.set("")
                    } else {
                        // An invalid number clears the stored value and shows the localized error
                        // in place of the country hint.
                        dataHolder.phoneNumber.value = null
                        phoneCountryText.set(
                            stringProvider.getLocaleString(R.string.error_message_phone_number_is_not_valid)
                        )
                    }
                    // Save is enabled only when every dataHolder field is valid and something
                    // changed from the loaded values.
                    isSaveEnabled.set(
                        dataHolder.isValid() && viewModel.hasChanges()
                    )
                }
            }
        }
    }

    /**
     * Gender stays enabled when a date was picked or when date of birth is not required; cancel
     * and dismiss apply the same rule.
     */
    private val datePickerCancelListener = DialogInterface.OnCancelListener {
        viewModel.isGenderEnabled.set(
            datePicker?.selection != null ||
                viewModel.dataHolder.dob.required.not()
        )
    }
    private val datePickerDismissListener = DialogInterface.OnDismissListener {
        viewModel.isGenderEnabled.set(
            datePicker?.selection != null ||
                viewModel.dataHolder.dob.required.not()
        )
    }

    /**
     * CalendarConstraints is Parcelable, so its validator must also be parcelable for the picker
     * to be saved and restored.
     */
    class RangeValidator : CalendarConstraints.DateValidator {

        val minDate: Long?
        val maxDate: Long?

        constructor(minDate: Long?, maxDate: Long?) {
            this.minDate = minDate
            this.maxDate = maxDate
        }

        /**
         * Values are read in the order writeToParcel writes them, min then max; changing one order
         * without the other swaps the bounds.
         */
        constructor(parcel: Parcel) {
            this.minDate = parcel.readValue(Long::class.java.classLoader) as? Long
            this.maxDate = parcel.readValue(Long::class.java.classLoader) as? Long
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeValue(minDate)
            parcel.writeValue(maxDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A missing bound makes every date valid; otherwise both ends are inclusive, so with min
         * 100 and max 200 the dates 100 and 200 pass and 201 fails.
         */
        override fun isValid(date: Long): Boolean {
            return minDate == null || maxDate == null || minDate <= date && maxDate >= date
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android uses
         * to rebuild the validator from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<RangeValidator> {
            override fun createFromParcel(parcel: Parcel): RangeValidator {
                return RangeValidator(parcel)
            }

            override fun newArray(size: Int): Array<RangeValidator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
