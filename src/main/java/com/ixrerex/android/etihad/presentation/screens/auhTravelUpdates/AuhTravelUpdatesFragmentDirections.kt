/*
 * Empty holder with only a private constructor and a companion object.
 */
package com.ixrerex.android.etihad.presentation.screens.auhTravelUpdates

class AuhTravelUpdatesFragmentDirections private constructor() {
    companion object
}
