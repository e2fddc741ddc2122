/*
 * Holds navigation directions for the regional settings screen and declares no actions.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment

public class RegionalSettingsFragmentDirections private constructor() {
  public companion object
}
