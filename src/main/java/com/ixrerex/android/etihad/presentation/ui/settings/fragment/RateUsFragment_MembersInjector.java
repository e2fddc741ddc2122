/*
 * Dagger members injector for RateUsFragment.
 */
package com.ixrerex.android.etihad.presentation.ui.settings.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RateUsFragment_MembersInjector implements MembersInjector<RateUsFragment> {
  @Override
  public void injectMembers(RateUsFragment instance) {
  }
}
