/*
 * Click action for the business-class lounge card. When invoked, it passes
 * details.businessClassLoungeAccessDetails, which may be null, to the callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import com.ey.model.feature.ancillary.ServiceDetails
import com.ey.model.feature.ancillary.ServiceItem

class BusinessClassLoungeClick(
    private val onBusinessClassLounge: (ServiceItem?) -> Unit,
    private val details: ServiceDetails
) : () -> Unit by ({ onBusinessClassLounge(details.businessClassLoungeAccessDetails) })
