/*
 * Dagger members injector for RegionalSettingsFragment.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegionalSettingsFragment_MembersInjector implements MembersInjector<RegionalSettingsFragment> {
  @Override
  public void injectMembers(RegionalSettingsFragment instance) {
  }
}
