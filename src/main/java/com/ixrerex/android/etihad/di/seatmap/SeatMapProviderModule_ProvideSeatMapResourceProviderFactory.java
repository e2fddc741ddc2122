/*
 * Dagger Factory class for SeatMapResourceProvider, with no fields, constructor arguments or
 * static create method, marked with Dagger's metadata annotations.
 */
package com.ixrerex.android.etihad.di.seatmap;

import com.ey.resources.SeatMapResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeatMapProviderModule_ProvideSeatMapResourceProviderFactory implements Factory<SeatMapResourceProvider> {
  @Override
  public final SeatMapResourceProvider get() {
    throw null;
  }
}
