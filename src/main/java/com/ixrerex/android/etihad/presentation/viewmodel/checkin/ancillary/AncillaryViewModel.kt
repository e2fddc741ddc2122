/*
 * Holds the state for the check-in extras flow. It loads the extras catalogue for a journey,
 * narrows it to the passengers of one lounge or priority service, and sends add and delete
 * requests through the repository. Each repository call is collected into its own StateFlow, which
 * screens observe and reset. Pass data should be set before setupUpsellMode or the delete-all path
 * reads it. populatePassengerList works only on the catalogue response last stored, so it must
 * follow a completed getExtraAncillary.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin.ancillary

import androidx.lifecycle.viewModelScope
import com.ey.common.constants.AncillaryType
import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryCatalogueRequest
import com.ey.model.feature.ancillary.AncillaryResponse
import com.ey.model.feature.ancillary.Flags
import com.ey.model.feature.ancillary.ServiceItem
import com.ey.model.feature.checkin.ancillary.AncillaryAddServiceRequest
import com.ey.model.feature.checkin.ancillary.AncillaryPassData
import com.ey.model.feature.checkin.ancillary.CartCategory
import com.ixrerex.android.etihad.EyCommonViewModel
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.adobe.AdobePageTracker
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryPresentationModel
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryManager
import com.ixrerex.android.etihad.domain.repository.checkIn.ancillary.AncillaryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AncillaryViewModel @Inject constructor(
    private val ancillaryRepository: AncillaryRepository,
    adobePageTracker: AdobePageTracker,
    tracker: AdobeEventTracker) : EyCommonViewModel(tracker, adobePageTracker) {

     /**
      * Set only from outside through upsellEnabledState; nothing in this class reads it.
      */
     private val _upsellEnabled = MutableStateFlow(false)
     val upsellEnabled = _upsellEnabled.asStateFlow()

     private val _ancillaryResponse = MutableStateFlow<Resource<AncillaryResponse>>(Resource.Reset())
     val ancillaryResponse = _ancillaryResponse.asStateFlow()

     private val _selectedServiceItem = MutableStateFlow<ServiceItem?>(null)
     val selectedServiceItem = _selectedServiceItem.asStateFlow()

     private val _passengerList = MutableStateFlow<List<AncillaryPresentationModel>?>(null)
     val passengerList = _passengerList.asStateFlow()

     /**
      * Star-typed so one flow can carry whatever Resource the post repository call emits.
      */
     private val _postResult = MutableStateFlow<Resource<*>>(Resource.Reset<Any>())
     val postResult = _postResult.asStateFlow()

     private val _passAncillaryData = MutableStateFlow(AncillaryPassData())
     val passAncillaryData = _passAncillaryData.asStateFlow()

     private val _upsellMode = MutableStateFlow(false)
     val upsellMode = _upsellMode.asStateFlow()

     /** The writable states the extras screens set: pass data, upsell mode, upsell enabled, the service chosen on the landing. */
     val mutablePassAncillaryData get() = _passAncillaryData
     val selectedServiceItemState get() = _selectedServiceItem
     val mutableUpsellMode get() = _upsellMode
     val upsellEnabledState get() = _upsellEnabled

     private val _cancelResult = MutableStateFlow<Resource<*>>(Resource.Reset<Any>())
     val cancelResult = _cancelResult.asStateFlow()

     private val _deleteResult = MutableStateFlow<Resource<*>>(Resource.Reset<Any>())
     val deleteResult = _deleteResult.asStateFlow()

     /**
      * Both gate callAncillaryApiIfNeeded. The catalogue collector sets loaded to true and
      * refreshing to false on every emission, whatever its kind.
      */
     var isRefreshing = false
     var extraAncillaryLoaded = false

     /**
      * Passed to AncillaryManager each time populatePassengerList runs.
      */
     var searchText : String = ""

    /**
     * A null upsell counts as false and does nothing else. When true, the catalogue is reloaded
     * regardless of the loaded flag. The passenger list is built only after that collection
     * returns, because it reads the stored response. A null item leaves the earlier selection in
     * place.
     */
    fun setupUpsellMode(upsell: Boolean?, item : ServiceItem?, type: AncillaryType) {
        _upsellMode.value = upsell == true

         if(upsell == true){
             launchTask {
                 getExtraAncillary(_passAncillaryData.value)
                 populatePassengerList(type)

                     if(item != null)
                     _selectedServiceItem.value = item

             }

         }
     }

     /**
      * Copies only passengers whose traveller detail id matches and leaves the others as they are.
      * A null list stays null, and a passenger with no traveller detail stays unchanged.
      */
     fun updatePassengerFlag(paxId: String, isAdded: Boolean) {
         _passengerList.update { passengers ->
             passengers?.map { passenger ->
                 if (passenger.travellerDetail?.travelerId == paxId) {
                     passenger.copy(travellerDetail = passenger.travellerDetail?.copy(isAlreadyAdded = isAdded))
                 } else {
                     passenger
                 }
             }
         }
     }

    fun callAncillaryApiIfNeeded(passAncillaryData : AncillaryPassData) {
        // For example, the first call loads the catalogue, and a second call is skipped until
        // isRefreshing is set back to true.
        if (!extraAncillaryLoaded || isRefreshing) launchTask { getExtraAncillary(passAncillaryData) }
    }

    /**
     * A null data gives empty journey and element ids and a null order id and last name. The call
     * suspends until the repository flow completes. If the repository returns no flow, the state
     * and both flags stay unchanged.
     */
    suspend fun getExtraAncillary(data: AncillaryPassData?) {
        val journeyId = data?.journeyId ?: ""
        val elementId = data?.journeyElementId ?: ""
        val bookingReference = data?.orderId
        val lastName = data?.lastName
        val flags = Flags(true, true)


        val request = AncillaryCatalogueRequest(
            lastName, bookingReference,
            flags
        )

        ancillaryRepository.getAncillaryService(journeyId, elementId, request)
            ?.collect {
                _ancillaryResponse.value = it
                extraAncillaryLoaded = true
                isRefreshing = false
            }
    }

    fun populatePassengerList(type : AncillaryType) {
        val journeys = _ancillaryResponse.value.data?.journeys?.journeys?.toMutableList()

        val serviceDetails = _ancillaryResponse.value.data?.serviceDetails

        // Builds the passenger sections from the stored journeys, filtered by searchText.
        val andcilaryManager  = AncillaryManager(journeys, searchText, serviceDetails)
        val passengerList  = andcilaryManager.passengerListBySections

        val output = ArrayList<AncillaryPresentationModel>()
        val seenTravellerIds = mutableSetOf<String>()



        // Picks which service's traveller list decides who appears for the given type.
        val serviceItem = when(type){
            AncillaryType.BUSINESS_CLASS -> serviceDetails?.businessClassLoungeAccessDetails

            AncillaryType.PRIORITY_ACCESS -> serviceDetails?.priorityAccessDetails
            AncillaryType.FIRST_CLASS -> serviceDetails?.firstClassLoungeAccessDetails
        }


        // Only the travellers of the first flight of the service are matched against the passenger sections
        serviceItem?.flights?.firstOrNull()?.travelerDetails?.forEach { traveller ->
            passengerList?.forEach { item ->
                val filteredItems = item.items.filter { it.traveler?.id == traveller.travelerId }

                filteredItems.forEach { presentation ->
                    val travellerId = presentation.traveler?.id

                    // Set.add returns false for an id already taken, so a traveller found in
                    // several sections appears once, from the first match. For example, if T1 is
                    // in two sections, only one entry is output.
                    if (travellerId != null && seenTravellerIds.add(travellerId)) {
                        output.add(presentation.copy(travellerDetail = traveller, serviceType = type))
                    }
                }
            }
        }

        // Becomes an empty list, not null, when the service or its first flight is absent or
        // nothing matches.
        _passengerList.value = output
    }

     fun postAncillaryService(passengerList: ArrayList<AncillaryPresentationModel>, journeyId : String) {
        launchTask {
            // Each passenger's traveller and the service taken for them.
            val request = passengerList.map {
                // Falls back to the traveler id when there is no traveller detail. The service id
                // then comes out null.
                AncillaryAddServiceRequest(it.travellerDetail?.travelerId ?: it.traveler?.id, it.travellerDetail?.serviceId)
            }
            ancillaryRepository.postAncillaryService(journeyId, request)
                ?.collect {
                    _postResult.value = it }
        }
    }

    fun deleteAncillaryService(journeyId : String, serviceIds : String)
    {
        launchTask {
            ancillaryRepository.deleteAncillaryService(journeyId, serviceIds)?.collect {
                _deleteResult.value = it
            }
        }
    }

     /**
      * The ids are collected across every category. For example, passengers [A, B] and [C] join to
      * "A,B,C", which is sent in one delete request.
      */
     fun deleteAllPreviouslyAddedAncillaryData(addedAncillaries: List<CartCategory>) {
        viewModelScope.launch {
            val allIds = addedAncillaries.flatMap { it -> it.passengers.map { it.serviceId } }
            val serviceIds = allIds.joinToString(",")
            // deleteAncillaryService starts its own task, so this coroutine only builds the id
            // string.
            deleteAncillaryService(_passAncillaryData.value.journeyId ?: "", serviceIds)
        }
    }

    /**
     * Returns the flow to Reset so observers stop reacting to the old result.
     */
    fun resetPostResult() {
         _postResult.value = Resource.Reset<Any>()
     }

    /**
     * Same as resetPostResult, for the delete flow.
     */
    fun resetDeleteResult() {
        _deleteResult.value = Resource.Reset<Any>()
    }
}
