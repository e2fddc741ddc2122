/*
 * Dagger members injector for PrivacySecuritySettingsFragment.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PrivacySecuritySettingsFragment_MembersInjector implements MembersInjector<PrivacySecuritySettingsFragment> {
  @Override
  public void injectMembers(PrivacySecuritySettingsFragment instance) {
  }
}
