/*
 * Hosts the priority access screen as Compose content inside a view-binding layout.
 * initializeViews turns the activity-scoped view models' flows into Compose state and hands them,
 * with a label map and a coroutine scope, to PriorityAccessContent, then records the page name.
 * getResourceKit fills title, which labels the toolbar and is read by the selection handler for
 * analytics. trackAncillaryAddedAnalytics builds the add event that the handler sends.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.activityViewModels

import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobePageName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel

import dagger.hilt.android.AndroidEntryPoint

import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.EtihadAirwaysTheme

@AndroidEntryPoint
class PriorityAccessFragment :
    Hilt_PriorityAccessFragment<FragmentCommonComposeLayoutBinding>(
        FragmentCommonComposeLayoutBinding::inflate,
    ) {
    /**
     * Stays null until getResourceKit runs, and callers fall back to an empty string in the
     * meantime.
     */
    var title: String? = null
    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * their state with this screen.
     */
    val ancillaryViewModel: AncillaryViewModel by activityViewModels()
    val checkInViewModel: CheckInViewModel by activityViewModels()
    var isPostAncillarySuccess: Boolean = false
    var isGetAncillarySuccess: Boolean = false

    override fun initializeViews() {
        binding.composeView.setContent {
            val passAncillaryData = ancillaryViewModel.passAncillaryData.collectAsState()
            val ancillaryResponse = ancillaryViewModel.ancillaryResponse.collectAsState()
            val passengerList = ancillaryViewModel.passengerList.collectAsState()
            val unPaidItem = ancillaryViewModel.selectedServiceItem.collectAsState()
            val postResult = ancillaryViewModel.postResult.collectAsState()
            val deleteResult = ancillaryViewModel.deleteResult.collectAsState()
            val coroutineScope = rememberCoroutineScope()
            // Starts empty so the content can compose before any labels are loaded, and remember
            // keeps it across recompositions.
            val dialogState = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
            // Keyed on Unit, so the label load starts once when the content enters composition and
            // not on each recomposition.
            LaunchedEffect(Unit) {
                loadPriorityAccessLabels(dialogState)
            }
            EtihadAirwaysTheme {
                PriorityAccessContent(
                    mapState = dialogState,
                    fragment = this@PriorityAccessFragment,
                    serviceItemState = unPaidItem,
                    listState = passengerList,
                    seatResource = postResult,
                    extraResource = deleteResult,
                    selectedResource = ancillaryResponse,
                    scope = coroutineScope,
                    passState = passAncillaryData,
                ).invoke()
            }
        }
        // Runs outside setContent, so recomposition never repeats the page-name call.
        checkInViewModel.trackPageName(AdobePageName.PRIORITY_ACCESS.pageName)
    }

    /**
     * One product item is sent whatever the list size, so an empty list still sends quantity 0
     * with a total of 0.0.
     */
    fun trackAncillaryAddedAnalytics(
        changedTravelers: List<AncillaryPresentationModel>,
        title: String,
        checkInViewModel: CheckInViewModel,
    ) {
        // Each total goes through toDouble() before summing, and a missing detail, price or total
        // adds 0. For example, totals of 40 and 25 give an amount of 65.0.
        var totalAmount = 0.0
        changedTravelers.forEach {
            totalAmount += it.travellerDetail?.unitPrices?.total?.toDouble() ?: 0.0
        }
        val selectedProduct = listOf(
            AdobeEventCheckIn.ProductListItem(
                name = title,
                quantity = changedTravelers.size,
                priceTotal = totalAmount.toDouble(),
            ),
        )
        val adobeEventCheckIn = AdobeEventCheckIn(
            productListItems = selectedProduct,
        )

        checkInViewModel.sendAdobeAnalytics(
            AdobeTrackActionModel(AdobeEventName.ANCILLARY_ADDED.eventName, AdobeEventName.ANCILLARY_ADDED.eventName),
            adobeEventCheckIn,
        )
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        TODO("Not yet implemented")
    }

    /**
     * Sets the toolbar only when the host is HomeActivity; any other activity gets the title but
     * no toolbar. Back press pops the navigation back stack, and a missing label shows an empty
     * title.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        title = resourceKit.getLabel("priority_access")
        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                2131099812,
                title = title ?: "",
                onBackClick = {
                    navController.popBackStack()
                },
            )
        }
    }
}
