/*
 * Holds one home incident message typed INCIDENT_MESSAGE. Every parameter has a default (empty
 * strings, null severity, weight 0), so it can be built with no arguments, and severity reuses the
 * network Widget.Severity enum.
 */
package com.ixrerex.android.etihad.presentation.screens.home.rvModels

import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

data class RvModelIncidentMessages(
    val id: String = "",
    val title: String = "",
    val text: String = "",
    val actionUrl: String = "",
    val severity: Widget.Severity? = null,
    val weight: Int = 0,
    val labelMoreDetails: String = ""
) : RvModelBase(RvAdapterTypes.Home.INCIDENT_MESSAGE.value)
