/*
 * Entry point in the fragment component through which a MultiCityFragment receives its injected
 * members when injectMultiCityFragment is called with it.
 */
package com.ixrerex.android.etihad.presentation.ui.multiCity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MultiCityFragment.class
)
@GeneratedEntryPoint
public interface MultiCityFragment_GeneratedInjector {
  void injectMultiCityFragment(MultiCityFragment MultiCityFragment);
}
