/*
 * Hilt entry point in the fragment component. Hilt casts the component to it and calls
 * injectSearchSummaryFragment to fill the fragment's injected members.
 */
package com.ixrerex.android.etihad.presentation.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchSummaryFragment_GeneratedInjector {
  void injectSearchSummaryFragment(SearchSummaryFragment searchSummaryFragment);
}
