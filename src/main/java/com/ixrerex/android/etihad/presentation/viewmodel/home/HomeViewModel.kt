package com.ixrerex.android.etihad.presentation.viewmodel.home

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.PlusGradeEligibilityResponse
import com.ey.model.feature.home.OriginAirportResponse
import com.ey.resources.ResourceKit
import com.google.gson.Gson
import com.ixrerex.android.etihad.domain.repository.home.HomeRepository
import com.ixrerex.android.etihad.presentation.ui.home.HomeViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * HomeViewModel
 *
 * @param homeRepository [HomeRepository]
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val resourceKit: ResourceKit,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val homeRepository: HomeRepository,
    private val savedDeeplinkRepository: SavedDeepLinkRepository,
    private val profilePreferencesRepository: ProfilePreferencesRepository,
    private val myTripCacheRepository: MyTripCacheRepository,
    private val publicCacheRepository: PublicCacheRepository,
    private val myTripDataRepository: MyTripDataRepository,
) : BaseViewModel() {

    @Inject
    lateinit var myFlightsViewModelFactory: MyFlightsViewModel.AssistedFactory

    private val mutableViewState = MutableStateFlow(HomeViewState())
    val viewState = mutableViewState.asStateFlow()

    var tripList: List<OriginAirportResponse>? = null

    private val locale: String
        get() {
            // Always "EN", because "en" has no letters that change case by locale.
            return "en".uppercase(Locale.getDefault())
        }

    fun setPromoDetails(promoName: String?, promoMessage: String?) {
        mutableViewState.update {
            it.copy(
                promoName = promoName, promoMessage = promoMessage
            )
        }
    }

    fun fetchOriginAirport(origin: String, queryParams: HashMap<String, String>) {
        viewModelScope.launch {
            homeRepository.fetchOriginAirportDataApi(origin, queryParams).collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // Fall back to the nearest airport given by the labels
                        val cityName = resourceKit.getLabel("nearby_city")
                        // Each fallback label is applied only when it exists. If "nearby_city" is
                        // missing, flyingFrom and the loading flag stay unchanged.
                        if (cityName != null) {
                            mutableViewState.update { currentState ->
                                currentState.copy(
                                    flyingFrom = cityName,
                                    isFlyingFromLoading = false
                                )
                            }
                        }
                        val airportCode = resourceKit.getLabel("nearest_airport_code")
                        if (airportCode != null) {
                            mutableViewState.update { currentState ->
                                currentState.copy(airportCode = airportCode)
                            }
                            // Home content loads on error only when an airport code label exists,
                            // and the country is always "AE". The origin is passed through as the
                            // brand code.
                            fetchHomePageContent(origin, airportCode, "AE")
                        }
                    }

                    is Resource.Loading -> Unit

                    is Resource.Success -> {
                        tripList = resource.data
                        // The whole list is cached as JSON even when it is null or empty. Gson
                        // writes "null" or "[]" in those cases.
                        val json = Gson().toJson(tripList)
                        sharedPreferencesUtils.putString("near_by_airport", json)
                        // An empty or null list leaves isFlyingFromLoading untouched and does not
                        // load any home content.
                        resource.data?.firstOrNull()?.let {
                            mutableViewState.update { currentState ->
                                currentState.copy(
                                    flyingFrom = it.cityName,
                                    isFlyingFromLoading = false,
                                    airportCode = it.airportCode,
                                    isTripRefreshedDone = true
                                )
                            }
                            // The origin is used as the brand code, with the first airport's code
                            // and country.
                            fetchHomePageContent(origin, it.airportCode, it.countryCode)
                        }
                    }

                    is Resource.Reset -> Unit
                }
            }
        }
    }

    suspend fun fetchLabels(origin: String? = null) {
        // Default labels are set only when no origin is known. With an origin, nothing happens.
        if (origin.isNullOrEmpty()) {
            val classList: List<Pair<String, String>> =
                listOf(
                    Pair(Constants.BookATrip.TITLE_WHERE_FROM, Constants.BookATrip.TITLE_WHERE_FROM_DEFAULT),
                    Pair(Constants.HomePage.TITLE_LOCATION, Constants.HomePage.TITLE_LOCATION_DEFAULT),
                    Pair(Constants.HomePage.TITLE_IMPORT_SEND_PARCEL, Constants.HomePage.TITLE_IMPORT_SEND_PARCEL_DEFAULT),
                    Pair(Constants.BookATrip.TITLE_WHERE_FROM_MODEL_ITEM_SUBTITLE, Constants.BookATrip.TITLE_WHERE_FROM_MODEL_ITEM_SUBTITLE_DEFAULT)
                )
            // Each pair is a label key and the text to use when that key has no value.
            resourceKit.setLabels(originList = classList, locale)
            mutableViewState.update { currentState ->
                currentState.copy(flyingFrom = resourceKit.getLabel(Constants.HomePage.TITLE_LOCATION), airportCode = Constants.DEFAULT_AIRPORT_CODE)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun fetchHomePageBrandOffers(brandCode: String, countryCode: String) {
        fetchApiEntry {
            homeRepository.fetchHomePageBrandOffersDataApi(brandCode, countryCode.lowercase())
        }
            .onInvoke {

            }.launch()
    }


    fun fetchHomePageBanners(brandCode: String, countryCode: String) {
        fetchApiEntry {
            // The key is brand and lowercased country joined by a dash. For example, brand "X"
            // with country "AE" gives "X-ae".
            homeRepository.fetchHomePageBannersDataApi("${brandCode}-${countryCode.lowercase()}")
        }
            .onInvoke {

            }.launch()
    }

    fun fetchHomePageGlobalBanners(brandCode: String, countryCode: String) {
        // Runs in its own coroutine, so the calls after it in fetchHomePageContent do not wait for
        // it.
        viewModelScope.launch {
            homeRepository.fetchHomePageGlobalBannersDataApi("${brandCode}-${countryCode.lowercase()}")
                .collect {

                }
        }
    }

    fun fetchHomePageContent(brandCode: String, airportCode: String, countryCode: String) {
        viewModelScope.launch {
            fetchHomePageBanners(brandCode, countryCode)
            fetchHomePageGlobalBanners(brandCode, countryCode)
            fetchFlightScheduleDescription(brandCode, airportCode, countryCode)
            fetchHomePageFAQ(brandCode, countryCode)
            fetchHomePageServicesForFrequentFlyer(brandCode, countryCode)
            fetchHomePageAirportServices(brandCode, airportCode, countryCode)
            fetchHomePageNearByAttractions(brandCode, countryCode)
            fetchHomePagePlanningDocument(brandCode, countryCode)
            fetchHomePageServicesFees(brandCode, countryCode)
            fetchHomePageMinuteFacts(brandCode, countryCode)
            // Plus-grade eligibility is checked only for a user with a stored OTP email whose
            // profile is flagged Soar Plus.
            if (profilePreferencesRepository.getOtpDidEmail().isNotEmpty() && profilePreferencesRepository.getSoarPlusProfile()) {
                fetchPlusGradeEligibility()
            }
            fetchUserName()
            fetchHomePageBrandFooter(brandCode, countryCode)
        }
    }

    fun onEvent(event: HomeViewEvent) {
        when (event) {
            is HomeViewEvent.TrackHyperlinkClick -> trackClickHyperLinks(event.hyperLink)
        }
    }

    private fun trackClickHyperLinks(hyperLink: String) {
    }

    fun fetchPlusGradeEligibility() {
        fetchApiEntry {
            flow<PlusGradeEligibilityResponse> {
            }
        }.onInvoke {
            if (it?.status == Constants.PLUS_GRADE_ELIGIBLE_STATUS) {
                mutableViewState.update { viewState.value.copy(isPlusGradeEligibleState = true) }
            }
            // Marked done whatever the status, so anything waiting on the check can proceed.
            mutableViewState.update { viewState.value.copy(isPlusGradeApiDone = true) }
        }.onError {
            // Also marked done on error, so the done flag is set on both paths.
            mutableViewState.update { viewState.value.copy(isPlusGradeApiDone = true) }
            smartLog("Error while getting getPlusGradeEligibility: ")
            return@onError true
        }.launch()

    }

    fun fetchUserName() {
        viewModelScope.launch {
            publicCacheRepository.getPublicCache().collect {
                var data: List<ProfileEntity> = it.data.orEmpty()

                // The cached profile may not be written yet, so poll it a few times
                var retryCount = 10
                // Polls at most 10 more times, 500 ms apart, so about 5 seconds before giving up
                // and falling back to the plain greeting. This runs again for every emission of
                // the outer collect.
                while (data.isEmpty() && retryCount > 0) {
                    delay(500)
                    data = publicCacheRepository.getPublicCache().firstOrNull()?.data.orEmpty()
                    retryCount--
                }
                if (data.isNotEmpty()) {
                    val converter = ProfileConverter()
                    val profile = converter.profileAdapter.fromJson(data[0].profileJson)
                    // If the stored JSON parses to null, the greeting is left as it was rather
                    // than reset.
                    if (profile != null) {
                        val firstName = profile.firstName
                        val lastName = profile.lastName
                        val title = profile.title
                        val gender = profile.gender
                        setPromoDetails(firstName, lastName, title, gender)
                    }
                } else {
                    // With no cached profile, every field is null, so only the final branch can
                    // match. It shows the welcome label alone with a null message.
                    val firstName = null
                    val lastName = null
                    val title = null
                    val gender = null
                    setPromoDetails(firstName, lastName, title, gender)
                }

            }
        }
    }

    fun setPromoDetails(
        firstName: String?, lastName: String?, title: String?, gender: String?
    ) {
        // MR, MRS and MS are blanked so they never show in the greeting. Any other title is kept
        // as given and takes the first branch when both names are present.
        val finalTitle = when (title) {
            "MR", "MRS", "MS" -> ""
            else -> title
        }
        if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank() && !finalTitle.isNullOrBlank()
        ) {
            setPromoDetails(
                "${resourceKit.getLabel(Constants.Common.COMMON_WELCOME_BACK)} $finalTitle",
                "$firstName $lastName"
            )
        } else if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank() && !finalTitle.isNullOrBlank()) {
            setPromoDetails(
                "${resourceKit.getLabel(Constants.Common.COMMON_WELCOME_BACK)} $firstName",
                "$finalTitle $lastName"
            )
        } else if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
            // This branch is reached when both names are present and the title is blank or was one
            // of MR, MRS or MS.
            setPromoDetails(
                resourceKit.getLabel(Constants.Common.COMMON_WELCOME_BACK),
                "$firstName $lastName"
            )
        } else if (!finalTitle.isNullOrBlank()) {
            setPromoDetails(
                "${resourceKit.getLabel(Constants.Common.COMMON_WELCOME_BACK)}!",
                " $finalTitle $lastName"
            )
        } else {
            // The greeting has no name part here, so the message is null.
            setPromoDetails(resourceKit.getLabel(Constants.Common.COMMON_WELCOME_BACK), null)
        }
    }

}
