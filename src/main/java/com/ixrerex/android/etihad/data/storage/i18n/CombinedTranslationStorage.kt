/*
 * Keeps only a lastModified value for each locale in its own preferences string.
 * updateTranslations upserts an entry with no translation data for the given locale.
 */
package com.ixrerex.android.etihad.data.storage.i18n

import android.content.SharedPreferences
import com.ixrerex.android.etihad.freamwork.common.SharedPreferencesDelegate
import com.ixrerex.android.etihad.freamwork.utils.MultiLanguageHelper

class CombinedTranslationStorage(
    sharedPreferences: SharedPreferences,
    val multiLanguageHelper: MultiLanguageHelper,
) {
    var multiLanguageArray by SharedPreferencesDelegate(
        sharedPreferences,
        MULTI_LANGUAGE_ARRAY_KEY,
        "",
    )

    fun updateTranslations(lastModified: String, locale: String) {
        // The current array is passed in and the returned string replaces it, so each call writes
        // the whole stored value.
        multiLanguageArray =
            multiLanguageHelper.upsertItem(
                lastModified,
                "",
                multiLanguageArray,
                locale,
            )
    }

    companion object {
        private const val MULTI_LANGUAGE_ARRAY_KEY = "CombinedTranslationStorage.MultiLanguageArray"
    }
}
