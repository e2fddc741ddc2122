/*
 * Holds one loyalty transaction row: its date, guest and tier values, an optional description, and
 * the two label texts shown beside the values. The row passes the TRANSACTION adapter type from
 * the ProfileTransactions group.
 */
package com.ixrerex.android.etihad.presentation.screens.profile.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvModelTransaction(
    var date: String,
    var guest: String,
    var tier: String?,
    var description: String?,
    val labelTierMiles: String,
    val labelGuestMiles: String
) : RvModelBase(RvAdapterTypes.ProfileTransactions.TRANSACTION.value)
