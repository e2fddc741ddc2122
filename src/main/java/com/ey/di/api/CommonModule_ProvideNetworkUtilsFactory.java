/*
 * Dagger Factory typed for NetworkUtils and tagged with Dagger's scope, qualifier and generated
 * markers; get never returns, since each call throws NullPointerException.
 */
package com.ey.di.api;

import com.ey.common.NetworkUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  @Override
  public NetworkUtils get() {
    throw new NullPointerException();
  }
}
