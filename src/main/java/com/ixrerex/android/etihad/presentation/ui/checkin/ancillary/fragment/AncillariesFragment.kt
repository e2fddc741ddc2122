/*
 * Drives the check-in extras screen: it copies journey, order and traveler data from the check-in
 * view model into the ancillary view model, requests ancillary offers, and renders them in a
 * Compose view hosted by a view-binding layout. Three activity-scoped view models hold the shared
 * state, and the Compose tree collects their flows while the helper methods here handle navigation
 * to the seat map, payment, thanks and home screens. Continuing goes through payment only when the
 * ancillary response lists unpaid services or seats; otherwise it goes straight to the thanks
 * screen. A saved-state flag set on this back stack entry by a returning screen triggers a reload
 * of the offers.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeEventCheckIn.ProductListItem
import com.ey.adobe.model.AdobePageName
import com.ey.common.constants.AncillaryType
import com.ey.common.extentions.StringExtensions
import com.ey.common.extentions.toLanguageTag
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.checkin.payment.EYPaymentActivity
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.ssci.seatMap.SharedViewModel

import dagger.hilt.android.AndroidEntryPoint

import ey.material.components.ui.theme.AppTheme

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt generates the Hilt_AncillariesFragment base class, and this fragment extends it. The
 * binding's inflate reference is passed up so the base can create the view binding that supplies
 * composeView.
 */
