/*
 * Fills the fragment's three last-updated labels from resourceKit, using an empty string when a
 * label is missing.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

private suspend fun HomeFragment.loadLastUpdatedLabels() {
    lastUpdatedLabel = resourceKit.getLabel("lastUpdated") ?: ""
    justNowLabel = resourceKit.getLabel("just_now") ?: ""
    minuteAgoLabel = resourceKit.getLabel("min_ago") ?: ""
}
