/*
 * Deletes every ancillary service in all cart categories for a booking with one request built from
 * their joined service ids.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.feature.checkin.ancillary.CartCategory

class DeleteAllPreviouslyAddedAncillaryDataJob(
    private val viewModel: HomeViewModel,
    private val bookingRef: String,
    private val ancillaryList: List<CartCategory>,
) {
    suspend fun run() {
        // Ids keep category-then-passenger order, e.g. categories [[s1, s2], [s3]] give
        // "s1,s2,s3".
        val allServiceIds: String =
            ancillaryList.flatMap { it.passengers.map { p -> p.serviceId } }
                .joinToString(",")
        viewModel.launchSafely {
            DeleteAncillaryServiceJob(viewModel, bookingRef, allServiceIds).run()
        }
    }
}
