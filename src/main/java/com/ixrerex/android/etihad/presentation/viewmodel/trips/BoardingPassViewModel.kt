/*
 * Holds the boarding-pass screen state in one StateFlow and fills it from the remote journey
 * repository and from the local check-in and trip caches. getBoardingPass fetches passes remotely.
 * On success it clears the PNR's cached passes and hands the response to saveBoardingPass, which
 * stores the eligible passes and then reloads the list and the single pass from the cache; on
 * error it reads the cache directly. The wallet and share methods stream a response body to a
 * callback or into a PDF shared through FileProvider, showing and dismissing the shared progress
 * dialog. Every state change goes through mutableState, and most updates also stamp timestamp with
 * the current time.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.cache.roomdb.repository.CheckInCacheRepository
import com.ey.cache.roomdb.repository.TripCacheRepository
import com.ey.cache.roomdb.entity.converter.TripConverter
import com.ey.model.api.Resource
import com.ey.model.feature.checkin.BoardingPassData
import com.ey.model.feature.checkin.BoardingPassRequest
import com.ey.model.feature.checkin.BoardingPassResponse
import com.ey.model.feature.checkin.BoardingPassResponseData
import com.ey.model.feature.trip.checkin.rules.CheckInStatus
import com.ey.resources.ProgressDialogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrerex.android.etihad.domain.repository.checkIn.BoardingPassHelper
import com.ixrerex.android.etihad.domain.repository.trips.DOTBoardingPassHelper
import com.ixrerex.android.etihad.domain.repository.trips.ManageJourneyRepository
import com.ixrerex.android.etihad.presentation.ui.trips.boardingPass.BoardingPassViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

/**
 * Hilt supplies the three repositories. Remote results are written into the check-in cache, and
 * the list and single-pass readers read only from that cache.
 */
