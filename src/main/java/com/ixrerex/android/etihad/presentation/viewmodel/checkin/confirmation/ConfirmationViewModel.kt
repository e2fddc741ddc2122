/*
 * Holds the state behind the check-in confirmation screen: at creation it loads screen labels and
 * an asset base URL, and it can fetch the ancillary catalogue for a journey, validate check-in for
 * an order, and build a purchase analytics event from a payment response. Screen data lives in one
 * ConfirmationViewState flow, and every change goes through update with copy, so coroutines
 * running at once do not overwrite each other's fields. The check-in outcome is published
 * separately in checkInResult. validateCheckIn maps the repository's Resource stream onto the
 * loading flag, then on success refreshes the trip through the base class and derives boarding
 * pass eligibility and standby status. Building the analytics event does not touch state.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.confirmation

import androidx.lifecycle.viewModelScope
import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeEventCheckIn.CartData
import com.ey.adobe.model.AdobeEventCheckIn.Commerce
import com.ey.adobe.model.AdobeEventCheckIn.ProductInfo
import com.ey.adobe.model.AdobeEventCheckIn.ProductItemInfo
import com.ey.adobe.model.AdobeEventCheckIn.Purchases
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.FlightStatusCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryCatalogueRequest
import com.ey.model.feature.ancillary.Flags
import com.ey.model.feature.checkin.BoardingPassSendEmailRequest
import com.ey.model.feature.checkin.ProcessCheckInResponse
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ey.model.feature.payment.CheckInPaymentResponse
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import com.ixrerex.android.etihad.domain.repository.trips.TripRepository
import com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components.ConfirmationViewState
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BaseTripViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Screen state holder; trip refreshing and the launchSafely helper come from BaseTripViewModel,
 * which receives the cache and trip repositories passed through here.
 */
