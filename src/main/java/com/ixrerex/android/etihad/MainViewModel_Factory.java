/*
 * Dagger Factory binding for MainViewModel, marked with scope, qualifier and @DaggerGenerated
 * metadata annotations that carry no values.
 */
package com.ixrerex.android.etihad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  @Override
  public final MainViewModel get() {
    throw null;
  }
}
