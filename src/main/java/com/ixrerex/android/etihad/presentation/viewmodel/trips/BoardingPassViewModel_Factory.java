/*
 * Dagger factory for BoardingPassViewModel; the generated component calls get() on this Factory
 * whenever it needs an instance.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoardingPassViewModel_Factory implements Factory<BoardingPassViewModel> {
  @Override
  public BoardingPassViewModel get() {
    throw null;
  }
}
