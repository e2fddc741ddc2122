package com.ixrerex.android.etihad.freamwork.providers.string

import android.text.SpannedString

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes stringId: Int): String
    fun getStringByName(name: String?): String
    /**
     * Resolves in the locale saved in persisted storage, unlike getString.
     */
    fun getLocaleString(@StringRes stringId: Int): String
    fun getSpannedString(@StringRes stringId: Int, vararg args: Any): SpannedString
    fun getFormattedString(@StringRes stringId: Int, vararg args: Any): String
    /**
     * The bundled resource text, not looked up in the translations (values sent in URLs).
     */
    fun getRawString(@StringRes stringId: Int): String
}
