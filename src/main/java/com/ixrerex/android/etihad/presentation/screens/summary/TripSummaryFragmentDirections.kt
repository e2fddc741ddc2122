/*
 * Holds no navigation actions, and its private constructor blocks instantiation.
 */
package com.ixrerex.android.etihad.presentation.screens.summary

class TripSummaryFragmentDirections private constructor() {
    companion object
}
