package com.ixrerex.android.etihad.presentation.screens.languageSelection

/**
 * Enum pairing each constant with its lowercase language code string.
 */
enum class LangCodes(private val value: String) {
    EN("en"),AR("ar")
}
