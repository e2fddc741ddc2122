/*
 * Lists wheelchair options for one passenger on one trip of a stored booking and submits the
 * chosen one as a passenger edit. fetchDetails must run first: it loads the itinerary, the booking
 * passenger and the trip passenger into lateinit fields, then publishes the rows. The screen
 * stores the picked row's holder in selectedWheelchair and calls updateSaveEnabled, which does
 * nothing until the trip passenger is loaded. onSaveClicked reads the same fields to build the
 * request and forwards the repository's LiveData through saveResult.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.editpaxdetails.EditPaxDetailsResponse
import com.ixrerex.android.etihad.data.network.openapimodels.Itinerary
import com.ixrerex.android.etihad.data.network.openapimodels.LegPassenger
import com.ixrerex.android.etihad.data.network.openapimodels.Passenger
import com.ixrerex.android.etihad.data.repositories.EditPaxDetailsRepository
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.config.CommonRepository
import com.ixrerex.android.etihad.data.repositories.data.WheelchairTypesRepository
import com.ixrerex.android.etihad.data.repositories.i18n.WheelchairTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.findPassengerByPaxId
import com.ixrerex.android.etihad.freamwork.extensions.findTripByFlightId
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.EditPassengerRequestBuilder
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.WheelchairDataHolder
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseWheelchairViewModel(stringProvider: StringProvider,
                                val itineraryRepository: ItineraryRepository,
                                private val wheelchairTypesRepository: WheelchairTypesRepository,
                                private val wheelchairTranslationRepository: WheelchairTranslationRepository,
                                private val commonRepository: CommonRepository,
                                private val editPaxDetailsRepository: EditPaxDetailsRepository,
                                private val phoneNumberUtil: PhoneNumberUtil,
                                private val appPersistedStorage: AppPersistedStorage) : BaseViewModel<BackNavigation>() {

    /**
     * These three fields are assigned only inside fetchDetails, in this order, and the save path
     * reads all of them.
     */
    private lateinit var itinerary: Itinerary
    private lateinit var pnrPax: Passenger
    private lateinit var tripPassenger: LegPassenger
    /**
     * Stays null until the screen assigns a row's holder; the "no wheelchair" row's holder carries
     * an empty code and title.
     */
    var selectedWheelchair: WheelchairDataHolder? = null
    private val noWheelchairTitle = stringProvider.getLocaleString(R.string.wheelchair_selection_screen_no_wheelchair_requested_cell_title)
    val saveButtonLabel= ObservableField(stringProvider.getLocaleString(R.string.edit_pax_save_button_label))

    /**
     * Each list is wrapped in an Event so that a given list is handled once by the screen.
     */
    var rvItems = MutableLiveData<Event<ArrayList<RvModelBase>>>()

    val saveResult = MediatorLiveData<Event<NetResult<EditPaxDetailsResponse>>>()
    val saveEnabled = ObservableBoolean(false)

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.wheelchair_picker_screen_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.BACK
    }

    override fun onBackClicked() {
        postNavigation(BackNavigation.NAVIGATE_UP)
    }

    fun updateSaveEnabled() {
        if(::tripPassenger.isInitialized) {
            // Enabled when a wheelchair is picked, or when an existing request is explicitly cleared
            val noneSelected = selectedWheelchair?.isEmpty ?: true
            // Example: the passenger already has a request and the empty "no wheelchair" holder is
            // picked, so the second clause enables saving; with no prior request and nothing
            // picked, noneSelected is true and the second clause is false, so saving stays
            // disabled.
            saveEnabled.set(!noneSelected || (tripPassenger.wheelchairRequest != null && selectedWheelchair?.isEmpty == true))
        }
    }

    fun fetchDetails(pnrId: String, passengerId: String, tripId: String) {
        viewModelScope.launch {
            val list = arrayListOf<RvModelBase>()
            // The stored itinerary of the booking; without it nothing is listed.
            itinerary = itineraryRepository.findLocalItinerary(pnrId) ?: return@launch
            pnrPax = itinerary.findPassengerByPaxId(passengerId) ?: return@launch
            // Only the first leg of the matched trip is searched, and the passenger is matched by
            // the same passengerId used for the booking passenger.
            tripPassenger = itinerary.findTripByFlightId(tripId)?.legs?.first()
                ?.passengers?.find { it.id == passengerId } ?: return@launch

            // The "no wheelchair" row always comes first and is marked selected exactly when the
            // trip passenger has no wheelchair request.
            list.add(RvModelChooseWheelchair(noWheelchairTitle, tripPassenger.wheelchairRequest == null, WheelchairDataHolder(passengerId, "", "")))

            //Don't show wheel chairs for infants
            if(pnrPax.type != Passenger.Type.infant) {
                // Rows keep the repository's order, and only keys that also appear in the accepted
                // list from configuration are offered.
                wheelchairTypesRepository.wheelchairTypesList
                    .filter { commonRepository.acceptedWheelchairs.contains(it.key) }
                    .forEach {
                        val title = wheelchairTranslationRepository.translate(it.key)
                        // A type row is marked selected when its key equals the code of the
                        // existing request.
                        val selected = tripPassenger.wheelchairRequest?.code == it.key
                        list.add(RvModelChooseWheelchair(title, selected, WheelchairDataHolder(passengerId, it.key, title)))
                    }
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            rvItems.value = Event(list)
        }
    }

    fun onSaveClicked(passengerId: String) {
        viewModelScope.launch {
            // The builder gets the trip count of the itinerary loaded by fetchDetails.
            val builder = EditPassengerRequestBuilder(passengerId, itinerary.trips.size, phoneNumberUtil, appPersistedStorage)
            // When nothing has been picked, no passenger entry is added, but the request is still
            // built and sent.
            selectedWheelchair?.let { wheelchairDataHolder ->
                builder.addPassenger(
                    EditPassengerRequestBuilder.PassengersInfo(
                        firstName = pnrPax.firstName,
                        lastName = pnrPax.lastName,
                        title = pnrPax.title,
                        passengerId = pnrPax.id,
                        meal = tripPassenger.specialMealRequest,
                        oldMeal = tripPassenger.specialMealRequest,
                        wheelchair = wheelchairDataHolder.wheelchairCode,
                        oldWheelchair = tripPassenger.wheelchairRequest?.code ?: ""
                    ))
            }

            val result = editPaxDetailsRepository.editPaxDetail(builder.build())

            withContext(Dispatchers.Main) {
                // addSource must be called on the main thread; each emission from the repository's
                // LiveData is forwarded to saveResult wrapped in a new Event.
                saveResult.addSource(result) { saveResult.value = Event(it) }
            }
        }
    }
}
