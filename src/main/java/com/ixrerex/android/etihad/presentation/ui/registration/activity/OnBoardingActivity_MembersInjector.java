/*
 * Dagger members injector for OnBoardingActivity. injectMembers has an empty body and leaves the
 * activity unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  @Override
  public void injectMembers(OnBoardingActivity instance) {
  }
}
