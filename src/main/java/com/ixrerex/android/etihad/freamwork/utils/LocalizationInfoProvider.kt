/*
 * Tells whether the stored locale string lays text out right to left, computed again on each read
 * so a locale change applies at once.
 */
package com.ixrerex.android.etihad.freamwork.utils

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import java.util.Locale

class LocalizationInfoProvider(private val appPersistedStorage: AppPersistedStorage) {

    val isRtl: Boolean
        get() = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale(appPersistedStorage.locale)) == ViewCompat.LAYOUT_DIRECTION_RTL)
}
