/*
 * Shows a booking's boarding passes in Compose. initializeViews asks BoardingPassViewModel to load
 * passes for the journey, record locator and traveller from the arguments. It shows a shimmer
 * until passes exist, then BoardingPassMainUI with the flights as tabs. getResourceKit fills the
 * label map and builds the toolbar, whose share icon calls sharePdf, and a card's wallet action
 * calls addToWallet. The fragment keeps the selected tab index and page itself, and they decide
 * which flight's passes are shared and whose names are passed to the UI.
 */
package com.ixrerex.android.etihad.presentation.ui.boardingPass

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.common.WalletUtils
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.checkin.BoardingPassRequest
import com.ey.model.feature.checkin.DeliveryMethod
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.FragmentBoardingPassBinding
import com.ixrerex.android.etihad.presentation.ui.boardingPass.components.BoardingPassMainUI
import com.ixrerex.android.etihad.presentation.ui.boardingPass.components.BoardingPassShimmer
import com.ixrerex.android.etihad.presentation.viewmodel.trips.BoardingPassViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.ToolbarWithTitle
import ey.material.components.ui.theme.AppTheme
import javax.inject.Inject

/**
 * The boarding passes of a booking (destinations boardingPassFragment and
 * digitalBoardingPassFragment; arguments "record_locator", "PaxId", "flightId", "journeyId"): one
 * tab per flight, one card per checked-in traveller, shared as a PDF from the toolbar and added to
 * the wallet from the card.
 */
