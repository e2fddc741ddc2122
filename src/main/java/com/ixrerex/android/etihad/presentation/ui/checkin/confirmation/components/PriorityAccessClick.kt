/*
 * Click action for the priority access card. Invoking it passes details.priorityAccessDetails,
 * which may be null, to onPriorityAccess.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import com.ey.model.feature.ancillary.ServiceDetails
import com.ey.model.feature.ancillary.ServiceItem

class PriorityAccessClick(
    private val onPriorityAccess: (ServiceItem?) -> Unit,
    private val details: ServiceDetails
) : () -> Unit by ({ onPriorityAccess(details.priorityAccessDetails) })
