/*
 * Holds navigation directions for the contact-info screen and declares no actions.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

public class ContactInfoFragmentDirections private constructor() {
  public companion object
}
