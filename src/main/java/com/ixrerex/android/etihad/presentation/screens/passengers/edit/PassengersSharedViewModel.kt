/*
 * Shares a LiveData of LoyaltyProgramsHolder, wrapped in Event, between observers scoped to this
 * view model. Its EmptyNavigation type means it drives no navigation.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit

import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms.LoyaltyProgramsHolder

class PassengersSharedViewModel : BaseViewModel<EmptyNavigation>() {
    val loyaltyPrograms = MutableLiveData<Event<LoyaltyProgramsHolder>>()
}
