/*
 * Declares no navigation actions; its companion object is empty.
 */
package com.ixrerex.android.etihad.presentation.screens.staffTravel

class StaffTravelFragmentDirections private constructor() {
    companion object {
    }
}
