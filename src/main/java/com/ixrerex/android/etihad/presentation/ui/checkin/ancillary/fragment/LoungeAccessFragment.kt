/*
 * Shows the lounge access step of check-in as Compose content inside a view-binding layout, using
 * ancillary and check-in view models shared with the host activity. initializeViews collects the
 * view model's ancillary flows as Compose state, loads labels once and passes everything to
 * LoungeAccessContent. LoungeAccessContent receives the fragment itself, so helpers such as the
 * traveller handlers can reach its view models, title and analytics method. getResourceKit reads
 * the lounge type argument, picks the toolbar title and installs the toolbar on the home activity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.fragment.app.activityViewModels

import com.ey.adobe.model.AdobeEventCheckIn
import com.ey.adobe.model.AdobeEventName
import com.ey.adobe.model.AdobePageName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.constants.AncillaryType
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.CheckInViewModel
import com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary.AncillaryViewModel

import dagger.hilt.android.AndroidEntryPoint

import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme

@AndroidEntryPoint
class LoungeAccessFragment : Hilt_LoungeAccessFragment<FragmentCommonComposeLayoutBinding>(
    FragmentCommonComposeLayoutBinding::inflate
) {

    /**
     * Scoped to the host activity, so both view models are the same instances other fragments of
     * that activity see, and they keep traveller and ancillary state after this fragment is gone.
     */
    internal val ancillaryViewModel: AncillaryViewModel by activityViewModels()
    internal val checkInViewModel: CheckInViewModel by activityViewModels()

    /**
     * Null until getResourceKit runs; callers fall back to an empty string, as the toolbar and the
     * selection handler do.
     */
    internal var title: String? = null
    internal var isPostAncillarySuccess: Boolean = false
    internal var isGetAncillarySuccess: Boolean = false
    internal var loungeType: AncillaryType? = null

    override fun initializeViews() {
        binding.composeView.setContent {
            val passAncillaryData = ancillaryViewModel.passAncillaryData.collectAsState()
            val passengerList = ancillaryViewModel.passengerList.collectAsState()
            val selectedServiceItem = ancillaryViewModel.selectedServiceItem.collectAsState()
            val postAncillaryResponse = ancillaryViewModel.postResult.collectAsState()
            val deleteResult = ancillaryViewModel.deleteResult.collectAsState()
            val ancillaryResponse = ancillaryViewModel.ancillaryResponse.collectAsState()
            // Both start empty and are filled by loadLoungeAccessLabels; remember keeps them
            // across recompositions.
            val labels = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
            val assets = remember { mutableStateOf<String?>("") }
            // Seeded once with the value passAncillaryData has at first composition; later
            // emissions of that flow do not replace it, because remember runs its block only once.
            val pendingPassData = remember { mutableStateOf(passAncillaryData.value) }
            // Bound to this composition, so any coroutine launched on it is cancelled when the
            // content leaves composition.
            val scope = rememberCoroutineScope()
            // Keyed on Unit, so the labels, the lounge type and upsell mode are set up once when
            // the content enters composition.
            LaunchedEffect(Unit) {
                loadLoungeAccessLabels(this@LoungeAccessFragment, labels, assets)
            }

            AppTheme(false, false) {
                LoungeAccessContent(
                    fragment = this@LoungeAccessFragment,
                    animation = labels,
                    animationTitle = assets,
                    selectedService = selectedServiceItem,
                    travelers = passengerList,
                    travelerResult = postAncillaryResponse,
                    getAncillaryResponse = deleteResult,
                    postLoungeResult = ancillaryResponse,
                    scope = scope,
                    apiPendingAncillaryState = pendingPassData
                ).invoke()
            }
        }
        // Runs once per initializeViews call, outside the composable block, so recompositions do
        // not resend the page name.
        checkInViewModel.trackPageName(AdobePageName.LOUNGE_ACCESS.pageName)

    }


    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        // Reads the lounge type passed in the fragment arguments under the key lounge_type.
        loungeType = arguments?.getSerializable("lounge_type") as AncillaryType
        // A missing first class label falls back to the business lounge label
        title = if (loungeType == AncillaryType.FIRST_CLASS)
            resourceKit.getLabel("first_class_lounge") ?: resourceKit.getLabel("business_lounge")
        else
            resourceKit.getLabel("business_lounge")
        (activity as? HomeActivity)?.configureComposeToolbar {
            ToolbarWithTitle(
                title = title ?: "",
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }

    override fun getCommonAnalyticsData(): Map<String, String> {
        return emptyMap()
    }

    /**
     * Reports an ANCILLARY_ADDED Adobe action for the given travellers as one product entry named
     * by title, with their count as quantity and their summed total price, using the event name as
     * the link name too.
     */
    fun trackAncillaryAddedAnalytics(
        changedTravelers: List<AncillaryPresentationModel>,
        title: String,
        checkInViewModel: CheckInViewModel
    ) {
        // Travellers without a price add 0.0; for example totals of 40.0 and 60.0 plus one
        // unpriced traveller give 100.0 with quantity 3.
        val totalAmount = changedTravelers.sumOf {
            it.travellerDetail?.unitPrices?.total ?: 0.0
        }

        val productListItem = AdobeEventCheckIn.ProductListItem(
            name = title,
            quantity = changedTravelers.size,
            priceTotal = totalAmount.toDouble()
        )

        val eventName = AdobeEventName.ANCILLARY_ADDED.eventName
        val checkInTrackingBody = AdobeEventCheckIn(productListItems = listOf(productListItem))
        val trackActionModel = AdobeTrackActionModel(
            eventName = eventName,
            linkName = eventName
        )
        checkInViewModel.sendAdobeAnalytics(trackActionModel, checkInTrackingBody)
    }

}
