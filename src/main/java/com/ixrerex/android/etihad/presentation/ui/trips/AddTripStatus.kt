/*
 * Reports an add-trip outcome as a nullable success flag, a message and a snackbar type.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import ey.material.components.presentation.molecule.EySnackbarType

interface AddTripStatus {
    fun onAddTripStatus(success: Boolean?, message: String, type: EySnackbarType)
}
