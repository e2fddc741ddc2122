/*
 * Declares no navigation actions: the class and its companion object are empty.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.multicity

class MulticityBookingFragmentDirections {
  companion object
}
