/*
 * Dagger members injector for SearchSummaryFragment. injectMembers has an empty body and leaves
 * the fragment unchanged.
 */
package com.ixrerex.android.etihad.presentation.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchSummaryFragment_MembersInjector implements MembersInjector<SearchSummaryFragment> {
  @Override
  public void injectMembers(SearchSummaryFragment instance) {
  }
}
