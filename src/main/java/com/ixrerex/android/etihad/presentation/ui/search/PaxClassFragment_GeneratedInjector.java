/*
 * Hilt entry point in the fragment component. The component is cast to it and
 * injectPaxClassFragment fills the fragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaxClassFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaxClassFragment_GeneratedInjector {
  void injectPaxClassFragment(PaxClassFragment paxClassFragment);
}
