/*
 * Fragment-component entry point for BenefitsTabFragment: the component fills the fragment through
 * injectBenefitsTabFragment, so the matching injectMembers body stays empty.
 */
package com.ixrerex.android.etihad.presentation.ui.profile.benefits;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BenefitsTabFragment.class
)
@GeneratedEntryPoint
public interface BenefitsTabFragment_GeneratedInjector {
  void injectBenefitsTabFragment(BenefitsTabFragment BenefitsTabFragment);
}
