/*
 * Switches resourceKit to the chosen Language by passing that Language's code, from a suspending
 * context.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import com.ey.model.resource.Language

internal suspend fun SelectCountryLanguageFragment.changeLanguageJob(languageRef: Language) {
    resourceKit.changeLanguage(languageRef.code)
}
