/*
 * Callback contract taking a pnr string and a nullable new-trip flag.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

interface AddTripCallBack {
    fun addTripCallBack(pnr: String)
    fun onNewTripAdded(value: Boolean?)
}
