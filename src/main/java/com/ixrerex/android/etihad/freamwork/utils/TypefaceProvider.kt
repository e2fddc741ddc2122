/*
 * Supplies four app fonts as typefaces. Each is loaded from resources only on first access and
 * then reused, and falls back to the platform default typeface when loading returns null.
 */
package com.ixrerex.android.etihad.freamwork.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.ixrerex.android.etihad.R

class TypefaceProvider(context: Context) {

    val mediumTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.etihad_altis_medium_v3) ?: Typeface.DEFAULT
    }

    val boldTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.etihad_altis_bold_v3) ?: Typeface.DEFAULT
    }

    val bookTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.etihad_altis_book_v3) ?: Typeface.DEFAULT
    }

    val textTypeface by lazy {
        ResourcesCompat.getFont(context, R.font.etihad_altis_text_v3) ?: Typeface.DEFAULT
    }
}
