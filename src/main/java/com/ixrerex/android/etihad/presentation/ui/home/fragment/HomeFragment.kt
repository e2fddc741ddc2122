/*
 * Hosts the home screen: a Compose HomeScreen inside a view-binding layout, fed by HomeViewModel's
 * view state and wired to check-in, boarding-pass, calendar search and web-view navigation.
 * Startup runs in initializeViews (view state reset, day-of-travel trips fetch, event collectors)
 * and getResourceKit (soft-update dialog, then an origin-airport lookup by device location or by
 * stored country). Check-in starts as a web page opened for a result. When that page hands back
 * the journey-selection address, onPlusGradeResult continues natively with either a direct journey
 * fetch for a single traveller or passenger selection. derivedHomeViewState, written by the
 * navigation-event collector, records which trip those steps act on, and journeyID carries the
 * payment-journey id to the later payment-status callback.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobeFlowType
import com.ey.adobe.model.AdobeLinkLocation
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.adobe.model.AdobeTripMessages
import com.ey.base.webview.EyBaseWebViewActivity
import com.ey.common.NetworkUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.toWebLanguageCode
import com.ey.common.files.FileManager
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.trip.checkin.rules.BoardingPassSection
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.model.feature.trips.DOTBoardingPassPresentationModel
import com.ey.resources.GeoLocationProvider
import com.ey.resources.LocalizedStringProvider
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.databinding.FragmentHomeBinding
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity
import com.ixrerex.android.etihad.presentation.ui.common.EyWebViewActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.home.components.HomeScreen
import com.ixrerex.android.etihad.presentation.ui.home.components.HomeToolbar
import com.ixrerex.android.etihad.presentation.ui.home.components.SoftUpdateComponent
import com.ixrerex.android.etihad.presentation.ui.trips.boardingPass.ShowBoardingPassBottomSheet
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.home.HomeViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.ui.theme.AppTheme
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    /**
     * homeViewModel and tripStoreViewModel live only as long as this fragment, while the three
     * activity-scoped models outlive it. State set on those three here (check-in strings, boarding
     * passes, calendar search) stays visible to any other fragment of the same activity that uses
     * them.
     */
    internal val homeViewModel: HomeViewModel by viewModels()
    private val calendarViewModel: OnDSearchViewModel by activityViewModels()
    private val checkInViewModel: CheckInViewModel by activityViewModels()
    private val tripStoreViewModel: TripStoreViewModel by viewModels()
    internal val boardingPassViewModel: BoardingPassViewModel by activityViewModels()
    var lastUpdatedLabel=""
    var justNowLabel =""
    var minuteAgoLabel =""
    var originCountryCode = "AE"
    /**
     * Snapshot state read by HomeScreen during composition, so writing it recomposes the home
     * content, unlike the plain fields around it.
     */
    var selectedDotPosition by mutableIntStateOf(0)

    var firstName: String? = null
    var lastName: String? = null
    var genderCode: String? = null
    var titleCode: String? = null
    var paxIdValue: String? = null

    @Inject
    lateinit var filesManager: FileManager

    @Inject
    lateinit var geoLocationProvider: GeoLocationProvider

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    @Inject
    lateinit var adobePageTracker: AdobePageTracker

    @Inject
    lateinit var localizedStringProvider: LocalizedStringProvider

    @Inject
    lateinit var networkUtils: NetworkUtils

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. Each result goes to onPlusGradeResult.
     */
    private val plusGradeWebViewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPlusGradeResult(it)
        }

    /**
     * Picks the origin country without a device position, then asks for default airports. The
     * order is the value saved under cdn_based_country_selected (uppercased, and read only while
     * the enable_cdn_api remote flag is on), then the stored country, then AE. With the flag on
     * and "in" saved, the code becomes IN. With the flag off, the stored country wins even when a
     * CDN value is saved.
     */
    internal fun fetchForNoLocationPermission() {
        val isHomeDNARequestCDNLocationActiveEnabled=  RemoteConfigManager.isEnabled(
            RemoteConfigManager.RemoteConfigKeys.enable_cdn_api
        )
        val getFromCDNSharedPreference = if (isHomeDNARequestCDNLocationActiveEnabled) {
            sharedPreferencesUtils.getString(
                "cdn_based_country_selected", null
            )?.uppercase()
        } else {
            null
        }
        originCountryCode = getFromCDNSharedPreference ?: sharedPreferencesUtils.getCountry() ?: "AE"
        homeViewModel.fetchDefaultAirports(
            StringExtensions.toLanguageParam(sharedPreferencesUtils.getLanguage(), false),
            originCountryCode
        )
    }

    /**
     * Runs on every return to the screen, so the analytics flow type is set back to HOME each
     * time. The user name is fetched only for a logged-in user, and the device-id check runs
     * either way.
     */
    override fun onResume() {
        super.onResume()
        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.HOME.value)
        if (sharedPreferencesUtils.isLoggedIn()) {
            homeViewModel.fetchUserName()
        }
        homeViewModel.checkDeviceIdRegistered()
    }

    private fun setupToolbar() {
        (activity as? HomeActivity)?.configureComposeToolbar {
            // The toolbar's bell takes no argument: it opens the notifications inbox.
            HomeToolbar({ navController.navigate(R.id.inboxFragment) }, homeViewModel.viewState)
        }
    }

    // ====================== SOFT UPDATE POPUP ======================

    private fun showSoftUpdate() {
        // The local name shadows the binding property and holds the ComposeView that the
        // soft-update dialog is drawn into.
        val binding = (binding as FragmentHomeBinding).softUpdateComposeView
        binding.setContent {

            var title by remember { mutableStateOf("") }
            var message by remember { mutableStateOf("") }
            // Read once, when the content is first composed. A later change to
            // is_soft_upgrade_visible does not show or hide the dialog until setContent runs
            // again.
            val showDialog by remember { mutableStateOf(sharedPreferencesUtils.preferences.getBoolean("is_soft_upgrade_visible",false)) }

            // Title and message are filled after the first frame, so the component first composes
            // with empty strings and then recomposes with the stored text. A missing key gives an
            // empty string.
            LaunchedEffect(Unit) {
                title = sharedPreferencesUtils.preferences.getString("update_available_title", "") ?: ""
                message = sharedPreferencesUtils.preferences.getString("update_available_text", "") ?: ""
            }

            SoftUpdateComponent(
                requireContext(),
                title,
                message,
                showDialog
            ) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = "market://details?id=${requireContext().packageName}".toUri()
                startActivity(intent)
            }
        }
    }

    // ====================== NAVIGATION ======================

    internal fun launchWebView(requiredUrl: String) {
        // Nothing happens when offline: no web view opens and no message is shown.
        // FLAG_ACTIVITY_SINGLE_TOP reuses a web-view activity already on top of the stack instead
        // of stacking a second one.
        if (networkUtils.isOnline()) {
            val bundle = bundleOf("WV_REQ_URL" to requiredUrl)
            val intent = Intent(activity, EyWebViewActivity::class.java).apply {
                putExtras(bundle)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(intent)
        }
    }

    /**
     * Only the first day-of-travel entry decides the path. With exactly one traveller, the cache
     * is cleared, the screen is marked loaded and the journey is fetched at once, with a null name
     * or PNR sent as empty strings. Otherwise, including when there is no entry, passenger
     * selection opens. The trip-added analytics event is sent on both paths.
     */
    private fun navigateToCheckIn(lastName: String?, pnr: String?, flightID: String?) {
        val dot = homeViewModel.viewState.value.dayOfTravelList?.firstOrNull()
        if (dot != null && dot.totalTravellerCount == 1) {
            // The model is activity-scoped, so its cache can still hold responses from an earlier
            // check-in. It is cleared before this fetch.
            checkInViewModel.cachedResponses.clear()
            checkInViewModel.isScreenLoaded.value = true
            // The journey is picked by the flight id (CheckInManager), as passenger selection stores it.
            checkInViewModel.updateViewStateStrings(pnr, lastName, flightID)
            checkInViewModel.getJourneyData(lastName ?: "", pnr ?: "")
            checkInViewModel.trackAdobeAction(
                AdobeTrackActionModel(
                    eventName = AdobeEventName.CHECKIN_START.eventName,
                    linkName = AdobeLinkName.CHECKIN_BUTTON.value,
                    linkLocation = AdobeLinkLocation.HOME.value
                ),
                null
            )
        } else {
            navigateToPaxSelection(pnr, lastName, flightID)
        }
        triggerAnalyticsEventOnCheckIn(pnr)
    }

    /**
     * Boarding-pass data comes from derivedHomeViewState, not from the arguments, so it describes
     * the trip last set by the navigation-event collector. The arguments only feed the fetch and
     * the destination bundle, and a null PNR is fetched as an empty string but put in the bundle
     * as null.
     */
    private fun navigateToPaxSelection(pnr: String?, lastName: String?, flightID: String?) {
        boardingPassViewModel.setBoardingPassData(
            derivedHomeViewState?.checkInStatusResponse?.checkInStatus,
            derivedHomeViewState?.segmentOrigin
        )
        boardingPassViewModel.fetchBoardingPasses(pnr.orEmpty(), flightID, null, derivedHomeViewState?.boardingPasses)
        navController.navigate(
            R.id.checkinFragment,
            Bundle().apply {
                putString("record_locator", pnr)
                putString("last_name", lastName)
                putString("flightId", flightID)
            }
        )
    }

    private fun navigateToPassengerInfoScreen() {
        // Set before navigating, so the flag is already true when the destination is created.
        checkInViewModel.setIsPageVisible(true)
        navController.navigate(R.id.checkInFragment)
    }

    // ====================== PLUS GRADE ======================

    private fun onPlusGradeResult(result: ActivityResult) {
        // A result without data, or with an address lacking the journey-selection path, does
        // nothing. Otherwise the trip held in derivedHomeViewState goes to the native check-in. If
        // that field is still null, navigateToCheckIn gets a null name, PNR and flight id.
        val returnURL = result.data?.getStringExtra("REDIRECTED_URL")
        Timber.d("Return URL: $returnURL")
        if (returnURL?.contains("/onlinecheckin/journey/journey-selection") == true) {
            val dot = derivedHomeViewState
            navigateToCheckIn(dot?.lastName, dot?.pnr, dot?.flightId)
        }
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        showSoftUpdate()
        resourceKit.getCountryNameCodeList()
        // Location services off (1) fall back to the country-based lookup. Only services on (2)
        // read the device position, and without the location permission that lookup reports 2
        // and falls back too.
        resourceKit.geoLocationProvider.checkLocationServices { status ->
            when (status) {
                2 -> {
                    // ResourceKit stores the fix's country (the geo country code the stopover
                    // check sends). Location and address are kept in fields before the origin
                    // lookup runs, so later code can reuse the same fix.
                    resourceKit.getLocation({ fetchForNoLocationPermission() }) { location, address ->
                        currentLocation = location
                        currentAddress = address
                        fetchOriginAirportApi(location, address)
                    }
                }

                else -> fetchForNoLocationPermission()
            }
        }
    }

    override fun initializeViews() {
        // Reset before the toolbar and content read the state, so the content composed below
        // starts from the reset state rather than one left from an earlier view.
        // getDayOfTravelTrips(true) then reloads the trips, and the retry button repeats that same
        // call.
        homeViewModel.resetViewState()
        setupToolbar()
        val composeView = binding.composeView

        homeViewModel.getDayOfTravelTrips(true)
        sharedPreferencesUtils.putString("ADOBE_SITE_SECTION","home")

        sharedPreferencesUtils.setAnalyticsFlowType(AdobeFlowType.HOME.value)
        // Clears boarding-pass input and state in the shared model. The same reset runs again in
        // onDestroyView.
        boardingPassViewModel.setBoardingPassData(null, emptyList<String>())
        boardingPassViewModel.resetBoardingPassState()
        composeView.setContent {
            AppTheme(false, false) {
                // onPlusGradeFlow opens a URL in the result-returning web view. startCheckInFlow
                // reads derivedHomeViewState, which is null (empty PNR and name) until a
                // navigation event arrives. originCountryCode is passed by value, so a later
                // change shows only after a recomposition.
                HomeScreen(
                    viewState = homeViewModel.viewState,
                    onPlusGradeFlow = ::launchCheckInWebView,
                    filesManager = filesManager,
                    resourceKit = resourceKit,
                    boardingPassViewModel = boardingPassViewModel,
                    handleRetry = { homeViewModel.getDayOfTravelTrips(true) },
                    originCountryCode = originCountryCode,
                    calendarViewModel = calendarViewModel,
                    selectedDotPosition=selectedDotPosition,
                    startCheckInFlow = { startCheckInFlow(derivedHomeViewState) },
                    adobePageTracker=adobePageTracker,
                    adobeEventTracker=adobeEventTracker
                )
            }
        }
        // Observe view model events
        viewLifecycleOwner.lifecycleScope.launch { checkInViewModel.passengerInfoEvent.collect { navigateToPassengerInfoScreen() } }
        // These collectors use the view's lifecycle scope, so they stop when the view is destroyed
        // and start anew each time initializeViews runs. The journey id is stored before
        // navigating so onCheckInPaymentStatusReceived can pass it to the summary, and each
        // emission replaces the previous id.
        viewLifecycleOwner.lifecycleScope.launch {
            checkInViewModel.paymentJourneyId.collect { journeyId ->
                journeyID = journeyId
                navigateToPaymentPage(journeyId)
            }
        }
        // Each URL from the home model opens in the plain web view, with no result, and only when
        // online.
        viewLifecycleOwner.lifecycleScope.launch { homeViewModel.uiEvents.collect { url -> launchWebView(url) } }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event both records its trip in derivedHomeViewState and starts the web check-in
            // for it, so a later result in onPlusGradeResult acts on that same trip.
            homeViewModel.navigationEvents.collect { dot ->
                derivedHomeViewState = dot
                startCheckInFlow(dot)
            }
        }
    }
    var journeyID:String?=null
    /**
     * Opens the check-in summary with the journey id from the last payment-journey event (null if
     * none came) and the raw payment response. The summary is marked as already checked in and
     * gets an empty journey element id.
     */
    override fun onCheckInPaymentStatusReceived(responseData: String?) {
        navController.navigate(
            R.id.checkInSummaryFragment,
            Bundle().apply {
                putString("JOURNEY_ID", journeyID)
                putString("JOURNEY_ELEMENT_ID", "")
                putBoolean("IS_ALREADY_CHECKED_IN", true)
                putString("CHECKIN_PAYMENT_RSEULT_KEY", responseData)
            }
        )
    }

    var derivedHomeViewState: DOTPresentationModel? = null
    lateinit var requestModel: ManageRequestModel

    /**
     * Builds the web check-in URL from the trip and the stored app language; a null trip or field
     * becomes an empty string. The table turns app codes into web language tags, and any other
     * code is lowercased, so GB gives en and an unlisted FR gives fr. The last name is
     * form-encoded, so O Neil is sent as O+Neil, while the PNR and language go in unencoded.
     */
    internal fun startCheckInFlow(dot: DOTPresentationModel?) {
        val pnr = dot?.pnr ?: ""
        val lastName = dot?.lastName ?: ""
        val languageCode = resourceKit.sharedPreferencesUtils.getLanguage().orEmpty()
        val lang = when (languageCode) {
            "CN" -> "zh-Hans"
            "GB" -> "en"
            "HI" -> "hi-in"
            "JP" -> "ja"
            "KO" -> "kr"
            "PO" -> "pt"
            "TK" -> "tr"
            "TW" -> "zh-Hant"
            "VI" -> "vi-vn"
            else -> languageCode.lowercase(Locale.ENGLISH)
        }
        val urlFormat = "https://digital.airline.example/onlinecheckin/identification?pnr={0}&lastName={1}&lang={2}&NO_FOOTER=true"
        // Arguments follow the placeholder order: {0} is the PNR, {1} the encoded last name, {2}
        // the language.
        val formattedData = StringExtensions.formatWithArgs(urlFormat, listOf(pnr, URLEncoder.encode(lastName, "UTF-8"), lang))
        launchCheckInWebView(formattedData)
    }

    /**
     * The web check-in (or an offer page on its way) in the in-app browser, asked to hand back the
     * address it is sent on to: the journey selection goes on natively (onPlusGradeResult).
     */
    private fun launchCheckInWebView(url: String) = plusGradeWebViewLauncher.launch(
        Intent(requireContext(), EyWebViewActivity::class.java).putExtra("WV_REQ_URL", url)
            .putExtra(EyBaseWebViewActivity.ENABLE_RESULT, true)
    )

    //launching calendar page
    fun launchCalendarPage(originAirportCode : String,destinationAirportCode : String,departureDate : LocalDate?,returnDate : LocalDate?,cabinType : String) {
        // The prefill runs before the navigate call in the same coroutine, so the bundle reads the
        // just-prefilled search data.
        lifecycleScope.launch {
            calendarViewModel.prefillSearchDataForCalendar(
                originAirportCode,
                destinationAirportCode,
                departureDate,
                returnDate,
                cabinType
            )
            // the calendar's header: the prefilled search's destination city and passenger count
            navController.navigate(R.id.calendarFragment, bundleOf("subTitle" to calendarViewModel.getSearchData().destinationAirport?.cityName, "passengersDetails" to calendarViewModel.paxCountText.value))
        }
    }


    /**
     * A null journey id leaves an empty path segment. The language here comes from
     * toWebLanguageCode, not from the table in startCheckInFlow.
     */
    private fun navigateToPaymentPage(journeyId: String?) {
        val urlFormat = StringExtensions.formatWithArgs(
            "https://digital.airline.example/onlinecheckin/journey/app/payment/{0}?lang={1}",
            listOf(
                journeyId ?: "",
                sharedPreferencesUtils.getLanguage().toWebLanguageCode(),
            )
        )
        launchCheckInPaymentActivity(
            urlFormat,
            EYPaymentActivity::class.java
        )
    }


    private fun triggerAnalyticsEventOnCheckIn(pnr: String?) {
        // The trip-store state is reset synchronously, before the coroutine that sends the event
        // starts. The PNR passed along may be null.
        tripStoreViewModel.resetState()
        lifecycleScope.launch {
            val msg = AdobeTripMessages.BOOKING_SUCCESSFULLY_ADDED.value
            tripStoreViewModel.sendAdobeAnalytics(
                AdobeTrackActionModel(
                    eventName = AdobeEventName.TRIP_ADDED.eventName,
                    linkName = AdobeLinkName.ADD.value,
                    linkLocation = AdobeLinkLocation.NAVIGATION.value
                ), true,msg,pnr
            )
        }
    }

    public override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The boarding-pass model is activity-scoped and outlives this view, so its state is
        // cleared here as well as at the next initializeViews.
        boardingPassViewModel.resetBoardingPassState()
    }

    fun fetchOriginAirportApi(location: Location?,address: Address?) {
        // Without a location, the map stays empty and the origin lookup is sent with only the
        // locale. With one, it sends longitude, latitude, the address's country code (empty when
        // there is no address) and a limit of 3.
        val param = HashMap<String, Any>()
        if (location != null) {
            param["long"] = location.longitude
            param["lat"] = location.latitude
            param["country"] = address?.countryCode ?: ""
            param["limit"] = 3
        }
        homeViewModel.fetchOriginAirport(
            StringExtensions.toLocaleParam(sharedPreferencesUtils.getLanguage()),
            param
        )
    }
    var currentLocation: Location? =null

    var  currentAddress: Address?=null
    var isLocationEnabled: Boolean = false

    fun triggerAnalyticsEvent(
        eventName: String? = null,
        linkLocation: String? = null,
        siteSection1: String? = null,
        linkName: String?,
        webLink: String? = null,
        linkType: String? = null,
        isConversion : Boolean = false
    ){
        // linkLocation defaults to the BUTTON value and a null linkName becomes an empty string.
        // The event is sent with an empty context map.
        val model = AdobeTrackActionModel(
            eventName = eventName,
            linkLocation = linkLocation ?: AdobeLinkLocation.BUTTON.value,
            linkName = linkName.orEmpty(),
            webLink = webLink,
            isConversion = isConversion,
            siteSection1 = siteSection1,
            linkType = linkType
        )
        adobeEventTracker.trackAction(model, emptyMap())
    }

    @Composable
    fun ShowBoardingPass(
        resourceKit: ResourceKit,
        boardingPassList: List<BoardingPassSection<DOTBoardingPassPresentationModel>>,
        data: BoardingPassData? = null,
        lastUpdatedTime: Long,
        onClickDigitalView: (String, DOTBoardingPassPresentationModel) -> Unit,
        status: CheckInStatus? = null,
        onSheetClosed: () -> Unit
    ) {
        // Nothing is drawn for an empty list.
        if (boardingPassList.isNotEmpty()) {
            ShowBoardingPassBottomSheet(
                resourceKit,
                boardingPassList,
                data,
                onClickDigitalView,
                lastUpdatedTime,
                status,
                onSheetClosed
            )
            // Sent once each time the sheet enters composition with a non-empty list.
            LaunchedEffect(Unit) {
                triggerAnalyticsEvent(linkName= AdobeLinkName.SHOW_BOARDING_PASS_BOTTOM_SHEET_HOME.value)
            }
        }
    }

}
