/*
 * Shows the multicity booking form as one RecyclerView whose rows come from viewModel.items:
 * flight rows, an add/remove row, passengers, class of service, promo code and search. Row taps
 * open pickers, and each picker result comes back as an event on the shared view model; the
 * observers write it into the matching row and notify the adapter. Adding, removing, clearing and
 * swapping edit viewModel.items in place and then notify. Search checks the flight date order,
 * builds the booking web address from the rows, sends analytics events and opens the web view.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.databinding.FragmentMulticityBookingBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.asString
import com.ixrerex.android.etihad.freamwork.extensions.formatDateEnglish
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.todayOrTomorrow
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import com.ixrerex.android.etihad.presentation.screens.newbooking.NewBookingFragmentDirections
import com.ixrerex.android.etihad.presentation.screens.newbooking.PromoCodeStateChange
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice.BookingSelectClassOfServiceFragment
import com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers.BookingSelectPassengersFragment
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityAddRemove
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityClassOfService
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityOnD
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPassengers
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch
import com.ixrerex.android.etihad.presentation.screens.webView.WebViewValueHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class MulticityBookingFragment: BaseFragment<MulticityBookingViewModel, FragmentMulticityBookingBinding>() {

    override val layoutId = R.layout.fragment_multicity_booking
    override val viewModel by viewModel<MulticityBookingViewModel>()
    private val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val sharedExtraNavViewModel by sharedViewModel<SharedExtraNavViewModel>()
    /**
     * Assigned in onViewCreated; the applyOriginSelection and applyDestinationSelection extensions
     * also read it.
     */
    var rvAdapter by autoClearedValue<RvAdapterMulticity>()
    /**
     * Created on the first info tap and reused afterwards.
     */
    private var infoBottomSheet: MulticityInfoBottomSheetFragment? = null

    /**
     * Sets enableAddButton on the first add/remove row from canAddFlight and redraws that row;
     * called after every add, remove and clear, and on resume.
     */
    fun updateAddRemoveItem() {

        viewModel.let {
            val canAdd = it.canAddFlight()
            var index = -1
            for (item in it.items.withIndex()) {
                if(item.value is RvModelMulticityAddRemove) {
                    (item.value as RvModelMulticityAddRemove).enableAddButton = canAdd
                    index = item.index
                    break
                }
            }

            rvAdapter.notifyItemChanged(index)
        }
    }


    /**
     * Enables the search row when hasEnteredData returns false and redraws the last position, so
     * the search row is expected to be the last item; last{} throws NoSuchElementException when no
     * search row exists.
     */
    fun updateSearchItem() {

        viewModel.let {
            val searchItem = it.items.last { item -> item is RvModelMulticitySearch } as RvModelMulticitySearch
            searchItem.enabled = !it.hasEnteredData()
            rvAdapter.notifyItemChanged(it.items.lastIndex)
        }
    }

    /**
     * Recomputes the search and add/remove rows every time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateSearchItem()
        updateAddRemoveItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // results of the airport, date, passenger and class pickers
        sharedViewModel.originIata.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { iataHolder ->
                viewLifecycleOwner.lifecycleScope.launch { applyOriginSelection(iataHolder) }
            }
        }

        // Like the origin observer, this applies only what getContentIfNotHandled returns and runs
        // the row update in a coroutine on the view lifecycle scope.
        sharedViewModel.destinationIata.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { iataHolder ->
                viewLifecycleOwner.lifecycleScope.launch { applyDestinationSelection(iataHolder) }
            }
        }

        // The full rebind and search-row refresh run on every emission, even when
        // getContentIfNotHandled returns null.
        sharedViewModel.date.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.applyDate(it) }
            rvAdapter.notifyDataSetChanged()
            updateSearchItem()
        }

        sharedViewModel.passenger.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { paxHolder ->
                for (item in viewModel.items) {
                    // Only the first passengers row receives the counts.
                    if(item is RvModelMulticityPassengers) {
                        item.paxHolder = paxHolder
                        break
                    }
                }
                rvAdapter.notifyDataSetChanged()
            }
        }

        sharedViewModel.classOfService.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { classOfServiceHolder ->
                for (item in viewModel.items) {
                    // Only the first class-of-service row is updated.
                    if(item is RvModelMulticityClassOfService) {
                        item.classOfServiceType = classOfServiceHolder.type
                        break
                    }
                }
                rvAdapter.notifyDataSetChanged()
            }
        }

        // Any emission rebinds every row; the value itself is not read.
        sharedViewModel.multicityUpdate.observe(viewLifecycleOwner) {
            rvAdapter.notifyDataSetChanged()
        }

        // Only the search row is refreshed on a promo code change.
        sharedViewModel.promoCode.observe(viewLifecycleOwner) {
            updateSearchItem()
        }

        //create rv
        rvAdapter = RvAdapterMulticity()
        // The observers above already call rvAdapter; LiveData delivers to viewLifecycleOwner only
        // once it is started, which is after this method has assigned the adapter.
        binding.recyclerView.adapter = rvAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false )
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)
        decoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(decoration)

        // From here on, listeners change viewModel.items and only then notify the adapter about
        // the positions they touched.
        rvAdapter.items = viewModel.items
        rvAdapter.notifyDataSetChanged()

        // The new flight row goes just before the last add/remove row: with items flight, flight,
        // add/remove, the index is 2, the new row lands at 2 and add/remove moves to 3.
        rvAdapter.addFlightClickListener = { model ->

            if(viewModel.canAddFlight()) {
                viewModel.let {
                    val index = viewModel.items.indexOfLast { item -> item is RvModelMulticityAddRemove }
                    if(viewModel.canAddFlight()) {
                        val item = viewModel.createFlightItem()
                        viewModel.items.add(index, item.copy(removeButtonVisibility = 0))
                    }
                    rvAdapter.notifyItemInserted(index)

                }
            }
            updateAddRemoveItem()
            updateSearchItem()
        }

        // Resets the flight rows among the first two items and removes every flight row after the
        // second. An empty origin gets blankText as its title and an empty destination gets
        // blankId; the swap listener relies on exactly this pairing.
        rvAdapter.clearClickListener = { model ->
            viewModel.let {

                it.items.take(2).filterIsInstance<RvModelMulticityOnD>().forEach { m ->
                    m.date = null
                    m.destination = null
                    m.origin = null
                    m.destinationTitle = it.blankId
                    m.originTitle = it.blankText
                    m.dateStr = viewModel.chooseDatesText
                }

                // Example: with four flight rows, count reaches 3 and 4 on the last two, and only
                // those are removed.
                var count = 0
                val removableItems = mutableListOf<RvModelBase>()
                it.items.forEach { m ->
                    if (m is RvModelMulticityOnD) {
                        count++
                        if (count > 2) {
                            removableItems.add(m)
                        }
                    }
                }
                it.items.removeAll(removableItems)

                rvAdapter.notifyDataSetChanged()
                updateAddRemoveItem()
                updateSearchItem()
            }
        }

        // m must be in the list: indexOf returns -1 otherwise and removeAt(-1) throws.
        rvAdapter.removeClickListener = { m ->
            viewModel.let {
                val i = it.items.indexOf(m)
                it.items.removeAt(i)
                rvAdapter.notifyItemRemoved(i)
            }
            updateAddRemoveItem()
            updateSearchItem()
        }

        // The row id is passed to the date picker along with the earliest and default dates. For
        // the first row getOrNull(index - 1) is getOrNull(-1), which is null, so todayOrTomorrow
        // applies; for the third row the second row's date is the lower bound. A row with no date
        // opens on that bound.
        rvAdapter.dateClickListener = { multicityOnD ->

            // the earliest selectable date is the date of the previous flight
            val multicityOnDs = viewModel.items.filterIsInstance<RvModelMulticityOnD>()
            val index = multicityOnDs.indexOfFirst { it.id == multicityOnD.id }
            val earliestDate = multicityOnDs.getOrNull(index - 1)?.date ?: todayOrTomorrow()


            val defaultSelectionDate = multicityOnD.date ?: earliestDate


            val direction = NewBookingFragmentDirections.ActionNavNewBookingFragmentToBookingDatePickerFragment(flightType = FlightType.MULTICITY, earliestDate.asString(), defaultSelectionDate.toString(),multicityOnD.id)
            findNavController().navigate(direction)
        }

        // item.id goes to the airport picker; applyOriginSelection later finds the row by
        // comparing IataHolder.id with it.
        rvAdapter.originClickListener = { item ->
            val direction = NewBookingFragmentDirections.toSearchBookingFragment(
                1001,
                "",
                "${stringProvider.getString(R.string.booking_screen_airport_picker_from_title)}",
                "",
                item.id,
                false,
                stringProvider.getString(R.string.booking_screen_placeholder_flying_from)
            )
            findNavController().navigate(direction)
        }

        // A destination can only be picked once the row has an origin, whose code is handed to the
        // picker.
        rvAdapter.destinationClickListener = { item ->
            if(item.origin == null) {
                showInformationAlert("" , stringProvider.getString(R.string.info_message_select_origin_first))
            } else {
                val direction = NewBookingFragmentDirections.toSearchBookingFragment(
                    1002,
                    item.origin?.code ?: "",
                    "${stringProvider.getString(R.string.booking_screen_airport_picker_to_title)}",
                    "",
                    item.id,
                    false,
                    "${stringProvider.getString(R.string.booking_screen_placeholder_flying_to)}"
                )
                findNavController().navigate(direction)
            }
        }

        // Swaps airports and titles. An empty origin shows blankText and an empty destination
        // blankId, so after a swap an empty side carries the other side's placeholder; the two
        // checks put the right placeholder back. Example: origin set and destination empty, so
        // originTitle becomes blankId and is reset to blankText. When both sides are empty nothing
        // is swapped.
        rvAdapter.swapClickListener = { m ->
            viewModel.let {
                var i = -1
                if(!(m.origin == null && m.destination == null)) {
                    i = it.items.indexOf(m)
                    val destination = m.destination

                    m.destination = m.origin
                    m.origin = destination

                    val destinationTitle = m.destinationTitle
                    m.destinationTitle = m.originTitle
                    m.originTitle = destinationTitle

                    if(m.originTitle == it.blankId){
                        m.origin = null
                        m.originTitle = it.blankText
                    }

                    if(m.destinationTitle ==  it.blankText){
                        m.destination = null
                        m.destinationTitle = it.blankId
                    }
                }
                rvAdapter.notifyItemChanged(i)
            }
        }

        // Without a stored holder the picker opens with 1 adult, 0 children and 0 infants.
        rvAdapter.passengersClickListener = { m ->
            val p = m.paxHolder
            val adult = p?.adultCount ?: 1
            val child = p?.childCount ?: 0
            val infant = p?.infantCount ?: 0
            BookingSelectPassengersFragment.newInstance(m.id, adult, child, infant,).show(childFragmentManager, null)
        }

        // A row with no class yet opens the picker on ECONOMY.
        rvAdapter.classOfServiceClickListener = { m ->
            BookingSelectClassOfServiceFragment.newInstance(m.id, m.classOfServiceType ?: ClassOfServiceType.ECONOMY).show(childFragmentManager, null)
        }

        // The sheet is styled once when created, and isAdded keeps a second tap from showing it
        // again while it is open.
        rvAdapter.infoClickListener = {
            if(infoBottomSheet == null){
                infoBottomSheet = MulticityInfoBottomSheetFragment().also {
                    it.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
                }
            }
            infoBottomSheet?.let {
                if(!it.isAdded) {
                    it.show(childFragmentManager, null)
                }
            }
        }

        // before opening the web view check the date order of the flights
        rvAdapter.searchClickListener = searchClickListener@{

            // check the date order and return if needed
            var duplicateDates = false
            // Compares every pair of flight rows in list order, skipping rows without a date. At
            // the first pair where the earlier row's date is after the later row's, the later row
            // is flagged, its date is cleared and both loops stop, so one row is flagged per tap.
            // Example: dates on the 12th and the 10th flag the second row; equal dates pass
            // because isAfter is strict.
            with(viewModel) {
                if (viewModel.items.isNotEmpty()) {
                    rangeLoop@ for (i in 0 until viewModel.items.size - 1) {
                        subRangeLoop@ for (n in i + 1 until viewModel.items.size) {
                            if(items[i] is RvModelMulticityOnD && items[n] is RvModelMulticityOnD) {
                                val date1 = (viewModel.items[i] as RvModelMulticityOnD).date
                                val date2 = (viewModel.items[n] as RvModelMulticityOnD).date
                                if(date1 != null && date2 != null) {
                                    if (date1.isAfter(date2)) {
                                        duplicateDates = true
                                        (viewModel.items[n] as RvModelMulticityOnD).hasError = true
                                        (viewModel.items[n] as RvModelMulticityOnD).date = null
                                        (viewModel.items[n] as RvModelMulticityOnD).dateStr = viewModel.chooseDatesText
                                        break@rangeLoop
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // On a wrong order the search stops here: the rows are rebound to show the flag and
            // the cleared date, and nothing is navigated to.
            if(duplicateDates) {
                val message = stringProvider.getString(R.string.error_message_multi_city_booking_wrong_date_order)
                dismissDialog()

                mainActivity?.showWarningAlert("", message)
                rvAdapter.notifyDataSetChanged()
                updateSearchItem()
                return@searchClickListener
            }

            // we can open the web now

            val webViewModel = viewModel
            viewModel.let { vm ->

                val multicityModels = vm.items

                // This string becomes the web view title below.
                val selectedLocale = stringProvider.getString(R.string.trip_details_results)
                val multiCityPaxModel = multicityModels.first { item -> item is RvModelMulticityPassengers } as RvModelMulticityPassengers
                val multiCityClassOfService = multicityModels.first { item -> item is RvModelMulticityClassOfService } as RvModelMulticityClassOfService
                val promoCode = multicityModels.first { item -> item is RvModelMulticityPromoCode} as RvModelMulticityPromoCode
                val multicityOnDs = multicityModels.filterIsInstance<RvModelMulticityOnD>()

                // GET WEBVIEW URL

                val sb = StringBuilder("https://dxbooking.example/dx/EYDX//#/flight-selection?")

                // Parameters are appended in a fixed order: journey type, passenger counts, class,
                // source, locale, an optional promo code, then an origin, destination and date for
                // each flight row.
                val journeyType = vm.stringProvider.getString(FlightType.MULTICITY.rawValue)
                sb.append("journeyType=$journeyType")

                val paxInfant = multiCityPaxModel.paxHolder?.infantCount
                val paxAdult = multiCityPaxModel.paxHolder?.adultCount
                val paxChild = multiCityPaxModel.paxHolder?.childCount

                sb.append("&ADT=$paxAdult")
                sb.append("&CHD=$paxChild")
                sb.append("&INF=$paxInfant")

                // A row without a class falls back to the ECONOMY resource; the analytics below
                // use the same fallback.
                val classOfService = vm.stringProvider.getString(multiCityClassOfService.classOfServiceType?.resValue ?: ClassOfServiceType.ECONOMY.resValue)

                sb.append("&class=$classOfService")

                sb.append("&source=amobile")

                // Locale "ar" maps to ar-AE and every other value to en-GB.
                if (viewModel.appPersistedStorage.locale == "ar") {
                    sb.append("&locale=ar-AE")
                } else {
                    sb.append("&locale=en-GB")
                }

                val promoCodeStr = promoCode.promoCodeText
                if (!promoCodeStr.isNullOrEmpty()) {
                    sb.append("&promoCode=${promoCode.promoCodeText}")
                }

                // Only the first flight row fills WebViewValueHolder. Each row adds keys suffixed
                // with legNumber(i), and its date is formatted as MM-dd-yyyy in English.
                multicityOnDs.forEachIndexed { i, multicityOnD ->

                    if (i == 0) {

                        WebViewValueHolder.bookingOrigin = multicityOnD.origin?.cityName ?: ""
                        WebViewValueHolder.bookingDestination = multicityOnD.destination?.cityName ?: ""
                        WebViewValueHolder.bookingDepartureDate = multicityOnD.date?.formatDateWithPattern(
                            "MMMM d", viewModel.appPersistedStorage.locale) ?: ""
                        WebViewValueHolder.flightType = FlightType.MULTICITY
                    }

                    sb.append("&origin${MulticityBookingViewModel.legNumber(i)}=${multicityOnD.origin?.code}")
                    sb.append("&destination${MulticityBookingViewModel.legNumber(i)}=${multicityOnD.destination?.code}")
                    sb.append("&date${MulticityBookingViewModel.legNumber(i)}=${multicityOnD.date?.formatDateEnglish("MM-dd-yyyy")}")
                }

                // first() throws NoSuchElementException when no flight rows exist; departDate may
                // still be null when the first row has no date.
                val departDate = multicityOnDs.first().date

                // Records the search in AnalyticsTask with the first row's date as departure and
                // each row's origin and destination codes, empty when unset.
                AnalyticsTask.Builder().apply {
                    setPageType(AnalyticsTask.PageType.WEB)
                    setFlowType(AnalyticsTask.FlowType.BOOKING)
                    setLinkPage(AnalyticsTask.LinkPage.BOOK_SEARCH_FLIGHTS)
                    setLinkName(AnalyticsTask.LinkName.SEARCH_FLIGHTS)
                    setSearchInstance("1")
                    setFlightSearchType(FlightType.MULTICITY)
                    setDepartureDate(departDate)
                    setFlightTripDates(departDate)
                    setPaxType(
                        multiCityPaxModel.paxHolder?.adultCount ?: 0,
                        multiCityPaxModel.paxHolder?.childCount ?: 0,
                        multiCityPaxModel.paxHolder?.infantCount ?: 0
                    )
                    setFlightSearchOnD(
                        vm.stringProvider.getString(multiCityClassOfService.classOfServiceType?.resValue ?: ClassOfServiceType.ECONOMY.resValue),
                        FlightType.MULTICITY,
                        multicityOnDs.map { Pair(it.origin?.code ?: "", it.destination?.code ?: "") }
                    )
                    setCnDDates(LocalDate.now(), departDate)
                    state = AnalyticsTask.State.NEW_BOOKING_SCREEN
                }.build().trackAction(AnalyticsTask.Action.RETRIEVE_BOOKING_ACTION)


                // Shared base for both analytics bundles below: it starts as a copy of
                // buildAnalyticsBundle and adds trip type, class, passenger counts and route.
                val params = Bundle(webViewModel.buildAnalyticsBundle()).apply {

                    putString("flight_type", vm.stringProvider.getString(FlightType.MULTICITY.rawValue))

                    putString("travel_class", vm.stringProvider.getString(
                        multiCityClassOfService.classOfServiceType?.resValue ?: ClassOfServiceType.ECONOMY.resValue ))

                    putInt("num_adults", multiCityPaxModel.paxHolder?.adultCount ?: 0)
                    putInt("num_children", multiCityPaxModel.paxHolder?.childCount ?: 0)
                    putInt("num_infants", multiCityPaxModel.paxHolder?.infantCount ?: 0)

                    // Builds origin:destination per row joined by dashes, e.g. rows AAA to BBB and
                    // BBB to CCC give AAA:BBB-BBB:CCC; a missing code is appended as null.
                    val flightOD = StringBuilder()
                    flightOD.append(multicityOnDs.first().origin?.code)
                    flightOD.append(":")
                    flightOD.append(multicityOnDs.first().destination?.code)
                    multicityOnDs.subList(1, multicityOnDs.size).forEach {
                        flightOD.append("-")
                        flightOD.append(it.origin?.code)
                        flightOD.append(":")
                        flightOD.append(it.destination?.code)
                    }
                    putString("flight_od", flightOD.toString())

                    // flight_pace counts days from today to the first departure, and
                    // flight_trip_duration counts days from the first to the last row's date:
                    // first departure in 5 days and last in 9 gives 5 and 4. Both are skipped when
                    // the first row has no date, and the duration also when the last row has none.
                    if (departDate != null) {
                        putLong("flight_pace", departDate.toEpochDay() - LocalDate.now().toEpochDay())
                        multicityOnDs.last().date?.let {
                            putLong("flight_trip_duration", it.toEpochDay() - departDate.toEpochDay())
                        }
                    }
                }


                // Copies params and adds the first row's airports and date, then posts it to
                // analyticsEvents as fb_mobile_search.
                val eventFB = Bundle(params).apply {

                    val first = multicityOnDs.first()

                    putString("content_type", "flight")
                    putString("content_name", "flight_search")

                    putString("guest_logged_in", webViewModel.loggedInState)

                    putString("origin_airport", first.origin?.code)
                    putString("destination_airport", first.destination?.code)

                    val f = first.date?.formatDateWithPattern("yyyy-MM-dd", webViewModel.appPersistedStorage.locale)
                    putString("departing_departure_date", f)
                }
                webViewModel.analyticsEvents.value = Event(TargetingAnalyticsBaseViewModel.AnalyticsModel("fb_mobile_search", eventFB))

                // Another copy of params for trackingEvents; start_date and end_date are both
                // taken from the first row's date.
                val event = Bundle(params).apply {

                    val first = multicityOnDs.first()

                    putString("content_type", "booking")
                    putString("content_name", "search")

                    putString("origin", first.origin?.code)
                    putString("destination", first.destination?.code)
                    putString("login_status", webViewModel.loggedInState)

                    val s = first.date?.formatDateWithPattern("yyyy-MM-dd",  webViewModel.appPersistedStorage.locale)
                    val e = first.date?.formatDateWithPattern("yyyy-MM-dd", webViewModel.appPersistedStorage.locale)
                    putString("start_date", s)
                    putString("end_date", e)
                }
                webViewModel.trackingEvents.value = Event(TargetingAnalyticsBaseViewModel.AnalyticsModel("search", event))

                val webViewUrl = sb.toString()
                val webViewTitle = selectedLocale
                // Navigation happens only after both analytics events are posted.
                val directions = NewBookingFragmentDirections.actionToNavGraphWebView(webViewTitle, webViewUrl)
                findNavController().navigate(directions)
            }
        }

        // Every promo code change is forwarded to sharedViewModel.promoCode, whose observer
        // refreshes the search row; a full rebind happens only for the FIRST_TIME state.
        rvAdapter.promoCodeChangeListener = { m ->
            if (m.promoCodeStateChange == PromoCodeStateChange.FIRST_TIME) {
                rvAdapter.notifyDataSetChanged()
            }
            sharedViewModel.promoCode.value = Event(content = m)
        }
    }

    companion object {
        /**
         * Reports whether two flight rows share both origin and destination codes, checking each
         * pair once in list order, and shows a warning on the first match. Pairs whose earlier row
         * lacks an origin or whose later row lacks a destination are skipped. With fewer than two
         * rows the outer range is empty and the result is false. Example: rows AAA to BBB and AAA
         * to BBB return true.
         */
        fun checkDuplicateRoutes(binding: MulticityBookingFragment): Boolean {

            var duplicateData = false
            val fltRows = binding.viewModel.items.filterIsInstance<RvModelMulticityOnD>()

            rangeLoop@ for (i in 0 until fltRows.size - 1) {

                subRangeLoop@ for (n in i + 1 until fltRows.size) {

                    if(fltRows[i].origin == null || fltRows[n].destination == null) {
                        continue
                    }
                    if(fltRows[i].origin?.code == fltRows[n].origin?.code && fltRows[i].destination?.code == fltRows[n].destination?.code) {
                        duplicateData = true
                        break@rangeLoop
                    }
                }
            }

            if(duplicateData) {
                val message = binding.stringProvider.getString(R.string.error_message_multi_city_booking_duplicate_origin_and_destination_error)
                binding.showWarningAlert("", message)
            }

            return duplicateData
        }
    }
}
