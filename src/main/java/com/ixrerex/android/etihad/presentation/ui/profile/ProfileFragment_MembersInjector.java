package com.ixrerex.android.etihad.presentation.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injector marker for ProfileFragment, with empty qualifier metadata.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * The component sets the fragment's fields itself (its inject method),
   * so there is nothing left to set here.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
  }
}
