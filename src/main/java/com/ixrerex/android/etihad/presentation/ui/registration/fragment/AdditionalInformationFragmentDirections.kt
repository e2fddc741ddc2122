/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

class AdditionalInformationFragmentDirections {
  public companion object
}
