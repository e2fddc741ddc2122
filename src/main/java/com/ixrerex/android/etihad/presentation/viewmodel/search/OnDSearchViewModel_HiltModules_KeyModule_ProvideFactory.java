/*
 * Supplies the view model's fully qualified class name as a String binding.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnDSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // Must equal OnDSearchViewModel's full class name; moving or renaming the class means updating
    // this literal.
    return "com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel";
  }

  public static final class InstanceHolder {
  }
}
