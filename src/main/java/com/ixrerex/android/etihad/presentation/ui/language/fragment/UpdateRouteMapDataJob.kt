/*
 * Suspending wrapper that delegates to the fragment's own updateRouteMapData.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

internal suspend fun SelectCountryLanguageFragment.updateRouteMapDataJob() {
    updateRouteMapData()
}
