/*
 * Click action for the first-class lounge card. Invoking it passes
 * details.firstClassLoungeAccessDetails, which may be null, to the callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.confirmation.components

import com.ey.model.feature.ancillary.ServiceDetails
import com.ey.model.feature.ancillary.ServiceItem

class FirstClassLoungeClick(
    private val onFirstClassLounge: (ServiceItem?) -> Unit,
    private val details: ServiceDetails
) : () -> Unit by ({ onFirstClassLounge(details.firstClassLoungeAccessDetails) })
