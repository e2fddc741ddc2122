/*
 * Dagger members injector for HomeFragment whose injectMembers does nothing, leaving the passed
 * instance as it was.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
  }
}
