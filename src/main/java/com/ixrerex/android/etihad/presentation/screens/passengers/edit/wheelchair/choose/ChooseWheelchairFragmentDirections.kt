/*
 * Offers no navigation actions; the private constructor prevents creating instances.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose

class ChooseWheelchairFragmentDirections private constructor() {
    companion object
}