@AndroidEntryPoint
class BoardingPassFragment :
    Hilt_BoardingPassFragment<FragmentBoardingPassBinding>(FragmentBoardingPassBinding::inflate) {

    /**
     * Filled in onAttach by the base class's inject(), before initializeViews uses it.
     */
    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    private val boardingPassViewModel: BoardingPassViewModel by viewModels()

    /**
     * Compose state, so the UI recomposes once getResourceKit supplies the labels. Until then it
     * is null and the title is empty.
     */
    private var attributes by mutableStateOf<Map<String, String>?>(null)
    /**
     * Filled by the LaunchedEffect in initializeViews.
     */
    private var cityNames by mutableStateOf<Map<String, String>>(emptyMap())
    /**
     * Changed through onPageChange and read when picking the pass for names and sharing.
     */
    private var selectedPage by mutableIntStateOf(0)
    /**
     * A plain field rather than Compose state, so changing the tab alone causes no recomposition.
     * currentPasses and sharePdf read it.
     */
    private var selectedFlightIndex = 0

    /**
     * A missing argument becomes an empty string rather than null.
     */
    private val recordLocator get() = arguments?.getString("record_locator").orEmpty()
    private val paxId get() = arguments?.getString("PaxId").orEmpty()
    private val flightId get() = arguments?.getString("flightId").orEmpty()
    private val journeyId get() = arguments?.getString("journeyId").orEmpty()

    override fun initializeViews() {
        // The passes are fetched for the journey and stored; without the network the stored ones
        // are shown.
        boardingPassViewModel.getBoardingPass(journeyId, recordLocator, paxId)
        binding.composeView.setContent {
            AppTheme(false, false) {
                val state by boardingPassViewModel.state.collectAsState()
                val flights = state.allFlightIdList
                // Runs again whenever the flight list changes. Codes are deduplicated, and a code
                // without a city name maps to itself, so the UI shows the raw code.
                LaunchedEffect(flights) {
                    val codes = flights.orEmpty().flatMap {
                        listOfNotNull(it?.departure?.locationCode, it?.arrival?.locationCode)
                    }.distinct()
                    cityNames = codes.associateWith { resourceKit.getCityNameByCode(it) ?: it }
                }
                // The shimmer shows only when nothing is loaded and a load is running, so loaded
                // passes stay visible during a refresh.
                if (state.boardingPassDataList.isEmpty() && state.loading) {
                    BoardingPassShimmer()
                } else {
                    val passes = currentPasses(state.boardingPassDataList, flights)
                    // initialIndex is the position of the flight matching the flightId argument;
                    // indexOfFirst gives -1 when there is none, which is raised to 0.
                    // lastItemHasSplit receives the names of the traveller on the selected page.
                    BoardingPassMainUI(
                        onShowMore = { boardingPassViewModel.setShowMore(true) },
                        onShowLess = { boardingPassViewModel.setShowMore(false) },
                        boardingPassDataList = state.boardingPassDataList,
                        selectedPage = selectedPage,
                        showMore = state.showMore,
                        getArrivalCity = { code -> cityNames[code] ?: code },
                        getDepartureCity = { code -> cityNames[code] ?: code },
                        title = attributes?.get("boarding_pass").orEmpty(),
                        onPageChange = { selectedPage = it },
                        onAddToWallet = { journeyElementId -> addToWallet(journeyElementId) },
                        resourceKit = resourceKit,
                        journeyElementIdList = state.journeyElementIdList,
                        list = flights,
                        attributes = attributes,
                        initialIndex = flights.orEmpty().indexOfFirst { it?.id == flightId }.coerceAtLeast(0),
                        onSelectedIndex = { selectedFlightIndex = it },
                        lastItemHasSplit = travellerNames(passes.getOrNull(selectedPage))
                    )
                }
            }
        }
    }

    /**
     * Each key maps to its label, and a missing label becomes an empty string.
     */
    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        attributes = listOf(
            "boarding_pass", "all_times_local_to_city", "boarding_time", "booking_reference", "cabin_class",
            "fare_brand", "frequent_flyer_number", "gate", "passenger_name", "seat", "sequence", "show_less",
            "show_more", "terminal", "tsa_pre_check",
        ).associateWith { resourceKit.getLabel(it).orEmpty() }
        // Read after the assignment above, so the toolbar gets the loaded title.
        val title = attributes?.get("boarding_pass").orEmpty()
        (activity as? ToolbarUpdateListener)?.configureComposeToolbar {
            // Back navigates up, and the share icon on the right starts sharePdf.
            ToolbarWithTitle(
                title = title,
                showBackArrow = true,
                onBackClick = { navController.navigateUp() },
                endIconRes = R.drawable.ic_share,
                endIconColor = R.color.white,
                showEndIcon = true,
                onEndIconClick = { sharePdf() }
            )
        }
    }

    /** The passes of the flight of the selected tab, as BoardingPassMainUI pages them. */
    private fun currentPasses(all: List<BoardingPassData>, flights: List<com.ey.model.feature.trips.response.Flight?>?): List<BoardingPassData> {
        // Passes are matched to the selected tab by marketing flight number. With no flight at
        // that index the list is empty.
        val flightNumber = flights?.getOrNull(selectedFlightIndex)?.marketingFlightNumber ?: return emptyList()
        return all.filter { it.flight?.marketingFlightNumber == flightNumber }
    }

    private fun travellerNames(pass: BoardingPassData?): List<String> {
        // Uses only the first name entry and drops a missing first or last name.
        val name = pass?.traveler?.names?.firstOrNull()
        return listOfNotNull(name?.firstName, name?.lastName)
    }

    /** Shares the passes of the selected flight as one PDF (through the app's FileProvider). */
    private fun sharePdf() {
        // Reads the current state once, so the checks and the request below use one consistent
        // snapshot.
        val state = boardingPassViewModel.state.value
        val flight = state.allFlightIdList?.getOrNull(selectedFlightIndex) ?: return
        // With no journey elements for the flight the method returns before tracking, so no share
        // event is recorded.
        val elementIds = state.journeyElementIdList.filter { it?.flightId == flight.id }.mapNotNull { it?.id }
        if (elementIds.isEmpty()) return
        adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.BOARDING_PASS.value), emptyMap())
        val pass = currentPasses(state.boardingPassDataList, state.allFlightIdList).getOrNull(selectedPage)
        // A traveller with first name A and last name B names the file "A_B"; with no names the
        // record locator is used.
        boardingPassViewModel.getBoardingPassShareURL(
            travellerNames(pass).joinToString("_").ifEmpty { recordLocator },
            requireContext(),
            BoardingPassRequest(
                deliveryMethod = DeliveryMethod(documentType = "BOARDING_PASS", deliveryMethodType = "PDF"),
                journeyId = journeyId,
                languageCode = sharedPreferencesUtils.getLanguage(),
                journeyElementIds = elementIds
            )
        )
    }

    /** Fetches the wallet pass of the journey element and offers it to a wallet app. */
    private fun addToWallet(journeyElementId: String) {
        // The tap is tracked before the fetch, whatever its result.
        adobeEventTracker.trackAction(AdobeTrackActionModel(linkName = AdobeLinkName.ADD_TO_GOOGLE_WALLET.value), emptyMap())
        val context = requireContext()
        // A null body means no pass file is saved.
        boardingPassViewModel.generateBoardingPassForWallet(context, journeyId, journeyElementId) { body ->
            body?.let { WalletUtils.savePassFile(context, it) }
        }
    }

    /**
     * This screen adds no common analytics data.
     */
    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()
}
