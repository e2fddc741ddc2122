/*
 * Holds no members; its empty companion object can still take extension functions.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

class SelectCountryLanguageFragmentDirections {
    companion object
}