@HiltViewModel
class BoardingPassViewModel @Inject constructor(
    private val checkInCacheRepository: CheckInCacheRepository,
    private val manageJourneyRepository: ManageJourneyRepository,
    private val tripCacheRepository: TripCacheRepository,
) : EyBaseViewModel() {

    /**
     * Starts with empty lists, no pass data, timestamp 0, loading off and showMore on; the last
     * argument is passed by position to the constructor's final list parameter.
     */
    private val mutableState: MutableStateFlow<BoardingPassViewState> = MutableStateFlow(
        value = BoardingPassViewState(
            boardingPassTravellerList = listOf(),
            boardingPassData = null,
            timestamp = 0L,
            loading = false,
            showMore = true,
            boardingPassEntityDataList = listOf(),
            boardingPassDataList = listOf(),
            journeyElementIdList = listOf(),
            checkInStatus = null,
            boardingPassResponseData = listOf(),
            allFlightIdList = listOf(),
            listOf()
        )
    )

    /**
     * Read-only view for observers; only this class's methods change the state.
     */
    val state = mutableState.asStateFlow()

    fun getBoardingPass(journeyId: String, pnr: String, paxId: String) {
        // Set synchronously, before any coroutine starts, so the pass area shows loading at once.
        mutableState.value = mutableState.value.copy(boardingPassData = Resource.Loading())
        launchSafely {
            mutableState.update { it.copy(loading = true) }
            // If the repository returns no flow, nothing is collected and loading stays true as
            // set just above.
            manageJourneyRepository.getBoardingPass(journeyId)?.collect {
                when (it) {
                    is Resource.Error -> {
                        // On a remote failure the screen falls back to whatever is cached. A null
                        // pax id becomes an empty string in getBoardingPassForPax.
                        getBoardingPassList(pnr, paxId)
                        getBoardingPassForPax(pnr, null)
                    }

                    is Resource.Loading -> mutableState.update { it.copy(loading = true) }
                    is Resource.Success -> {
                        it.data?.let { pass ->
                            withContext(Dispatchers.IO) {
                                // Deletes the PNR's old passes first, so passes missing from the
                                // new response are not left behind; the delete finishes on IO
                                // before saving starts.
                                checkInCacheRepository.deleteBoardingPass(pnr)
                            }
                            // saveBoardingPass launches its own coroutine, so this collector
                            // carries on without waiting for the save to finish.
                            saveBoardingPass(pass, pnr, paxId, null)
                        }
                    }

                    is Resource.Reset -> mutableState.update { it.copy(loading = false) }
                    is Resource.Complete -> {}
                }
            }
        }
    }

    /**
     * The callback gets the body on Success and null on Error. A Success with null data dismisses
     * the dialog but never calls the callback. Loading shows the progress dialog on the given
     * context.
     */
    fun generateBoardingPassForWallet(
        context: Context,
        journeyId: String,
        journeyElementId: String,
        callback: (ResponseBody?) -> Unit
    ) {
        launchSafely {
            manageJourneyRepository.getBoardingPassForWallet(
                journeyId = journeyId,
                journeyElementId = journeyElementId
            )?.collect {
                when (it) {
                    is Resource.Success -> {
                        ProgressDialogUtil.dismissProgress()
                        // The callback runs in the collecting coroutine's context.
                        it.data?.let { body -> callback(body) }
                    }

                    is Resource.Error -> {
                        ProgressDialogUtil.dismissProgress()
                        callback(null)
                        // Logs the message after the callback has already run.
                        Timber.d("Error getting pass: ${it.message}")
                    }

                    is Resource.Loading -> ProgressDialogUtil.showProgress(context)

                    else -> {}
                }

            }
        }
    }

    /**
     * Downloads the pass and offers it through the system share chooser. The file name is built
     * from fullName, so a later share for the same name overwrites the earlier file.
     */
    fun getBoardingPassShareURL(
        fullName: String,
        context: Context,
        boardingPassRequest: BoardingPassRequest
    ) {
        viewModelScope.launch {
            manageJourneyRepository.getBoardingPassShareURL(boardingPassRequest)?.collect { it ->
                when (it) {
                    is Resource.Success -> {
                        it.data?.let {
                            ProgressDialogUtil.dismissProgress()

                            // Reads the whole response body into memory before writing it.
                            val bytes = it.bytes()
                            // Save to internal storage
                            val file = File(context.filesDir, "${fullName}_Boarding_Pass.pdf")
                            try {
                                // use closes the stream even when the write throws.
                                FileOutputStream(file).use { it.write(bytes) }

                                // Share with FileProvider
                                val uri = FileProvider.getUriForFile(
                                    context, "com.ixrerex.android.etihad.fileprovider", file
                                )
                                // The authority string and the filesDir location must match a
                                // FileProvider declaration in the manifest; getUriForFile throws
                                // IllegalArgumentException otherwise.
                                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                    type = "application/pdf"
                                    putExtra(Intent.EXTRA_STREAM, uri)
                                    // Lets the receiving app read the content URI without any
                                    // storage permission.
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                // The context must be able to start an activity, such as an
                                // Activity context.
                                context.startActivity(
                                    Intent.createChooser(
                                        shareIntent,
                                        "Share PDF"
                                    )
                                )

                            } catch (e: IOException) {

                            }
                        }
                    }

                    is Resource.Error -> {
                        // On error the dialog is closed and nothing is shared.
                        ProgressDialogUtil.dismissProgress()
                    }

                    is Resource.Loading -> ProgressDialogUtil.showProgress(context)

                    is Resource.Reset -> {
                        // Reset also closes the dialog, so a stale progress dialog does not stay
                        // on screen.
                        ProgressDialogUtil.dismissProgress()
                    }
                    is Resource.Complete -> {}
                }
            }
        }
    }

    /**
     * Builds the boarding pass traveller list from the cached trip of [pnr], using the journey
     * that contains [flightId]. Falls back to an empty list when the trip is missing or fails to load.
     *
     * @param status The current status of the check-in process.
     */
    fun getBoardingPassTravelerList(
        pnr: String,
        flightId: String,
        status: CheckInStatus,
        travellers: List<BoardingPassResponseData>?
    ) {

        // Runs on IO. The cache flow may emit more than once, and each emission rebuilds the list.
        // Any exception, including a trip parse failure, clears the travellers.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tripCacheRepository.getTrip(pnr).collect { resource ->
                    resource.data?.value?.let {
                        val trip = TripConverter().parseTrip(it)

                        // Picks the first journey that has any flight with the given id. For
                        // example, with journeys J1 (flights A, B) and J2 (flight C) and flightId
                        // C, J2 is chosen; with no match, null is passed on.
                        val matchedJourney = trip?.getJourneyData?.journeys
                            ?.firstOrNull { journey ->
                                journey.flights?.any { flight ->
                                    flight.id == flightId
                                } == true
                            }
                        // Builds the traveller rows from the record locator, the matched journey,
                        // the flight id and the traveller responses.
                        val travelerDetailsBoardingPass =
                            DOTBoardingPassHelper.getTravelerDetailsBoardingPass(
                                trip?.recordLocator,
                                matchedJourney, flightId,
                                travellers
                            )
                        // Stores the rows together with the status so the sheet shows both at
                        // once.
                        mutableState.update {
                            it.copy(
                                boardingPassTravellerList = travelerDetailsBoardingPass,
                                timestamp = System.currentTimeMillis(),
                                checkInStatus = status
                            )
                        }

                    } ?: run {
                        // Any emission without trip data, such as a loading one, empties the list.
                        resetTravellers()
                    }

                }
            } catch (e: Exception) {
                resetTravellers()
            }
        }

    }

    /**
     * A pass is saved only when it has data, at least one leg, and its first journey element is
     * found in the response dictionary with eligibility status "eligible", matched
     * case-insensitively. "ELIGIBLE" is saved, while a null or missing status is skipped.
     */
    fun saveBoardingPass(
        response: BoardingPassResponse,
        pnr: String,
        paxId: String,
        extraPaxId: String?
    ) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    response.data?.filterNotNull()?.forEach { boardingPassResponse : BoardingPassResponseData ->
                        val boardingPassResponseData = boardingPassResponse.boardingPassData
                        if (boardingPassResponseData != null && !boardingPassResponseData.legs.isNullOrEmpty()) {
                            // Only the first journey element id of each pass is checked.
                            val journeyElementId = boardingPassResponse.journeyElementIds?.firstOrNull()
                            val journeyElement = journeyElementId?.let { id ->
                                response.dictionaries?.journeyElements?.get(id)
                            }
                            val boardingPassStatus = journeyElement?.boardingPassEligibility?.status
                            if (boardingPassStatus.equals("eligible", ignoreCase = true)) {
                                val flightId = journeyElement?.flightId
                                val fareFamily = journeyElement?.fareFamily?.code
                                val frequentFlyerCard = journeyElement?.frequentFlyerCard
                                val data = BoardingPassHelper.prepareBoardingPassData(
                                    boardingPassResponseData,
                                    flightId,
                                    fareFamily,
                                    response.dictionaries,
                                    frequentFlyerCard
                                )
                                // Collect the flow to ensure saving completes before moving forward
                                checkInCacheRepository.saveBoardingPass(data).collect { }
                            }
                        }
                    }

                    // Refresh the list and specific pass view
                    getBoardingPassList(pnr, paxId)
                    // extraPaxId selects which cached pass is shown; null becomes an empty string.
                    getBoardingPassForPax(pnr, extraPaxId)
                }
            } catch (e: Exception) {
                // An exception stops the remaining saves and skips the refresh.
                e.printStackTrace()
            }
        }
    }

    /**
     * When paxId is not blank, only the entity list is narrowed, to entries whose flightId equals
     * paxId. The decoded passes, flights and journey elements still come from every cached entry.
     * For example, entries F1 and F2 with paxId "F1" keep one entity but decode both passes.
     */
    fun getBoardingPassList(pnr: String, paxId: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    checkInCacheRepository.getCheckInStatus(pnr).collect { resource ->
                        resource.data?.let { entityList ->
                            val boardingPassEntityDataList = if (paxId.isNotBlank()) {
                                // Compares each entity's flightId with paxId, as the repository's
                                // records are keyed.
                                entityList.filter { it.flightId == paxId }
                            } else {
                                entityList
                            }
                            val boardingPassDataList = entityList.mapIndexed { index, passDB ->
                                if (index in entityList.indices) {
                                    // Entries with no stored JSON are dropped by the filterNotNull
                                    // below.
                                    passDB.value?.let { passValue ->
                                        Gson().fromJson<BoardingPassData>(
                                            passValue,
                                            object : TypeToken<BoardingPassData>() {}.type
                                        )
                                    }
                                } else null
                            }.filterNotNull()

                            // Gathers every flight from each pass's dictionary; the same flight
                            // found in several passes is kept once per pass.
                            val allFlightList = boardingPassDataList.map { passData ->
                                passData.dictionaries?.flight?.values
                            }.filterNotNull().flatten().toList()

                            // Keeps only flights whose id matches some cached entity's flightId.
                            val flightList = allFlightList.filter { flight ->
                                entityList.any { it.flightId == flight?.id }
                            }

                            // Sorts ascending by departure dateTime; sortedBy puts null values
                            // first.
                            val sortedList = flightList.sortedBy { it?.departure?.dateTime }

                            // Journey elements from all passes, with no de-duplication.
                            val allJourneyElementList =
                                boardingPassDataList.map { passData ->
                                    passData.dictionaries?.journeyElements?.values
                                }.filterNotNull().flatten().toList()

                            // Clearing loading here ends the loading state that getBoardingPass
                            // set.
                            mutableState.update {
                                it.copy(
                                    boardingPassEntityDataList = boardingPassEntityDataList,
                                    boardingPassDataList = boardingPassDataList,
                                    journeyElementIdList = allJourneyElementList,
                                    loading = false,
                                    timestamp = System.currentTimeMillis(),
                                    allFlightIdList = sortedList
                                )
                            }
                        } ?: run { setError("An error occurred") }
                    }
                }
            } catch (e: Exception) {
                // Errors are reported through boardingPassData, not through the list fields.
                setError(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Runs on IO and decodes the stored JSON of the pass cached for this PNR and pax id. A missing
     * entity or missing value becomes an error instead.
     */
    fun getBoardingPassForPax(pnr: String, paxId: String?) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // A null paxId is sent to the cache as an empty string.
                    checkInCacheRepository.getBoardingPass(pnr, paxId.orEmpty()).collect {
                        it.data?.let { boardingPass ->
                            boardingPass.value?.let { passValue ->
                                val boardingPassData = Gson().fromJson<BoardingPassData>(
                                    passValue,
                                    object : TypeToken<BoardingPassData>() {}.type
                                )
                                // Each emission of the cache flow replaces the shown pass.
                                mutableState.update {
                                    it.copy(
                                        boardingPassData = Resource.Success(boardingPassData),
                                        timestamp = System.currentTimeMillis()
                                    )
                                }
                            } ?: setError("An error occurred")
                        } ?: setError("An error occurred")
                    }
                }
            } catch (e: Exception) {
                setError(e.message ?: "An error occurred")
            }
        }
    }

    /**
     * Changes only boardingPassData and timestamp; the lists and loading flag stay as they were.
     */
    fun setError(message: String) {
        mutableState.update { it.copy(boardingPassData = Resource.Error(message), timestamp = System.currentTimeMillis()) }
    }

    fun resetTravellers() {
        // Also clears checkInStatus, unlike resetBoardingPassState.
        mutableState.update {
            it.copy(
                boardingPassTravellerList = listOf(),
                timestamp = System.currentTimeMillis(),
                checkInStatus = null
            )
        }
    }

    fun clearState() {
        // Clears checkInStatus and the single pass but leaves the cached-pass lists, flights and
        // journey elements in place.
        mutableState.update {
            it.copy(
                boardingPassTravellerList = listOf(),
                boardingPassData = null,
                timestamp = 0L,
                checkInStatus = null
            )
        }
    }

    fun setCheckInStatus(checkInStatus: CheckInStatus, boardingPassResponseData: List<BoardingPassResponseData>) {
        // Does not change timestamp, so observers keyed on timestamp see no refresh from this call
        // alone.
        mutableState.update { it.copy(checkInStatus = checkInStatus, boardingPassResponseData = boardingPassResponseData) }
    }

    /**
     * The check-in status that the boarding-pass sheet opened from the home card shows (null clears it), with the
     * segment's origin.
     */
    fun setBoardingPassData(checkInStatus: CheckInStatus?, segmentOrigin: Any?) {
        // Only the status is stored; the timestamp marks the change.
        mutableState.update { it.copy(checkInStatus = checkInStatus, timestamp = System.currentTimeMillis()) }
    }

    /**
     * The passes of the booking for the home card's boarding-pass item, from the check-in cache: every traveller's,
     * or one traveller's when [docId] names one; and, under the check-in status set last, the travellers of the
     * sheet (passenger selection's too), digital where the trip's [boardingPasses] hold the traveller's pass.
     */
    fun fetchBoardingPasses(recordLocator: String, flightId: String?, docId: String?, boardingPasses: List<*>?) {
        // Launches asynchronously, so the lines below run before the list is loaded.
        getBoardingPassList(recordLocator, docId.orEmpty())
        // Keeps only BoardingPassResponse items and flattens their non-null data entries. For
        // example, two responses with 2 and 1 entries give 3 travellers; a null input gives null
        // here and an empty list below.
        val travellers = boardingPasses?.filterIsInstance<BoardingPassResponse>()?.flatMap { it.data.orEmpty().filterNotNull() }
        mutableState.update { it.copy(boardingPassResponseData = travellers.orEmpty()) }
        // Reads the status stored at this moment; with none set, the traveller list is not
        // rebuilt.
        state.value.checkInStatus?.let { getBoardingPassTravelerList(recordLocator, flightId.orEmpty(), it, travellers) }
    }

    /** No sheet from an earlier visit shows again; the check-in status stays for passenger selection, opened next. */
    fun resetBoardingPassState() = mutableState.update { it.copy(boardingPassTravellerList = listOf(), boardingPassData = null, timestamp = 0L) }

    /**
     * Only the flag changes; timestamp is left as it was.
     */
    fun setShowMore(showMore: Boolean) {
        mutableState.update { it.copy(showMore = showMore) }
    }
}
