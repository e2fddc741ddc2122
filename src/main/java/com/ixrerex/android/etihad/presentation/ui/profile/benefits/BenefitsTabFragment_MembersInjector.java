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
}
