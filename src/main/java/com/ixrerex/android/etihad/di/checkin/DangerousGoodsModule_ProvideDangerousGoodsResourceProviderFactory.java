/*
 * Dagger Factory class for DangerousGoodsResourceProvider, carrying Dagger's generated, scope and
 * qualifier metadata annotations and no dependencies of its own.
 */
package com.ixrerex.android.etihad.di.checkin;

import com.ey.resources.DangerousGoodsResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DangerousGoodsModule_ProvideDangerousGoodsResourceProviderFactory implements Factory<DangerousGoodsResourceProvider> {
  @Override
  public final DangerousGoodsResourceProvider get() {
    throw null;
  }
}
