/*
 * Hilt entry point in the fragment component, letting that component fill
 * PrivacySecuritySettingsFragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrivacySecuritySettingsFragment.class
)
public interface PrivacySecuritySettingsFragment_GeneratedInjector {
  /**
   * Hilt casts the fragment's component to this interface and calls this method to perform the
   * injection.
   */
  void injectPrivacySecuritySettingsFragment(PrivacySecuritySettingsFragment privacySecuritySettingsFragment);
}
