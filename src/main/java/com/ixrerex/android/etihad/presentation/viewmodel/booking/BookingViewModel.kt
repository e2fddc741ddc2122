package com.ixrerex.android.etihad.presentation.viewmodel.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.base.EyBaseViewModel
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.domain.repository.booking.BookingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model and supplies the resource kit used to load labels.
 */
@HiltViewModel
class BookingViewModel @Inject constructor(
    val resources: ResourceKit,
    private val bookingRepository: BookingRepository
) : EyBaseViewModel() {
    
    /**
     * Receives a single three-item list, in the order booking reference, ticket number, loyalty
     * programme; it stays unset if any label lookup throws.
     */
    val checkInDetails = MutableLiveData<List<String>>()
    
    private val _pnrFlow = MutableStateFlow<Any?>(null)
    private val _journeyFlow = MutableStateFlow<Any?>(null) 
    private val _orderFlow = MutableStateFlow<Any?>(null)
    
    /**
     * These start empty and fall back to empty, so a missing label becomes "" in the list rather
     * than null.
     */
    private var bookingReference: String = ""
    private var ticketNumber: String = ""
    private var loyaltyProgramme: String = ""

    init {
        // viewModelScope cancels this loading when the view model is cleared and runs on the main
        // thread, so assigning value below is allowed.
        viewModelScope.launch {
            try {
                bookingReference = resources.getLabel("booking_reference") ?: ""
                ticketNumber = resources.getLabel("ticket_number") ?: ""
                loyaltyProgramme = resources.getLabel("loyalty_programme") ?: ""

                // The remaining labels are fetched but their values are not kept
                resources.getLabel("etihad_guest_no")
                resources.getLabel("reservation_number_required")
                resources.getLabel("e_ticket_number_required")
                resources.getLabel("last_name_validation")
                resources.getLabel("last_name_special_characters")

                // For example, if only the ticket number label is missing, observers get
                // [reference, "", loyalty].
                checkInDetails.value = listOf(bookingReference, ticketNumber, loyaltyProgramme)
            } catch (e: Exception) {
                // Failures while loading the labels are ignored
            }
        }
    }
}
