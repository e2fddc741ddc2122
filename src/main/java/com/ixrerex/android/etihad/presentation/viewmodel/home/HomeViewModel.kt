/*
 * Drives the home screen: it keeps one HomeViewState in a StateFlow and fills it from cached
 * trips, banners, deals, labels and the profile, and from repository fetches when the device is
 * online. onInitialisation sets things up: it resets the state, reloads the day-of-travel trips,
 * builds the label map, loads the cached banners and banner prices, registers four app-wide
 * observers that onCleared removes, and starts collecting the notification count. Successful trip
 * results pass through _resourceState into handleUpcomingResponse, which fills the cards,
 * refreshes the first trip and stores its PNR and last name. processSmartRecommendations later
 * reads those two values to build deeplinks. Much of the work sits in loader, job and collector
 * classes and aliased top-level functions that receive this instance, which is why most
 * dependencies are public properties.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.FlowType
import com.ey.base.NavigationEvent
import com.ey.base.GlobalConfigHelper
import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.TripEntity
import com.ey.cache.roomdb.entity.converter.FlightStatusConverter
import com.ey.cache.roomdb.entity.converter.HomeBannersConverter
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.cache.roomdb.repository.BaggageStatusCacheRepository
import com.ey.cache.roomdb.repository.BannerDynamicPricingCacheRepository
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.HomeBannerCacheRepository
import com.ey.cache.roomdb.repository.NotificationsCacheRepository
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.cache.roomdb.util.HomeBannerType
import com.ey.common.EYDateUtils
import com.ey.common.NetworkUtils
import com.ey.common.RemoteConfigManager
import com.ey.common.extentions.ContextExtensions
import com.ey.common.extentions.StringExtensions
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.ancillary.CartCategory
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.model.feature.home.ManageRequestModel
import com.ey.model.feature.home.SmartRecommendation
import com.ey.model.feature.settings.profile.Profile
import com.ey.model.feature.trips.response.Trip
import com.ey.network.AppStateManager
import com.ey.resources.ResourceKit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.data.repository_impl.login.LoginAuthRepositoryImpl
import com.ixrerex.android.etihad.data.repository_impl.trips.DOTPresentationModel
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import com.ixrerex.android.etihad.domain.repository.devicemanagement.DeviceRegistrationRepository
import com.ixrerex.android.etihad.domain.repository.home.DeeplinkHelper
import com.ixrerex.android.etihad.domain.repository.home.HomeRepository
import com.ixrerex.android.etihad.domain.repository.search.GlobalConfigRepository
import com.ixrerex.android.etihad.domain.repository.settings.profile.ProfileRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripStoreManager
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import com.ixrerex.android.etihad.presentation.viewmodel.trips.AddTripViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import com.ey.cache.roomdb.entity.converter.BaggageStatusConverter
import com.ey.model.feature.home.response.BaggageSegment
import kotlinx.coroutines.withContext
// The split-out bodies of the members of the same name (a member would shadow them).
import com.ixrerex.android.etihad.presentation.viewmodel.home.navigateToFlightLoad as emitFlightLoadPage
import com.ixrerex.android.etihad.presentation.viewmodel.home.navigateToSelfReacc as emitSelfReaccPage
import com.ixrerex.android.etihad.presentation.viewmodel.home.navigateToWeb as emitWebPage
import com.ixrerex.android.etihad.presentation.viewmodel.home.updateAncillaryIntoDB as updateAncillaryTripIntoDB
import com.ixrerex.android.etihad.presentation.viewmodel.home.observeNewNotificationsCount as collectNewNotificationsCount

/**
 * Hilt builds this view model. Six of the dependencies go on to AddTripViewModel. The tracker and
 * the check-in cache are not kept here. The other dependencies stay public so that helper classes
 * given this instance can reach them.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    val resourceKit: ResourceKit,
    val tripCacheRepository: TripCacheRepository,
    val tripRepository: TripRepository,
    val homeRepository: HomeRepository,
    val flightStatusCacheRepository: FlightStatusCacheRepository,
    val sharedPreferencesUtils: SharedPreferencesUtils,
    private val networkUtils: NetworkUtils,
    private val tripStoreManager: TripStoreManager,
    val publicCacheRepository: PublicCacheRepository,
    val homeBannerCacheRepository: HomeBannerCacheRepository,
    val globalConfigRepository: GlobalConfigRepository,
    val globalConfigHelper: GlobalConfigHelper,
    val baggageStatusCacheRepository: BaggageStatusCacheRepository,
    val bannerDynamicPricingCacheRepository: BannerDynamicPricingCacheRepository,
    tracker: AdobeEventTracker,
    val profileRepository: ProfileRepository,
    val notificationsCacheRepository: NotificationsCacheRepository,
    checkInCacheRepository: CheckInCacheRepository,
    val loginAuthRepository: LoginAuthRepositoryImpl,
    val deviceRegistrationRepository: DeviceRegistrationRepository,
    val ancillaryRepository: AncillaryRepository
) : AddTripViewModel(
    tripRepository,
    sharedPreferencesUtils,
    tripCacheRepository,
    tracker,
    checkInCacheRepository,
    flightStatusCacheRepository,
) {
    /**
     * Set only in handleUpcomingResponse, once a first day-of-travel trip exists. Reading either
     * property before then throws UninitializedPropertyAccessException.
     * processSmartRecommendations reads both whenever an item needs a generated link.
     */
    lateinit var deepLinkPnr: String
    lateinit var deepLinkLastName: String
    /**
     * UI state for the Home screen.
     */
    val mutableViewState = MutableStateFlow(HomeViewState())
    /**
     * Read-only view of the state. onInitialisation reads viewState.value.texts straight after
     * fetchLabels has written it.
     */
    val viewState = mutableViewState.asStateFlow()

    var tripList: List<Any> = emptyList()

    /**
     * One-time navigation events: the web pages to open (navigateToWeb, navigateToFlightLoad and
     * navigateToSelfReacc emit them). The flow has no replay, so an event emitted while nothing
     * is collecting is lost.
     */
    val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>()

    /** The addresses of the web pages to open, as the screen's web view takes them. */
    val uiEvents: Flow<String> = mutableNavigationEvents
        .filterIsInstance<NavigationEvent.OpenWebView>()
        .map { it.url.orEmpty() }

    /** The day-of-travel trip whose check-in the screen starts. */
    private val _navigationEvents = MutableSharedFlow<DOTPresentationModel>()
    /**
     * Read-only view of the check-in trigger. Like the web events, it has no replay, so only
     * collectors that are active at the time receive an event.
     */
    val navigationEvents = _navigationEvents.asSharedFlow()

    /** Manage-sheet items of the services-and-extras section (ManageListLoader fills it). */
    val cachedItems = ArrayList<SmartRecommendation>()

    /** Manage-sheet items of the airport-experience section. */
    val pendingTrips = ArrayList<SmartRecommendation>()

    /**
     * Starts as Loading. The init collector acts only on Success, so this first value changes
     * nothing. StateFlow also drops a value that equals the current one, so the same Success set
     * twice is handled once.
     */
    private val _resourceState = MutableStateFlow<Resource<*>>(Resource.Loading<Any>())
    val resourceState2 = _resourceState.asStateFlow()

    /**
     * Manage-sheet result, exposed read-only as manageList.
     */
    private val _manageList = MutableLiveData<Resource<*>>()
    val manageList: LiveData<Resource<*>> = _manageList

    /**
     * Popular and new destinations result, exposed read-only as popularDestinations.
     */
    private val _popularDestinations = MutableLiveData<Resource<*>>()
    val popularDestinations: LiveData<Resource<*>> = _popularDestinations

    /** The dashboard greeting's name (salutation and first name) and the member's last name, as the fragment's greeting sets them. */
    val mutableBannerLiveData = MutableLiveData<String>()
    val firstNameLiveData: LiveData<String> = mutableBannerLiveData
    val mutableLastNameLiveData = MutableLiveData<String>()
    val lastNameLiveData: LiveData<String> = mutableLastNameLiveData

    /**
     * Stays null until fetchOriginAirport gets a non-empty successful list. It then holds the
     * nearest airport's code.
     */
    private val _originAirport = MutableStateFlow<String?>(null)
    val originAirport = _originAirport.asStateFlow()

    /**
     * Each observer holds this view model. They are registered with observeForever on app-wide
     * LiveData, so they keep it reachable until onCleared removes them.
     */
    private val logoutStateObserver = LogoutStateObserver(this)
    private val tripRefreshObserver = TripRefreshObserver(this)
    private val retrieveTripFromServerObserver = RetrieveTripFromServerObserver(this)
    private val logoutAPITriggerObserver = LogoutAPITriggerObserver(this)

    /**
     * Removes the four observers that onInitialisation registers. LiveData ignores removal of an
     * observer that was never added, so this also works when onInitialisation never ran.
     */
    override fun onCleared() {
        AppStateManager.active.removeObserver(logoutStateObserver)
        AppStateManager.errorMessage.removeObserver(tripRefreshObserver)
        AppStateManager.networkAvailable.removeObserver(retrieveTripFromServerObserver)
        AppStateManager.lastError.removeObserver(logoutAPITriggerObserver)
        super.onCleared()
    }

    /**
     * Runs for the whole life of viewModelScope. Every Success held by _resourceState goes through
     * handleUpcomingResponse with updateFilterList true, so the first trip is refreshed and the
     * deep-link fields are set each time.
     */
    init {
        viewModelScope.launch {
            _resourceState.collect { handleUpcomingResponse(it, true) }
        }
    }

    /**
     * Copies only the current login flag into the state and leaves every other field as it is.
     */
    fun resetViewState() {
        mutableViewState.update { currentState ->
            currentState.copy(
                isLoggedIn = sharedPreferencesUtils.isLoggedIn(),
            )
        }
    }


    /**
     * Loads the manage sheet of a trip. [isInCheckInWindow] sends the seat items of a trip in its
     * check-in window to the check-in site instead of the booking site.
     */
    fun fetchManageList(modal : ManageRequestModel, langCode : String, isInCheckInWindow: Boolean) {
        // The request and its mapping run in ManageListLoader, which receives this view model
        // along with the request, language and check-in-window flag.
        launchSafely {
            ManageListLoader(this@HomeViewModel, modal, langCode, isInCheckInWindow).load()
        }
    }

    /**
     * Loads the destinations config stored under urlPath inside a launchSafely coroutine.
     */
    fun fetchPopularAndNewDestinations(urlPath : String) {
        launchSafely {
            collectPopularAndNewDestinations(urlPath)
        }
    }

    /**
     * Acts only on Resource.Success, so Loading and Error leave the state untouched. The data is
     * cast unchecked to a list of TripEntity. mapNotNull skips entities with a null value and
     * trips that parseTrip returns as null. With updateFilterList false, only the card list is
     * updated.
     */
    suspend fun handleUpcomingResponse(
        res: Resource<*>,
        updateFilterList: Boolean
    ) {
        if (res is Resource.Success) {
            // Convert the cached trip entities into trips
            val upcoming = (res.data  as List<TripEntity>?)?.mapNotNull { entity ->
                entity.value?.let { TripConverter().parseTrip(it) }
            }?.toMutableList()

            // No upcoming trips: clear the list
            if (upcoming.isNullOrEmpty()) {
                // With no trips, the cards are cleared. The earlier deepLinkPnr and
                // deepLinkLastName stay as they were, and no refresh is started.
                mutableViewState.update { it.copy(dayOfTravelList = emptyList()) }
                return
            }

            // tripStoreManager turns the parsed trips into the card models. A null result is shown
            // as an empty list, and the refresh step below is skipped.
            val tripList = tripStoreManager.getCurrentTripData(upcoming)

            // Update state (single source for UI)
            mutableViewState.update { it.copy(dayOfTravelList = tripList ?: emptyList()) }

            // Rebuild the deep link data from the first trip
            if (updateFilterList && tripList != null) {
                // The first card is expected to be a DOTPresentationModel. An item of any other
                // type makes this cast throw, while an empty list gives null and the refresh step
                // is skipped.
                val firstTrip = tripList.firstOrNull() as DOTPresentationModel?
                if (firstTrip != null) {
                    // The network check picks between a server refresh and an immediate "refresh
                    // done".
                    val isNetworkAvailable = ContextExtensions.isNetworkAvailable(networkUtils.context)
                    val lastName = firstTrip.lastName
                    val pnr = firstTrip.pnr
                    if (isNetworkAvailable) {
                        // A missing PNR or last name is passed on as an empty string.
                        // The day-of-travel refresh of the trip (BaseTripViewModel.dotRefreshTrip);
                        // the saved trip reloads the cards (onTripUpdated).
                        dotRefreshTrip(lastName ?: "", pnr ?: "", true) { trip -> trip?.let(::onTripUpdated) }
                    } else {
                        // Offline, the refresh is marked done at once, so the cards do not wait
                        // for a server answer.
                        onFlightStatusError(0,"")
                    }
                    // Stored whether or not the device is online. A missing PNR or last name is
                    // stored as an empty string, the same values that were passed to
                    // dotRefreshTrip.
                    deepLinkPnr = pnr ?: ""
                    deepLinkLastName = lastName ?: ""
                }
            }
        }
    }
    /**
     * Drives the full-screen loader. onInitialisation turns it off at the end of a call made with
     * showLoader.
     */
    fun setLoading(isLoading: Boolean) {
        mutableViewState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Drives the pull-to-refresh spinner and touches no other field.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        mutableViewState.update { it.copy(isPullToRefreshing = isRefreshing) }
    }

    /**
     * Set once a trip update is handled (onTripUpdated) and cleared when the sheet of previously
     * added unpaid items closes.
     */
    fun setInitialLoadComplete(isComplete: Boolean) {
        // Stored as isUnpaidAncillaryDataUpdated, which is the flag the screen watches for the
        // unpaid-items sheet.
        mutableViewState.update { it.copy(isUnpaidAncillaryDataUpdated = isComplete) }
    }

    /** Opens the flight-load page at [url] in the web view. */
    fun navigateToFlightLoad(url: String) {
        viewModelScope.launch {
            // The event is emitted from a new coroutine. emit on a MutableSharedFlow without a
            // buffer waits for active subscribers and returns at once when there are none, so in
            // that case the page is never opened.
            emitFlightLoadPage(this@HomeViewModel, url)
        }
    }

    /**
     * Opens the self re-accommodation page at [url]; the event is tagged FlowType.SELF_REACC.
     */
    fun navigateToSelfReacc(url: String) {
        viewModelScope.launch {
            // Same delivery as the flight-load page. Only the tag attached by the top-level
            // function differs.
            emitSelfReaccPage(this@HomeViewModel, url)
        }
    }

    /**
     * The top-level function takes the url before the flow type, the reverse of this method's
     * parameters.
     */
    fun navigateToWeb(flowType: FlowType, url: String) {
        viewModelScope.launch {
            emitWebPage(this@HomeViewModel, url, flowType)
        }
    }

    /**
     * Loads the labels, banners and observers for the home screen.
     */
    suspend fun onInitialisation(showLoader: Boolean) {

        // A loader call replaces the whole state with a fresh HomeViewState, dropping cards,
        // banners and texts. It keeps only the login flag, then reloads the trips as a refresh,
        // which starts the server refresh of the first trip.
        if (showLoader){
            mutableViewState.update { HomeViewState(isLoggedIn = sharedPreferencesUtils.isLoggedIn()) }
            getDayOfTravelTrips(true)
        }
        // fetchLabels writes texts synchronously through update, so the read on the next line
        // already sees the new labels.
        fetchLabels(resourceKit)
        val labels = viewState.value.texts
        // flyingFrom and whereTo both get the "where to" label, and isHintText marks the origin as
        // hint text. setDeepLinkCredentials later writes a real city into flyingFrom without
        // clearing isHintText. A label missing from the map becomes an empty string.
        mutableViewState.update { it.copy(
            flyingFrom = labels["whereTo"] ?: "",
            isHintText = true,
            flyingTo = labels["flyingTo"] ?: "",
            whereTo = labels["whereTo"] ?: "",
            airportCode = labels["nearestAirportCode"] ?: ""
        )
        }
        // Applies the login flag again after the label update, so both paths (with and without the
        // loader) end with the current value.
        resetViewState()

        val isNetworkNotAvailable = !ContextExtensions.isNetworkAvailable(networkUtils.context)
        // All three flags share one value: true when the device is offline. For example, offline
        // gives getBannersFromDB(true, true, true). The network is checked once for each argument.
        getBannersFromDB(isNetworkNotAvailable,!ContextExtensions.isNetworkAvailable(networkUtils.context) , !ContextExtensions.isNetworkAvailable(networkUtils.context))

        // Starts the banner price load in its own coroutine. It uses the API when online and the
        // cache otherwise.
        loadBannerDynamicPricing(false)
        // observeForever is not tied to a lifecycle, so these observers stay registered until they
        // are removed. The same observers are reused, so a repeated call adds none.
        AppStateManager.active.observeForever(
            logoutStateObserver
        )
        // The same observer instances are used on every call. LiveData ignores a repeated
        // observeForever of an observer that is already registered, so calling onInitialisation
        // again adds no duplicates.
        AppStateManager.errorMessage.observeForever(tripRefreshObserver)

        AppStateManager.networkAvailable.observeForever(
            retrieveTripFromServerObserver
        )

        AppStateManager.lastError.observeForever(
            logoutAPITriggerObserver
        )

        // The loader is cleared only when this call turned it on, after the labels and banner
        // loads have started.
        if (showLoader ) {
            setLoading(false)
        }

        // Observe notification count
        viewModelScope.launch{
            // Each call to onInitialisation launches another coroutine for the notification count.
            collectNewNotificationsCount(this@HomeViewModel)
        }
    }
    /** Shows (or hides) the "removed from cart" banner of a deleted ancillary. */
    fun setBannerVisible(isVisible: Boolean) {
        // Drives the "removed from cart" banner shown after previously added services are deleted.
        mutableViewState.update { it.copy(isAncillaryDeletedSuccessful = isVisible) }
    }

    /**
     * Marks the trip refresh as done (with an error), which lets the day-of-travel cards retry.
     */
    fun onFlightStatusError(strCode: Int = 0, message: String) {
        // Setting isTripRefreshedDone is the only change made to the state.
        mutableViewState.update { it.copy(isTripRefreshedDone = true) }
    }

    fun onRefresh() {
        // Implementation if needed
    }

    /**
     * The timestamp is saved first, then the trips are reloaded without the refresh flag, so
     * isTripRefreshedDone is not touched by that call before it is set here.
     */
    fun onTripUpdated(trip: Trip?) {
        // Save the current date and time as "last updated"
        val currentTime = EYDateUtils.currentDateTimeLabel()
        // saveWithTimestamp receives the shared preferences, both preference keys and the current
        // date-time label.
        saveWithTimestamp(
            sharedPreferencesUtils,
            "last_updated_date_and_home_page",
            currentTime,
            "last_updated_time_home_pull_to_refresh"
        )

        // Reloads without the refresh flag, so getDayOfTravelTrips does not overwrite
        // isTripRefreshedDone before the next line sets it to true.
        getDayOfTravelTrips(false)
        mutableViewState.update {
            it.copy(
            isTripRefreshedDone = true)
        }
        // Marks the unpaid-items data as updated after every handled trip update.
        setInitialLoadComplete(true)
    }

    fun callProfileApiAndInsert() {
        launchSafely {
            // The profile request and caching run in CallProfileApiAndInsertJob. When the cache
            // write reports success, ProfileInsertedCollector shows the name.
            CallProfileApiAndInsertJob(this@HomeViewModel).run()
        }
    }

    /**
     * Checks in the background whether the current device ID is registered.
     */
    fun checkDeviceIdRegistered() {
        // The catch covers only the launch call. An exception thrown by the job's run happens
        // inside the coroutine and is not caught by this block.
        try {
            viewModelScope.launch {
                CheckDeviceIdRegisteredJob(this@HomeViewModel).run()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error checking device ID registration")
        }
    }
    /**
     * Clears the ancillaries of the cached trip [pnr]; with [isSeatUpdated] the day-of-travel
     * trips are reloaded once it is saved.
     */
    fun updateAncillaryIntoDB(pnr: String, isSeatUpdated: Boolean) {
        viewModelScope.launch {
            // The body lives in the top-level function imported as updateAncillaryTripIntoDB. The
            // import alias is needed because this member has the same name and would otherwise
            // shadow it.
            updateAncillaryTripIntoDB(pnr, isSeatUpdated)
        }
    }

    /** Deletes the services of [categories] from the journey [pnr] in one call. */
    fun deleteAllPreviouslyAddedAncillaryData(pnr : String?, categories : List<CartCategory>){
        viewModelScope.launch {
            // A null PNR is passed on as an empty string, and all categories go to one job run.
            DeleteAllPreviouslyAddedAncillaryDataJob(this@HomeViewModel, pnr.orEmpty(), categories).run()
        }
    }
    fun fetchUserName() {
        viewModelScope.launch {
            // The lookup runs in executeFetchUserName inside viewModelScope.
            executeFetchUserName()
        }
    }

    /** Shows the signed-in member's name and title from the cached profile. */
    internal suspend fun fetchUserNameBlock() {
        // Takes only the first emission of the public cache and the first entity in it. With no
        // cached profile, all four name fields below are set to null, which clears any name shown
        // before.
        val entity = publicCacheRepository.getPublicCache().first().data?.firstOrNull()
        // The profile is stored as JSON in the entity and parsed here with the same adapter
        // insertProfileCoro used to write it.
        val profile = entity?.profileJson?.let { ProfileConverter().profileAdapter.fromJson(it) }
        mutableViewState.update {
            it.copy(
                userFirstName = profile?.firstName,
                userLastName = profile?.lastName,
                userTitle = profile?.title,
                userGender = profile?.gender
            )
        }
    }

    /**
     * Rewrites the items in place and returns nothing. Only items whose deeplinkUrl is null or
     * empty get a new link. Items that already have a link keep it exactly, placeholders included.
     * When any item is rewritten, deepLinkPnr and deepLinkLastName must already be set.
     */
    fun processSmartRecommendations(plistNbs: ArrayList<SmartRecommendation>, labelsjson: JSONObject, upsEligible: Boolean) {
        for (item in plistNbs) {
            // Key used for the JSON lookup
            val rawDeeplink = item.deeplinkUrl
            // For nbaKey "seat" the lookup key is "ancillaries.seat.linkURL". A null nbaKey is
            // written by the string template as "ancillaries.null.linkURL".
            val linkURLJSONString = "ancillaries.${item.nbaKey}.linkURL"

            // Only parse if deeplinkUrl is null or empty
            if (rawDeeplink.isNullOrEmpty()) {
                // A missing "ancillaries.<nbaKey>.linkURL" label gives an empty link.
                item.deeplinkUrl = labelsjson.optString(linkURLJSONString)
                // The match is case-insensitive because both strings are lowercased with
                // Locale.ROOT first. For example, category "Seats" with upsEligible true picks the
                // check-in base, the same item with upsEligible false picks the booking base, and
                // an item without "seat" always gets the booking base.
                val baseDeeplink = if (
                    item.category?.lowercase(Locale.ROOT)?.contains("seat") == true ||
                    item.nbaKey?.lowercase(Locale.ROOT)?.contains("seat") == true
                ) {
                    if (upsEligible) {
                        "https://digital.airline.example/onlinecheckin"
                    } else {
                        "https://digital.airline.example/book"
                    }
                } else {
                    "https://digital.airline.example/book"
                }

                // Replace the leading "{...}" placeholder with the base deeplink
                var placeholder = item.deeplinkUrl.toString()
                // A blank label becomes an empty link. The base is not added, and the placeholder
                // loop below has nothing to scan.
                if (placeholder.isBlank()) {
                    placeholder = ""
                } else if (placeholder.startsWith("{")) {
                    // Only a link that starts with "{" has its leading token replaced. Everything
                    // up to the first "}" is swapped for the base, so "{base}/seats?x={k}" becomes
                    // the base followed by "/seats?x={k}". A "{" with no closing brace leaves the
                    // link unchanged.
                    val braceIndex = placeholder.indexOf("}")
                    if (braceIndex != -1) {
                        placeholder = baseDeeplink + placeholder.substring(braceIndex + 1)
                    }
                }
                item.deeplinkUrl = placeholder

                // The map is built from the stored deep-link PNR, last name and app language. It
                // is rebuilt for each item that needs a link.
                val replacementMap: Map<String, String> =
                    DeeplinkHelper.getDeeplinkReplacementMap(
                        deepLinkPnr,
                        deepLinkLastName,
                        sharedPreferencesUtils.getLanguage()
                    )
                placeholder = item.deeplinkUrl.toString()
                var startIndex = 0
                // Each "{key}" is replaced by its map value, or by an empty string when the key is
                // missing. For example, "q={a}&r={b}" with a mapped to "XY" becomes "q=XY&r=".
                // startIndex jumps past the inserted value, so braces inside a value are never
                // scanned. An unclosed "{" ends the loop.
                while (startIndex < placeholder.length) {
                    val open = placeholder.indexOf("{", startIndex)
                    if (open == -1) break
                    val close = placeholder.indexOf("}", open)
                    if (close == -1) break
                    val key = placeholder.substring(open + 1, close)
                    val value = replacementMap[key] ?: ""
                    placeholder = placeholder.replaceRange(open, close + 1, value)
                    startIndex = open + value.length
                }

                item.deeplinkUrl = placeholder

            }
        }
    }

    /**
     * Loads the cached banners: the destination deals, then the global banners and their prices.
     * Every caller passes the three flags alike (offline, or a failed fetch).
     */
    fun getBannersFromDB(isRefresh: Boolean, showCards: Boolean, hideAnnouncementBanner: Boolean) {
        // Any exception from BannersFromDbLoader.load is caught and printed, so a failed cache
        // read leaves the state as it was and does not cancel viewModelScope.
        viewModelScope.launch {
            try {
                BannersFromDbLoader(isRefresh, this@HomeViewModel, showCards, hideAnnouncementBanner).load()
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Baggage status of the leg [origin]-[destination] of booking [pnr]. A null or blank PNR is
     * ignored. When online the data is fetched, and when offline it is read from the cache.
     */
    fun getBaggageStatus(
        pnr: String?,
        origin: String?,
        destination: String?
    ) {
        // Without a PNR there is no cache key or request, so nothing runs and the state is
        // unchanged.
        if (pnr.isNullOrBlank()){
            return
        }
        // Whether the status comes from the network or from the cache depends on the network state
        // at call time. A null origin or destination is passed as an empty string.
        if (ContextExtensions.isNetworkAvailable(networkUtils.context)){
            launchSafely {
                executeGetBaggageStatus(pnr, origin.orEmpty(), destination.orEmpty())
            }
        }else{
            launchSafely {
                fetchBaggageStatusFromDB(pnr, origin.orEmpty(), destination.orEmpty())
            }
        }
    }

    /** Deletes the cached baggage status under [key]; failures are only logged. */
    suspend fun deleteBaggageStatusFromDB(key: String) {
        // DeleteBaggageStatusJob receives the key and this view model.
        DeleteBaggageStatusJob(key, this).run()
    }

    /**
     * Fetches the dynamic pricing of the global banners from the API when online, otherwise
     * merges the cached prices into the banners.
     */
    private fun loadBannerDynamicPricing(isRefresh: Boolean = false) {
        // The country is lowercased, or empty when none is stored. The language goes through
        // formatLanguageCode with false, the same form the label URLs use.
        viewModelScope.launch {
            if (ContextExtensions.isNetworkAvailable(networkUtils.context)) {
                fetchDynamicPricingForGlobalBanners(
                    sharedPreferencesUtils.getCountry()?.lowercase(Locale.ROOT) ?: "",
                    StringExtensions.formatLanguageCode(sharedPreferencesUtils.getLanguage(), false)
                )
            } else {
                // Offline, the cached prices are merged in, with the isRefresh value passed
                // straight through.
                fetchBannerDynamicPricingFromDB(isRefresh)
            }
        }
    }

    /**
     * Reloads the cached trips. On refresh the first trip is also refreshed from the server, and
     * the refresh counts as done at once when the device is offline.
     */
    fun getDayOfTravelTrips(isRefresh: Boolean) {
        // On refresh the done flag follows the network state before any data arrives.
        if (isRefresh) {
            // Online, the flag becomes false and stays so until onTripUpdated or
            // onFlightStatusError sets it to true. Offline, it is true at once, because no server
            // refresh will come.
            mutableViewState.update {
                it.copy(
                    isTripRefreshedDone = !ContextExtensions.isNetworkAvailable(networkUtils.context)
                )
            }
        }

        // The loader receives the refresh flag and this view model, and does its reading on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // update is atomic, so writing the state from Dispatchers.IO is allowed.
            DayOfTravelTripsLoader(this@HomeViewModel, isRefresh).load()
        }
    }


    /**
     * Fetch default airport(s) for the given origin country, and the home-page content in
     * [languageCode].
     */
    fun fetchDefaultAirports(languageCode: String?, originCountryCode: String) {
        // The two lookups run as separate coroutines with no ordering between them, so either can
        // finish first.
        launchSafely {
            fetchDefaultAirportFromGlobalConfig(originCountryCode)
        }
        launchSafely {
            fetchDefaultAirportsWhenLocationNotEnable(originCountryCode, languageCode.orEmpty())
        }
    }

    /**
     * Fetch the dynamic home-page content: the global banners, the stopover link and the deals
     * from [airportCode].
     */
    fun fetchHomePageContent(languageCode: String , airportCode: String ,country : String) {
        // Offline, the cached banners are shown instead, and nothing is saved to preferences.
        val isOnline = ContextExtensions.isNetworkAvailable(networkUtils.context)

        if (isOnline) {
            // With the remote-config flag on, the stored site country (lowercased) replaces the
            // caller's country. For example, stored "AE" gives "ae". With the flag off, the
            // caller's country is used as given. The global-banner call lowercases it either way,
            // while the deals request receives it unchanged.
            val finalCountryCode = if (RemoteConfigManager.getBoolean(RemoteConfigManager.RemoteConfigKeys.home_banner_based_on_site_addition)){
                sharedPreferencesUtils.getCountry()?.lowercase(Locale.ROOT) ?: ""
            }else{
                country
            }
            // Saved before either fetch starts, so the chosen country is stored even when the
            // requests fail.
            sharedPreferencesUtils.putString(
                "USERS_AVAILABLE_COUNTRY_CODE",
                finalCountryCode
            )
            launchSafely {
                fetchHomePageGlobalBanners(languageCode, finalCountryCode)
            }

            // Build the AUH stopover URL for the current language and country
            val finalUrl = resourceKit.getBuildConfigValue("AUH_STOPOVER_URL")?.let {
                val cc = sharedPreferencesUtils.getCountry()?.lowercase(Locale.ROOT)
                val v = "$languageCode-$cc"

                StringExtensions.replacePlaceholders(it, listOf(v))
            }

            // Without the build-config value the stopover link is an empty string.
            mutableViewState.update { it.copy(stopOverBannerClickUrl = finalUrl ?: "") }
            // The deals load in their own coroutine, at the same time as the global banners.
            launchSafely { fetchHomePageDeals(airportCode, finalCountryCode, languageCode) }

        } else {
            getBannersFromDB(true, true, true)
        }
    }

    /**
     * The global banners of the site edition "<language>-<country>": shown, cached, then priced.
     */
    suspend fun fetchHomePageGlobalBanners(languageCode: String, countryCode: String) {
        // For example, "en" and "AE" give the site edition "en-ae".
        val country = countryCode.lowercase(Locale.ROOT)
        homeRepository.fetchHomePageGlobalBannersDataApi("$languageCode-$country").collect { resource ->
            if (resource is Resource.Success) {
                // Only successful results are shown. The date filter runs first, and the same
                // filtered list goes into both state fields.
                val bannerList = resource.data?.data?.homepageBannerList
                val banners = filterPromotionalBanners(bannerList?.items)
                mutableViewState.update {
                    it.copy(homePageGlobalBannerList = banners, homePageGlobalBannerListForUIUpdate = banners)
                }
                // The unfiltered list is cached, so items dropped by the date filter are stored
                // too. Caching runs in its own coroutine so this collection does not wait for it.
                bannerList?.let { viewModelScope.launch { insertHomeBannersBlock(HomeBannerType.GLOBAL_BANNER, it) } }
                // Prices are fetched again after every successful banner result, with the
                // lowercased country.
                fetchDynamicPricingForGlobalBanners(country, languageCode)
            }
        }
    }

    /** The deals from [airportCode] for the site country and language: shown, then cached. */
    suspend fun fetchHomePageDeals(airportCode: String, countryCode: String, languageCode: String) {
        // The deals request sends the origin airport, the country and the language code.
        val requestMap = hashMapOf<String, Any>(
            "origin" to airportCode,
            "country" to countryCode,
            "langCode" to languageCode
        )
        homeRepository.fetchHomePageDealsDataApi(requestMap).collect { resource ->
            if (resource is Resource.Success) {
                resource.data?.let { deals ->
                    mutableViewState.update { it.copy(homePageDealResponse = deals) }
                    // Caching runs in this coroutine, so the deals flow is collected further only
                    // after insertHomeBannersBlock returns. A failure there is swallowed.
                    insertHomeBannersBlock(HomeBannerType.DESTINATION_BANNER, deals)
                }
            }
        }
    }

    /**
     * The nearest origin airports of the device's location ([map]: long, lat, country, limit) in
     * the locale [url]; the first one becomes the origin of the home page, whose content loads
     * for it (on error, for the label's nearest airport, in the country AE).
     */
    fun fetchOriginAirport(url : String, map  : HashMap<String,Any>,) {
        // The language is formatted once for every content load started by this lookup.
        val languageCode = StringExtensions.formatLanguageCode(sharedPreferencesUtils.getLanguage(), false)
        launchSafely {
            homeRepository.fetchOriginAirportDataApi(url,map).collect { resource ->
                if (resource is Resource.Error) resourceKit.getLabel("nearest_airport_code")?.let { fetchHomePageContent(languageCode, it, "AE") }
                // An empty successful list also ends this emission, leaving the origin and content
                // unchanged.
                val nearest = (resource as? Resource.Success)?.data?.firstOrNull() ?: return@collect
                _originAirport.value = nearest.airportCode
                // the whole list, as the Book tab's airport search reads it (its nearby airports)
                sharedPreferencesUtils.putString("near_by_airport", Gson().toJson(resource.data))
                // Writes the nearest city into flyingFrom and its code into airportCode.
                setDeepLinkCredentials(this@HomeViewModel, nearest.cityName, nearest.airportCode)
                // The content uses the airport's own country code. fetchHomePageContent may still
                // replace it with the stored country when the remote-config flag is on.
                fetchHomePageContent(languageCode, nearest.airportCode, nearest.countryCode)
            }
        }
    }

    /**
     * Reads the cached flight status stored under [flightStatusKey] ("pnr-origin-destination")
     * into the state, for the day-of-travel card of that trip.
     */
    fun fetchFlightStatusFromDB(flightStatusKey: String) {
        viewModelScope.launch {
            // Each emission replaces the stored status and its key. An emission with no entry or
            // no JSON is skipped, and the previous status stays.
            flightStatusCacheRepository.getFlightStatus(flightStatusKey).collect { resource ->
                val json = resource.data?.firstOrNull()?.value ?: return@collect
                val flightStatus = FlightStatusConverter().flightStatusAdapter.fromJson(json)
                mutableViewState.update {
                    it.copy(flightStatusFromDB = flightStatus, dbStoredFlightStatusPnrKey = flightStatusKey)
                }
            }
        }
    }

    /**
     * Captures the generic Map<String, Any> type so Gson can deserialize into it.
     */
    class JsonStringToMapType : TypeToken<Map<String, Any>>()

    /**
     * The write runs on the IO dispatcher. Any exception, including a wrong response type in
     * insertHomeBannerCoro, is caught and dropped, so callers carry on whether or not the banner
     * was cached.
     */
    internal suspend fun insertHomeBannersBlock(
        type: HomeBannerType,
        response: Any
    ) {
        return try {
            withContext(Dispatchers.IO) {
                insertHomeBannerCoro(type, response)
            }
        } catch (_: Exception) {
        }
    }

    /** Caches the member's profile, then shows the member's name. */
    internal suspend fun insertProfile(profile: Profile) {
        // Like the banner write, this runs on IO, and failures are only logged at debug level.
        return try {
            withContext(Dispatchers.IO) {
                insertProfileCoro(profile)
            }
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }

    private suspend fun insertProfileCoro(profile: Profile) {
        // When the adapter returns null, nothing is saved. The entity always uses id 1, and
        // fetchUserNameBlock reads back the first entity only.
        val json = ProfileConverter().profileAdapter.toJson(profile) ?: return
        val profileEntity = ProfileEntity(1, json)
        // The save result goes to ProfileInsertedCollector, which shows the name only after a
        // write that reported true.
        publicCacheRepository.savePublicProfile(profileEntity).collect(
            ProfileInsertedCollector(this))

    }

    private suspend fun insertHomeBannerCoro(
        type: HomeBannerType,
        response: Any
    ) {
        // The response must match the type. DESTINATION_BANNER needs a HomePageDealResponse and
        // GLOBAL_BANNER needs a HomepageBannerList. A mismatch throws ClassCastException, which
        // insertHomeBannersBlock catches.
        val converter = HomeBannersConverter()
        val jsonString = when (type) {
            HomeBannerType.DESTINATION_BANNER -> converter.homePageDealAdapter.toJson(response as HomePageDealResponse)
            HomeBannerType.GLOBAL_BANNER -> converter.homeBannerListAdapter.toJson(response as HomePageGlobalBannerResponse.HomepageBannerList)
        }
        // The stored banner is read first, and BannerStatusCollector chooses between an insert and
        // an update for each emission of that read.
        homeBannerCacheRepository.getHomeBanner(type.key).collect(
            BannerStatusCollector(homeBannerCacheRepository, type, jsonString))

    }

    /**
     * An absent or empty stored value leads to saveHomeBanner. A stored value leads to
     * saveHomeBannerList. A null jsonString is saved as an empty string in both cases.
     */
    class BannerStatusCollector(
        private val homeBannerCacheRepository: HomeBannerCacheRepository,
        private val type: HomeBannerType,
        private val jsonString: String?
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            val json = (value.data as? HomeBannerEntity)?.value
            if (json.isNullOrEmpty()) {
                homeBannerCacheRepository.saveHomeBanner(
                    type.key,
                    jsonString.orEmpty()
                ).collect(BannerInsertedCollector)
            } else {
                homeBannerCacheRepository.saveHomeBannerList(
                    type.key,
                    jsonString.orEmpty()
                ).collect(BannerUpdateCollector)
            }
        }
    }

    /**
     * Logs each result of a first save, whatever its status.
     */
    private object BannerInsertedCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            Timber.d("banner inserted into db")
        }
    }

    /**
     * Logs each result of an update, whatever its status.
     */
    private object BannerUpdateCollector : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            Timber.d("banner update into db")
        }
    }

    /**
     * Only data equal to true counts as a successful write. Null, false or any non-Boolean data is
     * ignored. The name is loaded only for a signed-in member.
     */
    private class ProfileInsertedCollector(private val viewModel: HomeViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(response: Resource<*>)  {
            if (response.data == true){
                Timber.d("Profile data inserted @home.")
                if (viewModel.sharedPreferencesUtils.isLoggedIn()) {
                    viewModel.fetchUserName()
                }
            }


        }
    }



    /**
     * Builds the whole label map and stores it as texts in one update. A missing label or
     * build-config value becomes an empty string. A few keys such as "checkIn" and
     * "profile_greeting_hi" appear twice with the same lookup. mapOf keeps the last pair, so the
     * map is the same.
     */
    private suspend fun fetchLabels(resourceKit: ResourceKit) {
        val labels = mapOf(

            "checkIn" to (resourceKit.getLabel("check_in") ?: ""),
            "boardingPass" to (resourceKit.getLabel("boarding_pass") ?: ""),
            "rebookFlight" to (resourceKit.getLabel("rebook_flight") ?: ""),
            "terminal" to (resourceKit.getLabel("terminal") ?: ""),
            "whereTo" to (resourceKit.getLabel("where_to") ?: ""),
            "nearestAirportCode" to (resourceKit.getLabel("nearest_airport_code") ?: ""),
            "flyingTo" to (resourceKit.getLabel("text_to") ?: ""),
            "nearbyCity" to (resourceKit.getLabel("nearby_city") ?: ""),
            "flightStatusDelayed" to (resourceKit.getLabel("flight_status_delayed") ?: ""),
            "flightStatusCancelled" to (resourceKit.getLabel("flight_status_cancelled") ?: ""),
            "flightStatusScheduled" to (resourceKit.getLabel("flight_status_scheduled") ?: ""),
            "flightStatusOnTime" to (resourceKit.getLabel("flight_status_on_time") ?: ""),
            "flightStatusNotOperated" to (resourceKit.getLabel("flight_status_not_operated") ?: ""),
            "upcomingTrip" to (resourceKit.getLabel("upcoming_trip") ?: ""),
            "manageTrip" to (resourceKit.getLabel("manage_trip") ?: ""),
            "boardingPass" to (resourceKit.getLabel("boarding_pass") ?: ""),
            "checkIn" to (resourceKit.getLabel("check_in") ?: ""),
            "rebookFlight" to (resourceKit.getLabel("rebook_flight") ?: ""),
            "operatedBy" to (resourceKit.getLabel("operated_by") ?: ""),
            "tailFinUrlLink" to (resourceKit.getBuildConfigValue("TAIL_FIN_URL_LINK") ?: ""),
            "flightLoad" to (resourceKit.getLabel("flight_load_priority") ?: ""),
            "profile_greeting_hi" to (resourceKit.getLabel("profile_greeting_hi") ?: ""),
            "seeAllDeals" to (resourceKit.getLabel("see_all_deals") ?: ""),
            "destinationAroundWorld" to (resourceKit.getLabel("destination_around_world") ?: ""),
            "dealsFrom" to (resourceKit.getLabel("deals_from") ?: ""),

            "miles" to (resourceKit.getLabel("profile_miles") ?: ""),
            "from" to (resourceKit.getLabel("from") ?: ""),
            "or" to (resourceKit.getLabel("or") ?: ""),
            "bannerImageUrl" to (resourceKit.getBuildConfigValue("BANNER_IMAGE_URL") ?: ""),
            "profile_greeting_hi" to (resourceKit.getLabel("profile_greeting_hi") ?: ""),
            "your_full_itinerary" to (resourceKit.getLabel("your_full_itinerary") ?: ""),
            "your_full_itinerary_description" to (resourceKit.getLabel("your_full_itinerary_description") ?: ""),
            "services_extras" to (resourceKit.getLabel("services_extras") ?: ""),
            "airport_experience" to (resourceKit.getLabel("airport_experience") ?: ""),
            "baggage_description" to (resourceKit.getLabel("baggage_description") ?: ""),
            "seats_description" to (resourceKit.getLabel("seats_description") ?: ""),
            "upGrade_description" to (resourceKit.getLabel("upGrade_description") ?: ""),
            "complimentary_meals_description" to (resourceKit.getLabel("complimentary_meals_description") ?: ""),
            "onboard_wifi_description" to (resourceKit.getLabel("onboard_wifi_description") ?: ""),
            "chauffeur_service_description" to (resourceKit.getLabel("chauffeur_service_description") ?: ""),
            "priority_description" to (resourceKit.getLabel("priority_description") ?: ""),
            "lounge_description" to (resourceKit.getLabel("lounge_description") ?: ""),
            "close" to (resourceKit.getLabel("close") ?: ""),
            "lastUpdated" to (resourceKit.getLabel("lastUpdated") ?: ""),
            "DestinationBannerSeeAllDealUrl" to (
                    resourceKit.getBuildConfigValue("DESTINATION_BANNER_SEE_ALL_DEAL_URL")?.let {
                        // The placeholder becomes "<language>-<country>", for example "en" and
                        // "AE" give "en-ae". With no stored country, string concatenation writes
                        // "null".
                        val v = StringExtensions.formatLanguageCode(resourceKit.sharedPreferencesUtils.getLanguage(),false) + "-" + sharedPreferencesUtils.getCountry()?.lowercase(Locale.ROOT)
                        StringExtensions.replacePlaceholders(it, listOf(v))
                    } ?: ""
                ),
            "disrupted_status" to (resourceKit.getLabel("disrupted_status") ?: ""),
            "stopoverBannerTitle" to (resourceKit.getLabel("stopover_banner_title") ?: ""),
            "stopoverBannerDescription" to (resourceKit.getLabel("stopover_banner_description") ?: ""),
            "stopOverBannerImageUrl" to (resourceKit.getBuildConfigValue("STOP_OVER_BANNER_IMAGE_URL") ?: ""),
            "hi_with_comma" to (resourceKit.getLabel("hi_with_comma") ?: ""),
            "his_highness" to (resourceKit.getLabel("his_highness") ?: ""),
            "his_excellency" to (resourceKit.getLabel("his_excellency") ?: ""),
            "his_royal_highness" to (resourceKit.getLabel("his_royal_highness") ?: ""),
            "her_highness" to (resourceKit.getLabel("her_highness") ?: ""),
            "her_excellency" to (resourceKit.getLabel("her_excellency") ?: ""),
            "her_royal_highness" to (resourceKit.getLabel("her_royal_highness") ?: ""),
            "sheikh" to (resourceKit.getLabel("sheikh") ?: ""),
            "sheikha" to (resourceKit.getLabel("sheikha") ?: ""),
            // Shared trips details

            "manage_booking_title" to (resourceKit.getLabel("manage_booking_title") ?: ""),
            "view_edit_booking" to (resourceKit.getLabel("view_edit_booking" ) ?: ""),

            "priority_access" to (resourceKit.getLabel("priority_access") ?: ""),
            "lounge_access" to (resourceKit.getLabel("lounge_access") ?: ""),
            "flightStatus" to (resourceKit.getLabel("flight_status") ?: ""),
            "flightStatusDetail" to (resourceKit.getLabel("flight_status_detail") ?: ""),
            // Flight status click URL
            "flightStatusClickUrl" to(
                resourceKit.getBuildConfigValue("FLIGHT_STATUS_CLICK_URL")?.let {
                    // Same "<language>-<country>" version as the deals link. A missing stored
                    // country also appears as "null".
                    val language = StringExtensions.formatLanguageCode(resourceKit.sharedPreferencesUtils.getLanguage(), false)
                    val countryCode = sharedPreferencesUtils.getCountry()?.lowercase(Locale.ROOT)
                    val version = "$language-$countryCode"
                    StringExtensions.replacePlaceholders(it, listOf(version))
                } ?: ""),
            // Upcoming trip service labels
            "seat" to (resourceKit.getLabel("seat") ?: ""),
            "upgrade" to (resourceKit.getLabel("upgrade") ?: ""),
            "baggage" to (resourceKit.getLabel("baggage") ?: ""),
            "buy_miles" to (resourceKit.getLabel("buy_miles") ?: ""),
            "changes_and_cancellations" to (resourceKit.getLabel("changes_and_cancellations") ?: ""),
            "cancel_check_in_title" to (resourceKit.getLabel("cancel_check_in_title") ?: ""),
            "cancel_check_in_subtitle" to (resourceKit.getLabel("cancel_check_in_subtitle") ?: ""),
            "still_interested_to_purchase" to (
                    resourceKit.getLabel("still_interested_to_purchase") ?: ""
                ),
            "previously_added_item" to (resourceKit.getLabel("previously_added_item") ?: ""),
            "no_thanks" to (resourceKit.getLabel("no_thanks") ?: ""),
            "positive_button_title" to (resourceKit.getLabel("pay_now") ?: ""),
            "seat_map_seats" to (resourceKit.getLabel("seat_map_seats") ?: ""),
            "cart_total" to (resourceKit.getLabel("cart_total") ?: ""),
            "removed_from_cart" to (resourceKit.getLabel("removed_from_cart") ?: ""),
            "quick_action_book_a_flight" to (resourceKit.getLabel("quick_action_book_a_flight") ?: ""),

            "quick_action_add_trip" to (resourceKit.getLabel("quick_action_add_trip") ?: ""),
            "quick_action_profile" to (resourceKit.getLabel("quick_action_profile") ?: ""),
            // Home Alert Banner
            "homeAlertBannerTitle" to (RemoteConfigManager.getString(RemoteConfigManager.RemoteConfigKeys.homeAlertBannerTitle) ?: ""),
            "homeAlertBannerDescription" to (RemoteConfigManager.getString(RemoteConfigManager.RemoteConfigKeys.homeAlertBannerDescription) ?: ""),
            "homeAlertBannerDeeplink" to (RemoteConfigManager.getString(RemoteConfigManager.RemoteConfigKeys.homeAlertBannerDeeplink)?.let {  val v = StringExtensions.formatLanguageCode(resourceKit.sharedPreferencesUtils.getLanguage(),false) + "-" + sharedPreferencesUtils.getCountry()?.lowercase(Locale.ROOT)
                // The alert deeplink comes from remote config and gets the same
                // "<language>-<country>" replacement. The alert title and description are used as
                // they are.
                StringExtensions.replacePlaceholders(it, listOf(v)) } ?: ""),
        )

        // Replaces texts as a whole, so keys from an earlier call that are not built again
        // disappear.
        mutableViewState.update { current ->
            current.copy(
                texts = labels
            )
        }
    }

    /**
     * Each emission of the destinations config goes to PopularDestinationsCollector along with
     * this view model.
     */
    suspend fun collectPopularAndNewDestinations(globalId: String) {
        globalConfigRepository.getPopularAndNewDestinationsConfig(globalId)
            .collect(PopularDestinationsCollector(this))
    }
    /**
     * A null segment does nothing. A failure while saving marks the trip refresh as done through
     * onFlightStatusError.
     */
    internal fun insertBaggageStatusIntoDB(sourceData: BaggageSegment?, globalId: String, passengerId: String) {
        viewModelScope.launch {
            sourceData?.let {
                try {
                    withContext(Dispatchers.IO) {
                        insertBaggageStatus(it, globalId, passengerId)
                    }
                } catch (e: Exception) {
                    onFlightStatusError(message = "An error occurred")
                }
            }
        }
    }

    /**
     * A segment the adapter cannot write is saved as an empty string. Only data equal to false
     * counts as failure. True or null data leads to reading the status back for passengerId and
     * the segment's airports.
     */
    internal suspend fun insertBaggageStatus(sourceData: BaggageSegment, globalId: String, passengerId: String){
        val source = BaggageStatusConverter().baggageSegmentAdapter.toJson(sourceData)
            ?: ""
        baggageStatusCacheRepository.saveBaggageStatus(
            globalId,
            source
        ).collect { resource ->
            if(resource.data == false) onFlightStatusError(message = "An error occurred") else fetchBaggageStatusFromDB(
                passengerId,
                sourceData.originAirportCode,
                sourceData.destinationAirportCode
            )
        }
    }

    /**
     * Same pattern as the baggage write: a null list does nothing, and a failure marks the trip
     * refresh as done.
     */
    internal fun insertBannerDynamicPricingIntoDB(sourceData: List<*>? , globalId: String){
        viewModelScope.launch {
            sourceData?.let { model ->
                try {
                    withContext(Dispatchers.IO) {
                        insertBannerDynamicPricing(model, globalId)
                    }
                } catch (e: Exception) {
                    onFlightStatusError(message = "An error occurred")
                }
            }
        }
    }

    /**
     * Each emission of the cached prices triggers a save of the new list as Gson JSON. The emitted
     * value itself is not read. After each save result the prices are merged from the cache again,
     * with clearOnEmpty false.
     */
    internal suspend fun insertBannerDynamicPricing(sourceData: List<*>, globalId: String) {
        bannerDynamicPricingCacheRepository.getDynamicPricingBanners().collect{
            val source = Gson().toJson(sourceData)
            bannerDynamicPricingCacheRepository.saveDynamicPricingBanner(
                globalId,
                source
            ).collect {
                Timber.d("Banner Dynamic pricing added into DB status : ${it.data}")
                fetchBannerDynamicPricingFromDB(clearOnEmpty = false)
            }
        }


    }

    /**
     * Only data equal to false counts as failure. True or null data leads to reading the status
     * under flightId back into the state.
     */
    internal fun handleFlightStatusInserted(resource: Resource<Boolean>, flightId: String) {
        if (resource.data == false) {
            onFlightStatusError(message = "An error occurred")
        } else {
            fetchFlightStatusFromDB(flightId)
        }
    }

    companion object {
        /**
         * Malformed JSON throws inside Gson and gives null. Gson reads numbers into Any as Double,
         * so "{\"a\":1}" gives a map holding 1.0.
         */
        fun parseJsonToMap(jsonStr: String): Map<*, *>?{
            return try {
                val gson: Gson? = Gson()
                val type: Type? = object : TypeToken<Map<String?, Any?>?>() {}.getType()
                gson?.fromJson(jsonStr, type)
            } catch (e: java.lang.Exception) {
                null
            }
        }
        /**
         * Companion members can reach mutableViewState through an instance. This stores the
         * origin city in flyingFrom and its airport code in airportCode.
         */
        fun setDeepLinkCredentials(model : HomeViewModel, cityName:String, airportCode:String){
            // Writes the origin city and airport code. isHintText is left unchanged.
            model.mutableViewState.update { it.copy(flyingFrom = cityName, airportCode = airportCode) }

        }
        /**
         * Date rules per banner: with both dates, the start must be before now and the end after
         * now. With only a start, it must be before now. With only an end, it must be after now.
         * With neither, the banner is kept. A date that is given but fails to parse drops the
         * banner. Of the kept banners, only non-fallback ones are returned when any exist.
         * Otherwise all kept banners are returned.
         */
        fun filterPromotionalBanners(promotionalBanners: List<HomePageGlobalBannerResponse.Item>?): ArrayList<HomePageGlobalBannerResponse.Item> {
            val filteredBanners: ArrayList<HomePageGlobalBannerResponse.Item> = ArrayList()
            // Now is read once, so every banner is checked against the same moment.
            val currentDate: Date = Date()
            val promotionalBannersList = promotionalBanners ?: emptyList()
            // Filter promotional banners based on start and end dates

            for (banner in promotionalBannersList) {
                // Both dates use an ISO-style pattern with milliseconds and an XXX zone offset,
                // parsed with Locale.ENGLISH. The fallback handling lives in EYDateUtils.
                val startDate: Date? = EYDateUtils.parseDateWithFallback(
                    banner.promotionStartDate,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH)
                )
                val endDate: Date? = EYDateUtils.parseDateWithFallback(
                    banner.promotionEndDate,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH)
                )

                // before and after are strict. A banner that starts or ends exactly at currentDate
                // fails that check.
                var includeBanner = false

                // Start date is before and end date is after the current date
                if (!banner.promotionStartDate.isNullOrEmpty() && !banner.promotionEndDate.isNullOrEmpty() &&
                    startDate?.before(currentDate) == true && endDate?.after(currentDate) == true
                ) {
                    includeBanner = true
                }
                // Only start date matches
                else if (!banner.promotionStartDate.isNullOrEmpty() && banner.promotionEndDate.isNullOrEmpty() &&
                    startDate?.before(currentDate) == true
                ) {
                    includeBanner = true
                }
                // Only end date matches
                else if (banner.promotionStartDate.isNullOrEmpty() && !banner.promotionEndDate.isNullOrEmpty() &&
                    endDate?.after(currentDate) == true
                ) {
                    includeBanner = true
                }
                // Start date and end date are blank
                else if (banner.promotionStartDate.isNullOrEmpty() && banner.promotionEndDate.isNullOrEmpty()) {
                    includeBanner = true
                }
                // For example, A has no dates and isfallbackcarousel true, and B runs from
                // yesterday to tomorrow with the flag null. Both pass here, and the step below
                // returns only B.
                if (includeBanner) {
                    filteredBanners.add(banner)
                }
            }

            // Check if any filtered banner has isfallbackcarousel as true
            val nonFallbackBanners = filteredBanners.filter { it.isfallbackcarousel != true }

            // If there are non-fallback banners, return only those; otherwise return all filtered banners
            val resultBanners =
                if (nonFallbackBanners.isNotEmpty()) nonFallbackBanners.toCollection(
                    ArrayList<HomePageGlobalBannerResponse.Item>()
                ) else filteredBanners

            // Returns a new ArrayList, so callers never receive filteredBanners itself.
            return ArrayList<HomePageGlobalBannerResponse.Item>(resultBanners)
        }

    }

}
