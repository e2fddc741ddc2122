/*
 * Runs one ancillary catalogue lookup for a booking and journey element and turns the streamed
 * responses into an eligibility result. The run method collects the repository flow and stores
 * each successful response on the view model. Every Success or Error emission overwrites a local
 * result, so the last such emission decides the outcome. Exceptions other than cancellation end in
 * a Failed result.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource
import com.ey.model.feature.ancillary.AncillaryCatalogueRequest
import com.ey.model.feature.ancillary.Flags
import com.ey.model.feature.checkin.ancillary.AncillaryEligibilityResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Helper class to encapsulate the logic for checking ancillary eligibility.
 */
internal class AncillaryEligibilityCheck(
    private val viewModel: CheckInViewModel,
    private val bookingRef: String,
    private val journeyElementId: String,
    private val orderId: String,
    private val lastName: String
) {
    suspend fun run(): AncillaryEligibilityResult {
        // Stays Failed if the repository returns null, which skips the collect, or if the flow
        // emits only Loading or other unhandled states.
        var result: AncillaryEligibilityResult = AncillaryEligibilityResult.Failed("Unknown error")
        try {
            viewModel.ancillaryRepository.getAncillaryService(
                bookingRef,
                journeyElementId,
                AncillaryCatalogueRequest(
                    lastName = lastName,
                    orderId = orderId,
                    flags = Flags(true, true)
                )
            )?.collect { value ->
                when (value) {
                    is Resource.Success -> {
                        val response = value.data
                        // Stored even when null, so the view model holds the payload of the latest
                        // Success.
                        viewModel.ancillaryResponse = response
                        val serviceDetails = response?.serviceDetails
                        // Eligible when any of priority access, first class lounge or business
                        // class lounge access has showService true; a null response or null
                        // details count as false.
                        val hasEligibleService = listOf(
                            serviceDetails?.priorityAccessDetails?.showService == true,
                            serviceDetails?.firstClassLoungeAccessDetails?.showService == true,
                            serviceDetails?.businessClassLoungeAccessDetails?.showService == true
                        ).any { it }
                        if (hasEligibleService) {
                            result = AncillaryEligibilityResult.Eligible
                        } else {
                            // With no shown service, unpaid ancillaries on the view model select
                            // UnPaidEligible, otherwise Confirmation.
                            val hasUnPaid = viewModel.hasUnpaidAncillaries()
                            if (hasUnPaid) {
                                result = AncillaryEligibilityResult.UnPaidEligible
                            } else {
                                result = AncillaryEligibilityResult.Confirmation
                            }
                        }
                    }
                    is Resource.Error -> {
                        // An Error emission maps to ReLoadUnPaid, not Failed; Failed is kept for
                        // thrown exceptions.
                        result = AncillaryEligibilityResult.ReLoadUnPaid
                    }
                    else -> { }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into Failed by
            // the generic catch below.
            throw e
        } catch (e: Exception) {
            // The failure value replaces any earlier collected result.
            result = AncillaryEligibilityResult.Failed("Unknown error")
        }
        return result
    }
}
