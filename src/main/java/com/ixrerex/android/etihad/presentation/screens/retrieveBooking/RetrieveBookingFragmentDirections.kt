/*
 * Holds no directions and cannot be instantiated; the fragment builds its own action.
 */
package com.ixrerex.android.etihad.presentation.screens.retrieveBooking

class RetrieveBookingFragmentDirections private constructor() {
  companion object {
  }
}
