package com.ixrerex.android.etihad.presentation.ui.profile.benefits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members-injector marker for BenefitsTabFragment, with empty qualifier metadata.
 */
@QualifierMetadata
@DaggerGenerated
public final class BenefitsTabFragment_MembersInjector implements MembersInjector<BenefitsTabFragment> {
  /**
   * The component sets the fragment's fields itself (its inject method),
   * so there is nothing left to set here.
   */
  @Override
  public void injectMembers(BenefitsTabFragment instance) {
  }
}
