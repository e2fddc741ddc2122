/*
 * Asks resourceKit to enqueue a reference data download from a suspending call.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

internal suspend fun SelectCountryLanguageFragment.referenceDataDownloadJob() {
    resourceKit.enqueueReferenceDataDownload()
}