@AndroidEntryPoint
class AncillariesFragment :
    Hilt_AncillariesFragment<FragmentCommonComposeLayoutBinding>(FragmentCommonComposeLayoutBinding::inflate) {

    /**
     * activityViewModels scopes this view model to the host activity, so other fragments in the
     * same activity share the instance and it outlives this fragment's view.
     */
    internal val ancillaryViewModel: AncillaryViewModel by activityViewModels()
    internal val checkInViewModel: CheckInViewModel by activityViewModels()
    internal val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Stays null until something assigns it. While it is null, buildAdobeEventCheckIn gives every
     * product item an empty name.
     */
    internal var texts: Map<String, String>? = null

    /**
     * Suspends while resourceKit resolves each key. A missing label becomes "" rather than null,
     * so callers can index the map without null checks on the values. Most keys match the label
     * they look up, but "positive_button_title" is filled from the "add_to_cart" label.
     */
    suspend fun getLabel(): Map<String, String> = mapOf(
        "first_class_lounge" to (resourceKit.getLabel("first_class_lounge") ?: ""),
        "cart_total" to (resourceKit.getLabel("cart_total") ?: ""),
        "lounge_access" to (resourceKit.getLabel("lounge_access") ?: ""),
        "priority_access" to (resourceKit.getLabel("priority_access") ?: ""),
        "from" to (resourceKit.getLabel("from") ?: ""),
        "add" to (resourceKit.getLabel("add") ?: ""),
        "continue" to (resourceKit.getLabel("continue") ?: ""),
        "cart" to (resourceKit.getLabel("cart") ?: ""),
        "exit_process_check_in" to (resourceKit.getLabel("exit_process_check_in") ?: ""),
        "lounge_access_description" to (resourceKit.getLabel("lounge_access_description") ?: ""),
        "wi_fi" to (resourceKit.getLabel("wi_fi") ?: ""),
        "flight_information" to (resourceKit.getLabel("flight_information") ?: ""),
        "conference_rooms" to (resourceKit.getLabel("conference_rooms") ?: ""),
        "disabled_access" to (resourceKit.getLabel("disabled_access") ?: ""),
        "shower_access" to (resourceKit.getLabel("shower_access") ?: ""),
        "priority_access_info_description" to (resourceKit.getLabel("priority_access_info_description") ?: ""),
        "per_person" to (resourceKit.getLabel("per_person") ?: ""),
        "off" to (resourceKit.getLabel("off") ?: ""),
        "priority_check_in" to (resourceKit.getLabel("priority_check_in") ?: ""),
        "priority_boarding" to (resourceKit.getLabel("priority_boarding") ?: ""),
        "fast_track_baggage" to (resourceKit.getLabel("fast_track_baggage") ?: ""),
        "text_from" to (resourceKit.getLabel("text_from") ?: ""),
        "full_list_of_amenities" to (resourceKit.getLabel("full_list_of_amenities") ?: ""),
        "amenities" to (resourceKit.getLabel("amenities") ?: ""),
        "no_guests_selected" to (resourceKit.getLabel("no_guests_selected") ?: ""),
        "cancel" to (resourceKit.getLabel("cancel") ?: ""),
        "tx_ok" to (resourceKit.getLabel("tx_ok") ?: ""),
        "empty_cart_title" to (resourceKit.getLabel("empty_cart_title") ?: ""),
        "empty_cart_desc" to (resourceKit.getLabel("empty_cart_desc") ?: ""),
        "change" to (resourceKit.getLabel("change") ?: ""),
        "removed_from_cart" to (resourceKit.getLabel("removed_from_cart") ?: ""),
        "unable_to_remove_from_cart" to (resourceKit.getLabel("unable_to_remove_from_cart") ?: ""),
        "try_again" to (resourceKit.getLabel("try_again") ?: ""),
        "seat_map_seat" to (resourceKit.getLabel("seat_map_seat") ?: ""),
        "seat_map_seats" to (resourceKit.getLabel("seat_map_seats") ?: ""),
        "cart_updated" to (resourceKit.getLabel("cart_updated") ?: ""),
        "still_interested_to_purchase" to (resourceKit.getLabel("still_interested_to_purchase") ?: ""),
        "previously_added_item" to (resourceKit.getLabel("previously_added_item") ?: ""),
        "no_thanks" to (resourceKit.getLabel("no_thanks") ?: ""),
        "positive_button_title" to (resourceKit.getLabel("add_to_cart") ?: ""),
        "exit_flow" to (resourceKit.getLabel("exit_flow") ?: ""),
        "extras" to (resourceKit.getLabel("extras") ?: ""),
        "Step3/3" to (resourceKit.getLabel("Step3/3") ?: "")
    )

    override fun initializeViews() {
        // Reads the flow's current value once, when the views are set up. If that value or its
        // data is null, the pass data keeps whatever it already held.
        checkInViewModel.selectedContactIdFlow.value?.data?.let { resource ->

            val currentJourneyId = checkInViewModel.selectedJourneyId
            // Only the first checked-in journey element is used. The same holds for the first
            // traveler's first name entry and the first journey element's orderId below.
            val firstJournyId =
                resource.data?.checkedInJourneyElements?.firstOrNull()?.id
            val lastName =
                resource.dictionaries?.traveler?.values?.firstOrNull()?.names?.firstOrNull()?.lastName
                    ?: ""
            val orderId =
                resource.dictionaries?.journeyElement?.values?.firstOrNull()?.orderId

            // update applies the copy as a single read-modify-write on the state flow. Fields not
            // named here keep their previous values.
            ancillaryViewModel.mutablePassAncillaryData.update {
                it.copy(
                    journeyId = currentJourneyId,
                    journeyElementId = firstJournyId,
                    orderId = orderId,
                    lastName = lastName
                )
            }
        }
        ancillaryViewModel.searchText = checkInViewModel.viewStateFlow.value.flightId.orEmpty()

        binding.composeView.apply {
            // Runs before setContent and after the pass-data update above, so the request is
            // issued with the value read after that copy, not during composition.
            callAncillaryApi(ancillaryViewModel.passAncillaryData.value)
            checkInViewModel.trackPageName(AdobePageName.ANCILLARIES.pageName)
            setContent {
                // remember keeps these holders across recompositions. They are passed by reference
                // so that setUpAncillariesPage and the screen content read and write the same
                // state.
                val assetsState = remember { mutableStateOf<String?>("") }
                // collectAsState turns each view-model flow into Compose state, so any new
                // emission recomposes the screen content.
                val ancillaryResponse = ancillaryViewModel.ancillaryResponse.collectAsState()
                val cartOffers = ancillaryViewModel.deleteResult.collectAsState()
                val upsellEnabled = ancillaryViewModel.upsellEnabled.collectAsState()
                val upsellMode = ancillaryViewModel.upsellMode.collectAsState()
                val isBusy = checkInViewModel.isBusyFlow.collectAsState()

                val showExitProcessDialog = remember { mutableStateOf(false) }
                val showExitFlowDialog = remember { mutableStateOf(false) }

                // The Unit key makes this effect run once, when the content first enters
                // composition; recomposition does not restart it. It is cancelled when the content
                // leaves composition.
                LaunchedEffect(Unit) {
                    setUpAncillariesPage(
                        this@AncillariesFragment,
                        assetsState,
                        showExitFlowDialog,
                        showExitProcessDialog
                    ).invoke(this)
                }
                AppTheme(false, false) {
                    AncillariesFragmentScreenContent(
                        showExitFlowDialog,
                        showExitProcessDialog,
                        upsellMode,
                        cartOffers,
                        assetsState,
                        ancillaryResponse,
                        isBusy,
                        upsellEnabled
                    )
                }
            }
        }
        // Registered after the Compose content is set, so the reload listener is attached once the
        // first request has already been issued.
        onCallbackReturnFromLoungeAccessFragment()
    }

    internal fun continueToNextScreen() {
        // When nothing is unpaid, the payment activity is skipped and the thanks navigation is
        // called directly with a null result.
        if (hasUnpaidAccessories()) {
            val language = sharedPreferencesUtils.getLanguage()
            val formattedUrl = StringExtensions.format(
                "https://checkin.example/onlinecheckin/journey/app/payment/{0}?lang={1}",
                listOf(ancillaryViewModel.passAncillaryData.value.journeyId ?: "", language.toLanguageTag())
            )
            checkInViewModel.trackPageName(AdobePageName.PAYMENT.pageName)
            launchCheckInPaymentActivity(formattedUrl, EYPaymentActivity::class.java)
        } else {
            onCheckInPaymentStatusReceived(null)
        }
    }

    // Unpaid services or seats require the payment step
    private fun hasUnpaidAccessories(): Boolean {
        // A null response, a null unpaid section or null lists all count as nothing unpaid, so the
        // method falls through to false.
        val ancillaryResponse = ancillaryViewModel.ancillaryResponse.value.data
        val unpaidAccessories = ancillaryResponse?.unpaid?.data
        if (unpaidAccessories?.services?.isNotEmpty() == true) {
            return true
        }
        if (unpaidAccessories?.seats?.isNotEmpty() == true) {
            return true
        }
        return false
    }


    override fun onCheckInPaymentStatusReceived(responseData: String?) {
        Timber.d("onCheckInPaymentStatusReceived: $responseData")
        val navController = navController
        val bundle = Bundle().apply {
            putBoolean("IS_ALREADY_CHECKED_IN", ancillaryViewModel.upsellMode.value)
            // Null ids are sent as "", so the destination always finds a string under these keys.
            putString("JOURNEY_ID", ancillaryViewModel.passAncillaryData.value.journeyId ?: "")
            putString(
                "JOURNEY_ELEMENT_ID",
                ancillaryViewModel.passAncillaryData.value.journeyElementId ?: ""
            )
            // responseData is null when this is called from continueToNextScreen with nothing to
            // pay.
            putString("CHECKIN_PAYMENT_RSEULT_KEY", responseData)
        }
        navController.navigate(
            R.id.checkInThanksFragment,
            bundle
        )
        ancillaryViewModel.mutableUpsellMode.value = false
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        return emptyMap()
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {

    }

    internal fun buildAdobeEventCheckIn(ancillaryResponse: AncillaryResponse?): AdobeEventCheckIn {
        return try {
            // Items are collected here for the priority access, business class lounge and first
            // class lounge services. Any exception below discards them and returns an event built
            // with default arguments.
            val cartItems = mutableListOf<ProductListItem>()

            ancillaryResponse?.serviceDetails?.let { serviceDetails ->
                fun addItemIfValid(type: AncillaryType, label: String, item: ServiceItem?) {
                    // populatePassengerList(type) runs before passengerList is read, so the filter
                    // on the next line reads the list after it has been populated for this same
                    // type.
                    ancillaryViewModel.populatePassengerList(type)
                    val filled =
                        ancillaryViewModel.passengerList.value?.filter { it.travellerDetail?.isAlreadyAdded == true }
                    // An item is added only if the service is shown, has an unpaid item available,
                    // and at least one passenger is already added. A null item or a null flag
                    // counts as not valid.
                    if (item?.showService == true && item.isUnpaidItemAvailable == true && !filled.isNullOrEmpty()) {
                        // The price total sums each added passenger's total price, with a null
                        // total counted as 0.0, and quantity is the passenger count. Example: two
                        // added passengers at 50.0 and 75.0 give priceTotal 125.0 and quantity 2.
                        val quantity = filled.sumOf { it.travellerDetail?.unitPrices?.total ?: 0.0 }
                        val serivesName = texts?.get(label) ?: ""
                        cartItems += ProductListItem(
                            name = serivesName,
                            priceTotal = quantity,
                            quantity = filled.size
                        )
                    }
                }

                // Item order in the event follows these calls: priority access, then business
                // class lounge, then first class lounge.
                addItemIfValid(
                    AncillaryType.PRIORITY_ACCESS, "priority_access",
                    serviceDetails.priorityAccessDetails
                )
                addItemIfValid(
                    AncillaryType.BUSINESS_CLASS, "lounge_access",
                    serviceDetails.businessClassLoungeAccessDetails
                )
                addItemIfValid(
                    AncillaryType.FIRST_CLASS, "first_class_lounge",
                    serviceDetails.firstClassLoungeAccessDetails
                )
            }

            AdobeEventCheckIn(
                productListItems = cartItems.toList(),
            )
        } catch (e: Exception) {
            AdobeEventCheckIn()
        }
    }


    internal fun callAncillaryApi(ancillaryPassData: AncillaryPassData) {
        // The request goes through callAncillaryApiIfNeeded, so whether a call is actually made is
        // decided by the view model.
        ancillaryViewModel.callAncillaryApiIfNeeded(ancillaryPassData)
    }

    internal fun navigateToHomeScreen() {
        val intent = Intent(context, HomeActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so
            // HomeActivity starts as the root. The current activity is also finished explicitly on
            // the next lines.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        requireActivity().finish()
    }

    private fun onCallbackReturnFromLoungeAccessFragment() {
        // The flag is read from the current back stack entry's saved state, defaulting to false.
        // If there is no current entry the flow is null, and the collect below does nothing.
        val loungeAccessBackStackFlow = navController.currentBackStackEntry?.savedStateHandle
            ?.getStateFlow("ancillaryRefresh", false)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts each time the lifecycle reaches STARTED
            // again. A StateFlow re-emits its current value to each new collector, so a true flag
            // triggers a reload on each restart.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loungeAccessBackStackFlow?.collect { shouldRefresh ->
                    if (shouldRefresh) {
                        callAncillaryApi(ancillaryViewModel.passAncillaryData.value)
                    }
                }
            }
        }
    }

    internal fun navigateToSeatMap(
        journeyIdValue: String,
        flightId: String,
        travellerId: String,
        journeyElementId: String
    ) {
        val bundle = Bundle().apply {
            // The seat map receives the edit-flow flag along with the journey, flight, traveler
            // and journey element ids under these keys.
            putBoolean("is_edit_flow", true)
            putString("journeyId", journeyIdValue)
            putString("flightId", flightId)
            putString("traveler_id", travellerId)
            putString("journey_element_id", journeyElementId)
        }
        // Set before navigate, so the view-model flag is already true when the seat map screen
        // opens.
        ancillaryViewModel.isRefreshing = true
        navController.navigate(R.id.action_seatMapFragment, bundle)
    }
}
