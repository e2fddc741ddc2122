/*
 * Declares no navigation actions: the private constructor and empty companion allow no instances
 * and expose nothing.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers

class PassengerViewFragmentDirections private constructor() {
    companion object {
    }
}
