/*
 * Describes the navigation from the passenger-details edit screen to loyalty programs, putting the
 * preselected loyalty code into the bundle under the key preselectedLoyaltyCode.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrerex.android.etihad.R

/**
 * The private constructor prevents instances; the class only groups the action type.
 */
class EditPassengerDetailsFragmentDirections private constructor() {
    data class ActionOpenLoyaltyPrograms(
        val preselectedLoyaltyCode: String
    ) : NavDirections {
        override val actionId: Int
            get() {
                return R.id.action_open_loyalty_programs
            }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("preselectedLoyaltyCode", this.preselectedLoyaltyCode)
                return result
            }
    }

    companion object
}
