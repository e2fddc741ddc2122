/*
 * Wraps a list of transaction rows as a single profile-list item with the TRANSACTIONS type, so
 * the whole list sits in one profile row.
 */
package com.ixrerex.android.etihad.presentation.screens.profile.rvModels

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvAdapterTypes
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase

class RvModelTransactions (
    var loyaltyTransactions: List<RvModelTransaction>
) : RvModelBase(RvAdapterTypes.Profile.TRANSACTIONS.value)