@HiltViewModel
class ConfirmationViewModel @Inject constructor(
    val ancillaryRepository: AncillaryRepository,
    private val resourceKit: ResourceKit,
    private val manageJourneyRepository: ManageJourneyRepository,
    sharedPreferencesUtils: SharedPreferencesUtils,
    tripRepository: TripRepository,
    tripCacheRepository: TripCacheRepository,
    checkInCacheRepository: CheckInCacheRepository,
    flightStatusCacheRepository: FlightStatusCacheRepository,
) : BaseTripViewModel(
    tripRepository = tripRepository,
    sharedPreferencesUtils = sharedPreferencesUtils,
    tripCacheRepository = tripCacheRepository,
    checkInCacheRepository = checkInCacheRepository,
    flightStatusCacheRepository = flightStatusCacheRepository,
) {

    /**
     * Starts with no labels, no responses, all flags false and the catalogue in Reset, so the
     * screen can render before init or any request fills it in.
     */
    private val _viewState = MutableStateFlow(
        ConfirmationViewState(
            texts = emptyMap(),
            validateCheckInResponse = null,
            isLoading = false,
            isBoardingPassEligible = false,
            showPaymentRetry = false,
            checkInPaymentResponse = null,
            isAnyTravelerStandBy = false,
            imageUrl = "",
            ancillaryCatalogueState = Resource.Reset()
        )
    )
    val viewState: StateFlow<ConfirmationViewState> = _viewState.asStateFlow()

    /**
     * Null means no validation has reported yet. After that it holds the Loading, Error or Success
     * emitted by validateCheckIn.
     */
    private val _checkInResult = MutableStateFlow<Resource<ProcessCheckInResponse>?>(null)
    val checkInResult: StateFlow<Resource<ProcessCheckInResponse>?> = _checkInResult.asStateFlow()
    /**
     * Its contents are sent as the traveler ids of the boarding pass email request in
     * validateCheckIn.
     */
    private val selectedBoardingPassList = mutableListOf<String>()

    init {
        viewModelScope.launch {
            // Some keys appear twice in this list. associateWith keeps one entry per key, so the
            // resulting map simply has fewer entries than the list.
            val keys = listOf(
                "confirmation", "check_in_success_title", "check_in_success_desc",
                "check_in_at_airport_title", "check_in_at_airport_desc", "check_in_waitlisted_title",
                "check_in_waitlisted_desc", "check_in_no_bp_available", "seat_map_seats",
                "extra_baggage", "priority_access", "lounge_access", "first_class_lounge",
                "payment_summary", "boarding_passes", "cart_total", "retry_payment",
                "unpaid_items", "payment_failure", "payment_failure_title", "payment_failure_desc",
                "home", "tx_ok", "first_class_lounge", "lounge_access", "priority_access",
                "add", "change", "purchase_complete", "purchase_incomplete",
                "checkin_payment_success", "checkin_payment_unsuccess", "extras"
            )

            // A label that resourceKit cannot supply becomes an empty string, so the screen can
            // read any of these keys without a null check.
            val texts = keys.associateWith { key ->
                resourceKit.getLabel(key) ?: ""
            }

            // Base location for ancillary images. It falls back to an empty string when the build
            // config has no such value.
            val imageUrl = resourceKit.getBuildConfigValue("ANCILLARIES_ASSETS") ?: ""

            _viewState.update { current ->
                current.copy(
                    texts = texts,
                    imageUrl = imageUrl
                )
            }
        }
    }

    /**
     * Changes only the isLoading flag and keeps every other field of the current state.
     */
    private fun setLoading(isLoading: Boolean) {
        _viewState.update { current -> current.copy(isLoading = isLoading) }
    }

    /**
     * Streams the catalogue for one journey element into ancillaryCatalogueState. Each emission
     * replaces the previous one, so the screen sees loading, data or error as they arrive. Missing
     * ids are sent as empty strings. If the repository returns no flow, the safe call skips
     * collection and the state stays as it was.
     */
    fun getExtraAncillary(
        ancillaryPassData: AncillaryPassData
    ) {
        launchSafely {
            ancillaryRepository.getAncillaryService(
                journeyId = ancillaryPassData.journeyId.orEmpty(),
                journeyElementId = ancillaryPassData.journeyElementId.orEmpty(),
                requestBody = AncillaryCatalogueRequest(
                    lastName = ancillaryPassData.lastName,
                    orderId = ancillaryPassData.orderId,
                    flags = Flags(true, true)
                )
            )?.collect { response ->
                _viewState.update { current ->
                    current.copy(
                        ancillaryCatalogueState = response
                    )
                }
            }
        }
    }

    /**
     * Builds the analytics event for a successful check-in payment without changing any view
     * state. Any exception while building it is logged, and an empty AdobeEventCheckIn is returned
     * instead, so callers always get an object back.
     */
    suspend fun getPaymentSuccessAnalyticsData(
        sessionId: String,
        paymentResponse: CheckInPaymentResponse
    ): AdobeEventCheckIn {

        return try {
            withContext(Dispatchers.Default) {

                // This is string concatenation, not addition: session "S1" and a clock reading of
                // 1234 give the order id "S11234". The same id is used for both the cart and the
                // commerce order.
                val orderId = sessionId + System.currentTimeMillis()
                val currency = paymentResponse.currency ?: ""
                // The amount arrives as text. "12.50" becomes 12.5, while null or unparsable text
                // such as "abc" becomes 0.0, and that value is then used for the cart price, the
                // order total and the purchase value.
                val amount = paymentResponse.amount?.toDoubleOrNull() ?: 0.0

                var bagInfo: ProductItemInfo? = null
                var seatInfo: ProductItemInfo? = null
                var prioInfo: ProductItemInfo? = null
                var loungeInfo: ProductItemInfo? = null
                var firstInfo: ProductItemInfo? = null

                // With a null ancillary list no item is classified, and every product slot below
                // stays null.
                paymentResponse.ancillaries?.forEach { item ->
                    val productName = item.event.orEmpty().lowercase()
                    val quantity = item.count ?: ""
                    val productAmount = item.total ?: ""

                    val info = ProductItemInfo(
                        name = productName.uppercase(),
                        paid = productAmount,
                        sales = quantity
                    )

                    // First match wins, so the order of these checks matters. A name such as
                    // "first_class_lounge" contains "lounge" but is stored as firstInfo, because
                    // "first" is checked first. If several items fall in the same category, the last one
                    // overwrites the earlier ones. Items matching none of the words are dropped.
                    when {
                        productName.contains("seat") -> seatInfo = info
                        productName.contains("bag") -> bagInfo = info
                        productName.contains("prio") -> prioInfo = info
                        productName.contains("first") -> firstInfo = info
                        productName.contains("lounge") -> loungeInfo = info
                    }
                }

                // Each slot holds at most one item, or null when no item matched its word. The
                // "lounge" match is sent as businessLounge.
                val productInfo = ProductInfo(
                    bag = bagInfo,
                    seat = seatInfo,
                    priority = prioInfo,
                    businessLounge = loungeInfo,
                    firstClassLounge = firstInfo
                )

                val commerce = Commerce(
                    order = AdobeEventCheckIn.Order(
                        purchaseID = orderId,
                        priceTotal = amount,
                        payments = listOf(AdobeEventCheckIn.PaymentsList(paymentResponse.paymentReference ?: "")),
                        currencyCode = currency
                    ),
                    purchases = Purchases(
                        value = amount
                    )
                )
                // The event is assembled from the cart data, the product slots and the commerce
                // block built above.
                AdobeEventCheckIn().apply {
                    // The payment reference goes with the order's payments.
                    cartData = CartData(
                        orderId = orderId,
                        finalPrice = amount,
                        currencyCode = currency,
                        paymentMethod = paymentResponse.status ?: ""
                    )
                    this.productInfo = productInfo
                    this.commerce = commerce
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error building payment analytics")
            AdobeEventCheckIn()
        }
    }

    /**
     * Validates check-in for orderId and then reports the outcome. journeyElementId is used only
     * to find, in the response dictionaries, the order id used for the trip refresh.
     */
    fun validateCheckIn(
        orderId: String,
        journeyElementId: String
    ) {
        launchSafely {
            manageJourneyRepository.validateCheckIn(orderId)
                ?.collect { response ->
                    when (response) {

                        is Resource.Error -> {
                            // An error clears the loading flag and publishes an Error that carries
                            // no data.
                            setLoading(false)
                            _checkInResult.value = Resource.Error()
                        }

                        is Resource.Loading -> {
                            setLoading(true)
                            _checkInResult.value = Resource.Loading()
                        }

                        is Resource.Success -> {

                            // A success without data is ignored: this emission changes no state.
                            val successResponse = response.data ?: return@collect
                            val journeyElementKey = successResponse.dictionaries
                                ?.journeyElement
                                ?.get(journeyElementId)

                            // Uses the orderId of the journey element stored under
                            // journeyElementId. If that element is missing, the refresh gets an
                            // empty journey id.
                            val journeyId = journeyElementKey?.orderId.orEmpty()
                            // Uses the last name of the first name entry of the first traveler in
                            // the dictionary. Without travelers it is an empty string.
                            val lastName = successResponse.dictionaries?.traveler
                                ?.values
                                ?.firstOrNull()
                                ?.names
                                ?.firstOrNull()
                                ?.lastName
                                .orEmpty()

                            // The callback always clears loading. When the refreshed trip is null,
                            // no Success is published and boarding pass eligibility is left as it
                            // was, but standby status and the validation response are still
                            // stored.
                            dotRefreshTrip(lastName, journeyId, true) { trip ->
                                setLoading(false)

                                trip?.let {
                                    _checkInResult.value = Resource.Success(successResponse)

                                    val boardingPasses = it.boardingPasses

                                    // Eligible only when the trip has at least one boarding pass
                                    // and BoardingPassHelper reports that at least one can be
                                    // shown. An empty or null list gives false without calling the
                                    // helper.
                                    val isEligible =
                                        !boardingPasses.isNullOrEmpty() &&
                                                BoardingPassHelper.isAnyBoardingPassEligibleToBeShown(
                                                    boardingPasses
                                                )

                                    _viewState.update { state ->
                                        state.copy(isBoardingPassEligible = isEligible)
                                    }
                                    // Sends the boarding pass email in its own coroutine on
                                    // viewModelScope. It carries orderId as journeyId, and its
                                    // emissions do not change any state here.
                                    viewModelScope.launch {
                                        val sendEmailRequest = BoardingPassSendEmailRequest(
                                            journeyId = orderId,
                                            travelerIds = selectedBoardingPassList
                                        )
                                        manageJourneyRepository.callSendEmailApi(sendEmailRequest)
                                            .collect { res ->
                                                when (res) {
                                                    is Resource.Error -> {

                                                    }

                                                    is Resource.Loading -> {

                                                    }

                                                    is Resource.Success -> {
                                                    }

                                                    is Resource.Reset -> {
                                                    }
                                                    is Resource.Complete -> {}
                                                }
                                            }
                                    }
                                }

                                // True if any traveler's staffCategory equals "standby" in any
                                // letter case, so "StandBy" counts. A null category never matches,
                                // and a missing traveler map gives false.
                                val hasStandbyTraveler =
                                    successResponse.dictionaries?.traveler?.values
                                        ?.any { traveler ->
                                            traveler.staffCategory
                                                ?.equals("standby", ignoreCase = true) == true
                                        } ?: false

                                _viewState.update { state ->
                                    state.copy(isAnyTravelerStandBy = hasStandbyTraveler)
                                }

                                // Keeps the whole Success resource, not just its data, so the
                                // screen reads the response through the same Resource type used
                                // elsewhere.
                                _viewState.update { state ->
                                    state.copy(validateCheckInResponse = response)
                                }
                            }
                        }

                        is Resource.Reset -> {
                        }

                        is Resource.Complete -> {}
                    }
                }
        }
    }


}
