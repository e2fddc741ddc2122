/*
 * Dagger factory for AirlineSelectionViewModel; the generated component calls get() on this
 * Factory whenever it needs an instance.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.ssci;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirlineSelectionViewModel_Factory implements Factory<AirlineSelectionViewModel> {
  @Override
  public AirlineSelectionViewModel get() {
    throw null;
  }
}
