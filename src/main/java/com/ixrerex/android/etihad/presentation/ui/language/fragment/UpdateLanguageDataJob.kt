/*
 * Runs welcomeViewModel's language data update as a suspending call from the fragment.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

internal suspend fun SelectCountryLanguageFragment.updateLanguageDataJob() {
    welcomeViewModel.updateLanguageData()
}
