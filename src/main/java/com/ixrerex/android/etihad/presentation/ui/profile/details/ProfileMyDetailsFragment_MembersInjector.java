/*
 * Dagger members injector for ProfileMyDetailsFragment. injectMembers has an empty body, so
 * calling it leaves the fragment unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileMyDetailsFragment_MembersInjector implements MembersInjector<ProfileMyDetailsFragment> {
  @Override
  public void injectMembers(ProfileMyDetailsFragment instance) {
  }
}
