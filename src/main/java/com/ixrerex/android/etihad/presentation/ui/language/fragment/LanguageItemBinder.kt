/*
 * Fills one row of the language list from a Language, binding the row view and putting a trailing
 * check icon on the selected language.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import android.view.View
import com.ey.model.resource.Language
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentLanguageSelectionListBinding

internal val bindLanguageItem: (Language, View) -> Unit = { language, view ->
    with(FragmentLanguageSelectionListBinding.bind(view)) {
        // Text direction follows the locale, so right-to-left names lay out correctly.
        titleTextView.textDirection = View.TEXT_DIRECTION_LOCALE
        titleTextView.text = language.name
        subtitleTextView.text = language.nativeName
        if (language.isSelected) {
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_blue, 0)
            titleTextView.setPaddingRelative(0, 0, 10, 0)
        } else {
            // Clears the icon, so a reused row loses a previous selection's check.
            titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
