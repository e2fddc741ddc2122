/*
 * Returns a lambda that reads globalCountryCodeText on each call, not once.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

internal fun SelectCountryLanguageFragment.countryCodeProvider(): () -> String =
    { globalCountryCodeText }
