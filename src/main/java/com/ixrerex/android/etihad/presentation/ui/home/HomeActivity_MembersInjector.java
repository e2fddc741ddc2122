/*
 * Dagger members injector for HomeActivity; injectMembers has an empty body, so it leaves the
 * instance unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  @Override
  public void injectMembers(HomeActivity instance) {
  }
}
