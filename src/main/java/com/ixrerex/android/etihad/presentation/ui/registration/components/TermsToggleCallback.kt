/*
 * Handles a terms toggle by storing the checked value under "termsAndCondition", then passing
 * onTerms the opposite of the captured isTermsChecked.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Stores the new terms & conditions state and toggles the checked flag.
 */
private class TermsToggleCallback(
  private val onFieldChange: Function2<String, Any, Unit>,
  private val onTerms: Function1<Boolean, Unit>,
  private val isTermsChecked: Boolean,
) : Function2<Boolean, Boolean, Unit> {
  override operator fun invoke(checked: Boolean, flag: Boolean) {
    onFieldChange.invoke("termsAndCondition", checked)
    // The value comes from the constructor, not from checked: isTermsChecked false yields true.
    onTerms.invoke(!isTermsChecked)
  }
}
