/*
 * Preloads title translations when constructed, provided the first-entry flag is set; callers
 * reach the storage through the public property.
 */
package com.ixrerex.android.etihad.data.repositories.i18n

import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.i18n.TitlesTranslationStorage
import timber.log.Timber

class TitlesTranslationRepository(
    val titlesTranslationStorage: TitlesTranslationStorage,
    val appPersistedStorage: AppPersistedStorage) {

    init {
        // Errors from caching are logged, not propagated.
        try {
            if(appPersistedStorage.firstEnterDone){
                titlesTranslationStorage.cacheLocales()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
