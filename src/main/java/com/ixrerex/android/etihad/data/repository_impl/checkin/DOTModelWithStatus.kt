/*
 * Pairs a DOTCheckInPresentationModel with its PaxStatus as one immutable value.
 */
package com.ixrerex.android.etihad.data.repository_impl.checkin

import com.ey.model.feature.checkin.PaxStatus

data class DOTModelWithStatus(
    val model: DOTCheckInPresentationModel,
    val status: PaxStatus)
